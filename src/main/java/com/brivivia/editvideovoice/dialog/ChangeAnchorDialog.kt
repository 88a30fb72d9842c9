/*
 * Shows the dialog_change_anchor layout with style argument 0 and adds no view setup or listeners
 * of its own.
 */
package com.brivivia.editvideovoice.dialog

import android.content.Context

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog

class ChangeAnchorDialog(context: Context) : BaseDialog(context, 0) {
    override fun initView() {
    }

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_change_anchor
    }
}
