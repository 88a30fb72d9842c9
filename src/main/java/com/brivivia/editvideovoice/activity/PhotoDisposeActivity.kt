/*
 * Shows one photo or video passed in by intent and, when the title-bar save action is tapped,
 * hands it to FileUtil.saveToLocalSystem with two output paths. initData reads the "path" and
 * "isVideo" extras and makes either a looping VideoView or a Glide-loaded ImageView visible.
 * viewListener wires the back button and the save action. Both output paths are computed once,
 * when the activity object is constructed.
 */
package com.brivivia.editvideovoice.activity

import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.utils.video.FileUtil
import com.brivivia.editvideovoice.utils.video.TimeUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.tools.ToastUtils

import java.io.File

class PhotoDisposeActivity : BaseActivity() {

    var isVideo = false

    /**
     * The file name is built from the current time with the pattern yyyyMMdd_HHmmss, taken at
     * construction, so it stays the same for every save made from this screen.
     */
    private val mVideoOutputPath =
        (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString() + File.separator + "VideoEditor" + File.separator
                + TimeUtils.formatTimeByUS(System.currentTimeMillis(), "yyyyMMdd_HHmmss")) + ".mp4"

    /**
     * Photos go under DCIM/Camera/VideoEditor on external storage, while videos go under the
     * public Pictures directory.
     */
    private val mPhotoOutputPath =
        (Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM
                    + File.separator + "Camera" + File.separator + "VideoEditor" + File.separator
                + TimeUtils.formatTimeByUS(System.currentTimeMillis(), "yyyyMMdd_HHmmss")) + ".jpg"

    var path = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_dispose
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "预览"
        findViewById<TextView>(R.id.tvTitleRight).text = "保存"
        // The !! throws if the caller omits the "path" extra.
        this.path = intent.getStringExtra("path")!!
        this.isVideo = intent.getBooleanExtra("isVideo",false)
        if (this.isVideo){
            findViewById<VideoView>(R.id.video_view).visibility = View.VISIBLE
            findViewById<VideoView>(R.id.video_view).setVideoPath(path)
            // Looping can only be set on the MediaPlayer handed to the prepared callback. The
            // start() below is requested before preparation, and VideoView defers it until the
            // video is prepared.
            findViewById<VideoView>(R.id.video_view).setOnPreparedListener { mp ->
                mp.isLooping = true
            }
            if (!findViewById<VideoView>(R.id.video_view).isPlaying){
                findViewById<VideoView>(R.id.video_view).start()
            }
        }else{
            findViewById<ImageView>(R.id.image_view).visibility = View.VISIBLE
            Glide.with(this).load(path).into(findViewById(R.id.image_view))
        }



    }

    override fun viewListener() {
        val context : Context = this
        findViewById<ImageView>(R.id.image_back).setOnClickListener{
            finish()
        }
        findViewById<TextView>(R.id.tvTitleRight).setOnClickListener {
            // The toast and finish happen only when the save reports true; on false the screen
            // stays open with no message.
            if (FileUtil.saveToLocalSystem(context,isVideo,path,mVideoOutputPath,
                    mPhotoOutputPath)){
                ToastUtils.s(context,"已保存到系统图库")
                finish()
            }
        }
    }
}
