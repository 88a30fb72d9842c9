/*
 * Shows the consent notice for the user agreement and privacy policy as one text block in which
 * the two bracketed titles are clickable. initView finds both titles by their brackets in remind,
 * wraps each in a red, non-underlined ClickableSpan that opens WebViewActivity with a title and a
 * URL of AppUrl.baseUrl plus a Constant path, then puts the text into tv_msg. onKeyDown takes the
 * back key.
 */
package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.activity.WebViewActivity
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.base.BaseDialog

/**
 * 用户协议与隐私政策提示
 *
 */
class AgreementDialog(context: Context) : BaseDialog(context, R.style.replayDialog) {
    /**
     * Read only in initView, so changes must come before it runs. The text must keep exactly two
     * 《》 pairs: the first marks the agreement and the last marks the privacy policy.
     */
    var remind: String =
        "感谢您使用" + context.resources.getString(R.string.app_name) + "APP！我们非常重视您的隐私，在使用我们之前请您务必仔细阅读我们的《用户协议》和《隐私政策》，为了更好的向您提供服务我们需要收集您的设备标识、地理位置、储存权限等信息用户实现APP中的定位、聊天等功能。如果您同意，请点击下方“我同意”按钮开始您的脱单之旅。"

    override fun initView() {
        // setSpan's end is exclusive, so the +1 on each 》 index below keeps both brackets inside
        // the link.
        val agreementStart = remind.indexOf("《", 0)
        val privacyStart = remind.lastIndexOf("《")
        val agreementEnd = remind.indexOf("》", 0)
        val privacyEnd = remind.lastIndexOf("》")
        Log.e("fhxx", "${agreementStart}<--->${privacyStart}\n${agreementEnd}<--->${privacyEnd}")

        val ssb = SpannableString(remind)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", AppUrl.baseUrl + Constant.YHXY_URL)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.main_red)
                ds.isUnderlineText = false
            }

        }, agreementStart, agreementEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", AppUrl.baseUrl + Constant.YSXY_URL)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.main_red)
                ds.isUnderlineText = false
            }
        }, privacyStart, privacyEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the titles
        // are only colored.
        findViewById<TextView>(R.id.tv_msg).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_msg).text = ssb
    }

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Reports the first back press as handled without calling super; every other key returns
        // false.
        return keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }
}
