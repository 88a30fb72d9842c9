/*
 * Shows one image, loaded with Glide from the path in the "paht" extra, above a banner that only
 * non-VIP users see.
 */
package com.brivivia.editvideovoice.activity

import android.view.View
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.ad.BannerUtils
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_big_image.*

class BigImageActivity : BaseActivity() {
    var path: String = ""
    override fun getLayoutId(): Int {
       return R.layout.activity_big_image
    }

    override fun isEvent(): Boolean {
       return false
    }

    override fun initData() {
        //初始化banner广告
        var mContext = this
        // Reads the flag that MainActivity.getUserInfo stores; if it was never stored, the default
        // false shows the banner.
        if (!SPUtil.getBoolean(mContext, "appIsVip", false)) {
            BannerUtils.Inst().Init(mContext, frameLayoutBanner, "YOUR_BANNER_AD_ID");
        } else {
            frameLayoutBanner.visibility = View.GONE
        }
        tv_title.text = "查看大图"
        // The !! throws if the starting intent has no "paht" extra.
        path = intent.getStringExtra("paht")!!
        Glide.with(this).load(path).into(imageBig);
    }

    override fun viewListener() {
        image_back.setOnClickListener {
            finish()
        }
    }
}
