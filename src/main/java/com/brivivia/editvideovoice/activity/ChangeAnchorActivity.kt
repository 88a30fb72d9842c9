/*
 * Shows the anchor-switching screen with its title and a back button that closes it. It reads the
 * required content extra into a field, which this screen does not use any further.
 */
package com.brivivia.editvideovoice.activity

import android.widget.ImageView
import android.widget.TextView
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity

/**切换主播*/
class ChangeAnchorActivity :BaseActivity(){
    var content = ""
    override fun initData() {
        // The !! throws if the caller starts this screen without the content extra.
        content = intent.getStringExtra("content")!!
        findViewById<TextView>(R.id.tv_title).text = "切换主播"
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_anchor
    }

    override fun isEvent(): Boolean {
        return false
    }
}
