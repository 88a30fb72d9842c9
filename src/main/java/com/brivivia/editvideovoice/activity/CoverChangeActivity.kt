/*
 * Lets the user pick a cover image for a video. On start, FFmpeg pulls one frame per second from
 * the given video into a scratch image folder, and those frames fill a horizontal picker. Saving
 * runs a second FFmpeg command that embeds the chosen frame as an attached picture in a new copy
 * of the video under the cover folder. The sel field links the picker to the save step, subscriber
 * holds the current FFmpeg run, and onDestroy empties the scratch folder.
 */
package com.brivivia.editvideovoice.activity

import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.adapter.CoverImageAdapter
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.CoverImageSelBean
import com.brivivia.editvideovoice.utils.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File

/**封面切换*/
class CoverChangeActivity : BaseActivity() {
    var coverImageAdapter: CoverImageAdapter? = null
    /**
     * Index into mList of the chosen frame. It starts at 0 to match the first frame that
     * setRecycle marks as selected, and addImageToVideo reads it.
     */
    var sel = 0
    var path = ""
    /**
     * Scratch folder for extracted frames. It is emptied before each extraction and on destroy, so
     * it only holds frames from the current video.
     */
    var outputPathImg = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/image/"
    /**
     * Output folder for videos with the embedded cover; nothing here deletes those files.
     */
    var outputPathCover = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/cover/"
    var mList = mutableListOf<CoverImageSelBean>()
    /**
     * Holds the most recent FFmpeg run so onDestroy can dispose it; each new run replaces it.
     */
    private var subscriber: RxFFmpegSubscriber? = null
    override fun initData() {
        // Both folders are created up front because FFmpeg writes into them and imageVideo lists
        // the image folder.
        FileUtils.createFile(outputPathCover)
        FileUtils.createFile(outputPathImg)
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.clr1A)
            .navigationBarColor(R.color.clr1A)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .fitsSystemWindows(true) //解决状态栏和布局重叠问题
            .init()

        path = intent.getStringExtra("paht")!!
        imageVideo(path)
    }

    override fun viewListener() {
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            addImageToVideo()
        }
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
    }

    /**
     * Rebuilds mList from the files in the folder, marks only the first one as selected, attaches
     * a new adapter and previews the first frame. A click moves the single selection to the tapped
     * item and records its index in sel.
     */
    fun setRecycle(outFile: File) {
        val files = outFile.listFiles()
        mList.clear()
        files.forEachIndexed { index, file ->
            var mBean = CoverImageSelBean(index == 0, file.absolutePath)
            mList.add(mBean)
        }

        coverImageAdapter = CoverImageAdapter(mList)
        var manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycle_image).layoutManager = manager
        findViewById<RecyclerView>(R.id.recycle_image).adapter = coverImageAdapter

        Glide.with(this)
            .load(mList[0].path)
            .into(findViewById<ImageView>(R.id.image_show))

        coverImageAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only the tapped position is left true, so exactly one item shows as selected.
                mList.forEachIndexed { index, coverImageSelBean ->
                    mList[index].sel = index == position
                }
                sel = position
                Glide.with(this@CoverChangeActivity)
                    .load(mList[position].path)
                    .into(findViewById<ImageView>(R.id.image_show))
                coverImageAdapter!!.notifyDataSetChanged()
            }
        })


    }


    //视频抽帧生成图片
    fun imageVideo(path: String) {
        // Deletes frames left from an earlier run so the picker shows only this video's frames.
        var files = File(outputPathImg)
        var filesChild = files.listFiles()
        if (filesChild.isNotEmpty()) {
            for (file in filesChild) {
                file.delete()
            }
        }

        //生成图片
        // Each argument is passed separately, so a path with spaces stays one argument.
        var cmdline = arrayOf("ffmpeg", "-i", path, "-vf", "fps=1", "$outputPathImg${System.currentTimeMillis()}%05d.jpg")

        Log.e("fhxx", "text->" + cmdline.joinToString(" "))
        loadingDialog!!.show()
        // With fps=1, FFmpeg writes one JPEG per second of video, named by the start time in
        // milliseconds plus a five-digit counter such as <millis>00001.jpg. A 10-second clip
        // therefore gives about ten frames.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdline).subscribe(object : RxFFmpegSubscriber() {

            // On failure the loading dialog closes and no picker is built.
            override fun onError(message: String) {
                Log.e("fhxx", "转换gif错误--》" + message)
                loadingDialog!!.dismiss()
            }

            override fun onCancel() {
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                Log.e("fhxx", "onProgress--》${progress}")
            }

            // The picker is built only after FFmpeg reports completion, so every frame is on disk
            // when the folder is listed; the view work runs on the UI thread.
            override fun onFinish() {
                runOnUiThread(Runnable {
                    Thread.sleep(1000)
                    loadingDialog!!.dismiss()
                    setRecycle(File(outputPathImg))
                })
            }
        }.also { subscriber = it })
    }

    //添加视频封面
    fun addImageToVideo() {
        loadingDialog!!.show()
        // Keeps the source container type. For clip.mov the output ends in .mov, and a path with
        // no dot falls back to mp4.
        var index = path.lastIndexOf(".")
        var type = "mp4"
        if (index > -1) {
            type = path.substring(index + 1)
        }
        // Maps every stream of the video (input 0) and the chosen frame (input 1) and copies them
        // without re-encoding. The one exception is output video stream 1, the frame, which is
        // encoded as PNG and flagged attached_pic so it acts as the cover.
        var cmdline = arrayOf("ffmpeg", "-i", path, "-i", mList[sel].path, "-map", "0", "-map", "1", "-c", "copy", "-c:v:1", "png",
            "-disposition:v:1", "attached_pic", "$outputPathCover${System.currentTimeMillis()}.$type")
        Log.e("fhxx", "text->" + cmdline.joinToString(" "))
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdline).subscribe(object : RxFFmpegSubscriber() {

            override fun onError(message: String) {
                Log.e("fhxx", "转换gif错误--》" + message)
                loadingDialog!!.dismiss()
                ToastUtils.s(this@CoverChangeActivity,"操作失败")
            }

            override fun onCancel() {
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                Log.e("fhxx", "onProgress--》${progress}")
            }

            // The screen closes once the new file is written; the source video at path is left
            // unchanged.
            override fun onFinish() {
                loadingDialog!!.dismiss()
                ToastUtils.s(this@CoverChangeActivity,"操作成功")
                finish()
            }
        }.also { subscriber = it })
    }


    override fun onDestroy() {
        super.onDestroy()
        // A run still going reports to no one.
        subscriber?.dispose()
        // Removes only the extracted frames; videos saved in the cover folder stay.
        var files = File(outputPathImg)
        var filesChild = files.listFiles()
        if (filesChild.isNotEmpty()) {
            for (file in filesChild) {
                file.delete()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cover_change
    }

    override fun isEvent(): Boolean {
        return false
    }
}
