/*
 * Shows the progress layout with the replayDialog style. Its only behavior is that the cancel text
 * dismisses it.
 */
package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog

class MyProgressDialog(context: Context) : BaseDialog(context, R.style.replayDialog) {
    override fun initView() {
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_my_progress
    }
}
