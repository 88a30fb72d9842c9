/*
 * Shows a success or failure page, taking its title, message and image from the boolean payStatus
 * extra sent by MemberCenterActivity.intentPay, with a missing extra read as failure. The back
 * icon closes the page, and the home button starts MainActivity.
 */
package com.brivivia.editvideovoice.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.brivivia.editvideovoice.MainActivity
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity

/**
 *功能描述:支付状态
 */
class PayStatusActivity : BaseActivity() {

    /**
     * Overwritten from the intent in initData, so the initial true is only seen before that runs.
     */
    var payStatus = true

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_status
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {
        payStatus = intent.getBooleanExtra("payStatus", false)
        findViewById<TextView>(R.id.tv_title).text = if (payStatus) "支付成功" else "支付失败"
        findViewById<TextView>(R.id.tv_status).text = if (payStatus) "支付成功" else "支付失败"
        findViewById<ImageView>(R.id.image_status).setImageResource(
            if (payStatus) R.mipmap.image_pay_suc else
                R.mipmap.image_pay_error
        )
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_back_home).setOnClickListener {
            // No intent flags are set and this page is not finished here.
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
