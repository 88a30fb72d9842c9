/*
 * Shows a picked image with a line sweeping over it while HVEAIObjectSeg cuts the object out, then
 * opens PhotoDisposeActivity on the result as a still image and closes itself. Callers start it
 * through the companion's startActivity, which stores the image path under the key that initData
 * reads back. Both SDK callbacks switch to the UI thread before touching the screen, and an error
 * shows a toast and closes the screen.
 */
package com.brivivia.editvideovoice.activity

import android.app.Activity
import android.content.Intent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ai.HVEAIObjectSeg
import com.huawei.hms.videoeditor.ai.HVEAIProcessCallback
import com.luck.picture.lib.tools.ToastUtils

/**
 * 目标分割: shows the picked image under a moving scan line while the object is cut out, then
 * hands the result to PhotoDisposeActivity like the other photo tools.
 */
class ObjectSegActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_object_seg
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "目标分割"
        // The !! throws when the screen is opened without the extra; the companion's startActivity
        // always supplies it.
        val imagePath = intent.getStringExtra(EXTRA_PATH)!!
        Glide.with(this).load(imagePath).into(findViewById<ImageView>(R.id.imageView))
        // From-y 0 to to-y 1, relative to the parent, moves the line from the top of its parent
        // down by the parent's full height, while x stays put.
        val scan = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f
        )
        scan.duration = 1500
        scan.repeatCount = Animation.INFINITE
        // REVERSE with INFINITE repeats makes the line sweep down in 1500 ms, back up in 1500 ms,
        // and so on until the animation is stopped or the screen goes.
        scan.repeatMode = Animation.REVERSE
        findViewById<ImageView>(R.id.iv_line).startAnimation(scan)

        HVEAIObjectSeg().process(imagePath, object : HVEAIProcessCallback<String> {
            override fun onProgress(progress: Int) {
            }

            override fun onSuccess(path: String) {
                runOnUiThread {
                    // The result can arrive after the user has already left with the back button,
                    // and skipping then keeps a closing screen from opening the next one.
                    if (isFinishing) return@runOnUiThread
                    val intent = Intent(this@ObjectSegActivity, PhotoDisposeActivity::class.java)
                    intent.putExtra("path", path)
                    intent.putExtra("isVideo", false)
                    startActivity(intent)
                    finish()
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                runOnUiThread {
                    ToastUtils.s(this@ObjectSegActivity, "啊哦~处理异常")
                    finish()
                }
            }
        })
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
    }

    companion object {
        private const val EXTRA_PATH = "imagePath"

        fun startActivity(activity: Activity?, imagePath: String) {
            activity?.startActivity(Intent(activity, ObjectSegActivity::class.java).putExtra(EXTRA_PATH, imagePath))
        }
    }
}
