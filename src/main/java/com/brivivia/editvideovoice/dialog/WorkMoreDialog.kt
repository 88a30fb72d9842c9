package com.brivivia.editvideovoice.dialog

import android.content.Context

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog

/**
 * A work's "more" menu: tv_del and tv_cmm (rename); the caller wires both after show().
 */
class WorkMoreDialog(context: Context) : BaseDialog(context, 0) {
    override fun initView() {
    }

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_work_more
    }
}
