/*
 * Shows the about screen, whose back button closes it and whose two rows open WebViewActivity on
 * the privacy policy and the user agreement pages.
 */
package com.brivivia.editvideovoice.activity

import android.content.Intent
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity() {
    override fun getLayoutId(): Int {
       return R.layout.activity_about
    }

    override fun isEvent(): Boolean {
       return false
    }

    override fun initData() {
        tv_title?.text = "关于我们"
    }

    override fun viewListener() {
        image_back.setOnClickListener{
            finish()
        }
        ll_yszc.setOnClickListener{
            // WebViewActivity receives a title and a full url built from AppUrl.baseUrl plus a
            // path constant; the user agreement row below does the same with its own pair.
            var intent = Intent()
            intent.setClass(this, WebViewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", AppUrl.baseUrl + Constant.YSXY_URL)
            startActivity(intent)
        }
        ll_yhxy.setOnClickListener{
            var intent = Intent()
            intent.setClass(this, WebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", AppUrl.baseUrl + Constant.YHXY_URL)
            startActivity(intent)
        }
    }
}
