package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog

class SucOrErrDialog(context: Context) : BaseDialog(context, 0) {
    /**
     * true shows the success icon and text, false shows the failure ones. setType also redraws a
     * dialog that already has its views, so one shown before shows the new result.
     */
    private var type: Boolean = true

    fun setType(type: Boolean) {
        this.type = type
        if (window?.peekDecorView() != null) initView()
    }

    override fun initView() {
        if (type) {//成功
            findViewById<ImageView>(R.id.image_status).setImageResource(R.mipmap.icon_work_suc)
            findViewById<TextView>(R.id.tv_status).text = "操作成功"
        } else {//失败
            findViewById<ImageView>(R.id.image_status).setImageResource(R.mipmap.icon_work_err)
            findViewById<TextView>(R.id.tv_status).text = "操作失败"
        }
    }

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_suc_err
    }
}
