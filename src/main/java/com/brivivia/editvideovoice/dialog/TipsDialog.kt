/*
 * Two-button prompt whose title, message and button labels the caller can replace. Each setter
 * stores its string and writes it straight into its view, so the layout must already be in place.
 * An empty string leaves the layout's default text. Both buttons only call the tipClickView
 * listener and do not dismiss the dialog themselves.
 */
package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog

class TipsDialog(context: Context) : BaseDialog(context, 0) {
    var mTipsClick: tipClickView? = null
    var strTitle: String = ""
    var strMsg: String = ""
    var strCancel: String = ""
    var strSure: String = ""


    /**
     * Can be set at any time, because the click lambdas read mTipsClick only when a button is
     * tapped.
     */
    fun setOnItemClick(mTipsClick: tipClickView) {
        this.mTipsClick = mTipsClick
    }

    fun setTitle(strTitle: String) {
        this.strTitle = strTitle
        if (strTitle.isNotEmpty()) findViewById<TextView>(R.id.tv_title).text = strTitle
    }

    fun setMsg(strMsg: String) {
        this.strMsg = strMsg
        if (strMsg.isNotEmpty()) findViewById<TextView>(R.id.tv_msg).text = strMsg
    }

    fun setCancel(strCancel: String) {
        this.strCancel = strCancel
        if (strCancel.isNotEmpty()) findViewById<TextView>(R.id.tv_cancel).text = strCancel
    }

    fun setSure(strSure: String) {
        this.strSure = strSure
        if (strSure.isNotEmpty()) findViewById<TextView>(R.id.tv_sure).text = strSure
    }

    override fun initView() {
    }

    /**
     * Each tap is ignored while no listener is set.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { mTipsClick?.onCancelClick() }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener { mTipsClick?.onSureClick() }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tips
    }

    interface tipClickView {
        fun onSureClick()
        fun onCancelClick()
    }
}
