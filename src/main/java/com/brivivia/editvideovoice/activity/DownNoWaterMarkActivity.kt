/*
 * Lets the user paste a video link, asks a server for a watermark-free version, previews it and
 * hands the file to the system download service. The fetch button checks the input, shows
 * loadingDialog and calls getNoWaterMarkUrl. Its success callback stores the parsed reply in data
 * and starts the preview. The download button acts only once data is set, passing its video URL
 * and text to download, which enqueues a request into outputPathQsy and closes the screen.
 */
package com.brivivia.editvideovoice.activity

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.WaterWarkBean
import com.brivivia.editvideovoice.bean.WaterWarkData
import com.brivivia.editvideovoice.utils.FileUtils
import com.brivivia.editvideovoice.utils.MD5Util
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.ad.BannerUtils
import com.google.gson.Gson
import com.luck.picture.lib.tools.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

import java.io.File

class DownNoWaterMarkActivity : BaseActivity() {
    /**
     * The folder is built once from the external storage root; initData creates it, and download
     * creates it again if it is missing by then.
     */
    var outputPathQsy: String = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/watermark/"
    var downloadManager: DownloadManager? = null
    var gson: Gson = Gson()
    /**
     * Holds the last reply with status 200; while it is null, the download button does nothing.
     */
    var data: WaterWarkData? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_down_water_mark
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {
        // The VIP flag defaults to false when unset, so users without it get a banner in
        // frameLayoutBanner and VIP users have that slot hidden.
        if (SPUtil.getBoolean(this, "appIsVip", false) == false) {
            BannerUtils.Inst().Init(this,findViewById<FrameLayout>(R.id.frameLayoutBanner),"YOUR_BANNER_AD_ID")
        } else {
            findViewById<FrameLayout>(R.id.frameLayoutBanner).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_title).text = "视频去水印"
        FileUtils.createFile(outputPathQsy)
    }

    override fun viewListener() {
        findViewById<TextView>(R.id.tv_geturl).setOnClickListener {
            // An empty field returns here before the loading dialog is shown, so no request is
            // sent and no dialog is left open.
            if (findViewById<EditText>(R.id.et_url).text.toString().length == 0) {
                ToastUtils.s(this, "请输入内容")
                return@setOnClickListener
            }
            loadingDialog!!.show()
            getNoWaterMarkUrl()
        }

        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_down).setOnClickListener {
            if (data != null) {
                download(data!!.video_info.video_url, data!!.text)
            }
        }
    }


    //获取去水印视频地址
    fun getNoWaterMarkUrl() {
        val time = System.currentTimeMillis()
        // The signature is an MD5 over the same timestamp that is sent as a parameter, so both
        // must come from this one time reading.
        val signData = MD5Util.encrypt(
            "timestamp=" + time + "&secretKey=YOUR_SECRET_KEY"
        )
        EasyHttp.get(AppUrl.getNoWaterMarkUrl)
            .headers(Constant.headers(this))
            .params("url", findViewById<EditText>(R.id.et_url).text.toString())
            .params("timestamp", time.toString())
            .params("signData", signData)
            .execute(object : SimpleCallBack<String>() {
                // On failure the dialog closes and the error is shown. Any earlier result and its
                // preview stay as they were.
                override fun onError(e: ApiException) {
                    loadingDialog!!.dismiss()
                    ToastUtils.s(this@DownNoWaterMarkActivity, e.message)
                }

                override fun onSuccess(t: String) {
                    // The dialog closes before parsing, so it also closes when the status is not
                    // 200; in that case the screen stays unchanged and no message is shown.
                    loadingDialog!!.dismiss()
                    Log.e("fhxx", "suc->" + t)
                    val bean =
                        gson.fromJson(t, WaterWarkBean::class.java)
                    if (bean.status == 200) {
                        findViewById<LinearLayout>(R.id.ll_show).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_zy).visibility = View.GONE
                        data = bean.data
                        // The preview streams from the remote URL; nothing is saved until the
                        // download button is pressed.
                        findViewById<VideoView>(R.id.video_view).setVideoURI(Uri.parse(data!!.video_info.video_url))
                        findViewById<VideoView>(R.id.video_view).start()
                    }
                }
            })
    }

    //下载
    fun download(videoUrl: String?, title: String) {
        // Only a non-empty URL is downloaded; an empty one leaves the screen open with no message.
        if (videoUrl!!.length > 0) {
            val file = File(outputPathQsy)
            if (!file.exists()) {
                file.mkdirs()
            }
            val request = DownloadManager.Request(Uri.parse(videoUrl))
            request.setAllowedOverRoaming(false)
            //允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
            request.allowScanningByMediaScanner()
            //设置通知的显示类型，下载进行时显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            //设置通知的标题
            request.setTitle("下载中")
            //设置通知的描述
            request.setDescription(title)
            //设置下载文件存放的路径
            request.setDestinationUri(Uri.fromFile(File(file, System.currentTimeMillis().toString() + ".mp4")))
            // The service is looked up on first use and kept in downloadManager for later calls.
            if (downloadManager == null)
                downloadManager =
                    getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager?.let {
                it.enqueue(request)
                ToastUtils.s(this, "添加下载成功！")
                // The activity closes right after enqueueing, while the transfer continues in the
                // system download service with its own notification.
                finish()
            }
        }
    }
}
