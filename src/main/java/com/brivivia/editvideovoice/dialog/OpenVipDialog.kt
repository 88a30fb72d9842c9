/*
 * Asks the user to open membership. Cancel dismisses the dialog, and sure dismisses it and then
 * opens MemberCenterActivity.
 */
package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.activity.MemberCenterActivity
import com.brivivia.editvideovoice.base.BaseDialog

class OpenVipDialog(context: Context) : BaseDialog(context, 0) {
    override fun initView() {

    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
            context.startActivity(Intent(context, MemberCenterActivity::class.java))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_open_vip
    }
}
