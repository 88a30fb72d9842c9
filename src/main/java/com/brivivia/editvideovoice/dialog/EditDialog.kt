/*
 * Shows the edit layout with an optional custom title; the cancel text dismisses the dialog.
 */
package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog

class EditDialog(context: Context) : BaseDialog(context, 0) {
    /**
     * Must be set before initView runs. An empty string keeps the layout's own title text.
     */
    var title: String = ""

    override fun initView() {
        if (title.isNotEmpty())
            findViewById<TextView>(R.id.tv_title).text = title
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit
    }
}
