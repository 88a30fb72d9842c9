/*
 * Lists local videos for one editing feature, chosen by the intent's "type" extra, and runs that
 * feature on a tapped item. Most features build an ffmpeg argument array and hand it to RxFFmpeg.
 * initData reads the list, creates each output folder and the shared progress dialog. viewListener
 * routes a tap on tv_voice_type by mType to a pick dialog, an image picker, another screen or a
 * run method. Most runs show the shared dialog, keep their subscriber so onDestroy can dispose it,
 * then hide the dialog and show statusDialog with success or failure. Vocal extraction chains an
 * ffmpeg audio pull into the local separation task, and splicing chains per-file .ts transcodes
 * into one concat run.
 */
package com.brivivia.editvideovoice.activity

import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.adapter.NativeVideoAdapter
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.SongBean
import com.brivivia.editvideovoice.dialog.ListDialog
import com.brivivia.editvideovoice.dialog.MyProgressDialog
import com.brivivia.editvideovoice.dialog.SucOrErrDialog
import com.brivivia.editvideovoice.utils.FileUtils
import com.brivivia.editvideovoice.utils.GlideEngine
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.VoiceUtils
import com.brivivia.editvideovoice.utils.ad.BannerUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack
import com.huawei.hms.audioeditor.sdk.HAELocalAudioSeparationFile
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.ToastUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import kotlinx.android.synthetic.main.activity_video_list.*
import java.io.File
import java.util.ArrayList

/**
 * Selection state lives in three places that the image_choose branch changes together: each
 * SongBean.sel flag, intChooseSize and selVideo. The splice button reads only selVideo.
 */
class VideoListActivity : BaseActivity() {

    /**
     * Feature name taken from the "type" extra in initData. It serves as the screen title and as
     * the key every tap branch is matched against.
     */
    var mType = ""
    /**
     * Count shown by setChooseSizeText. Each toggle moves it by one.
     */
    var intChooseSize = 0
    /**
     * Extracted audio and the separated stems both land here. Every output name in this screen is
     * the current millisecond time plus an extension.
     */
    var outputPathTQ =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).path + "/AudioEdit/extract/"
    var outputPathGif =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/gif/"
    var outputPathGs =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/transform/"
    var outputPathJx =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/mirror/"
    var outputPathJsy =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/watermarkAdd/"
    var outputPathBs =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/speed/"
    var outputPathPj =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/splice/"
    var outputPathImg =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/image/"
    /**
     * Scratch folder for the MPEG-TS pieces of a splice. Its files are deleted after a successful
     * concat run.
     */
    var outputPathTS =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/ts/"
    /**
     * Each entry is passed both as ffmpeg's -f muxer name and as the output extension, so each
     * must be a format name ffmpeg knows.
     */
    var gsList: MutableList<String> = mutableListOf("mp4", "mov", "flv", "avi")
    /**
     * Choices for vocal extraction. onSure maps "人声" to the "vocals" instrument and "伴奏" to
     * "accomp".
     */
    var tcList: MutableList<String> = mutableListOf("人声", "伴奏")
    /**
     * Speed factors that are inserted as text into both setpts and atempo, so each must parse as a
     * number. All lie between 0.5 and 2.0.
     */
    var bsList: MutableList<String> = mutableListOf("0.5", "0.8", "1.2", "1.5", "2.0")

    /**
     * Holds the instance from getInstance used by the latest separation.
     */
    private var audioSeparationFile: HAELocalAudioSeparationFile? = null //音频分离
    var videoList: MutableList<SongBean> = ArrayList()
    /**
     * Paths of chosen videos in tap order, which is the order spliceVideo joins them in. For
     * example, tapping B then A gives B followed by A.
     */
    var selVideo: MutableList<String> = ArrayList()
    lateinit var nativeVideoAdapter: NativeVideoAdapter
    /**
     * Marked volatile so a value set on one thread is seen by the runOnUiThread blocks that read
     * it.
     */
    @Volatile
    private var progressDialog: MyProgressDialog? = null
    var statusDialog: SucOrErrDialog? = null
    /**
     * Only the latest run's subscriber is kept: each run overwrites it, so onDestroy disposes that
     * one alone. It is volatile because spliceVideo sets it from its worker thread while onDestroy
     * reads it on the UI thread.
     */
    @Volatile
    private var subscriber: RxFFmpegSubscriber? = null
    /**
     * Instrument names handed to setInstruments before separation. A tap on "人声提取" clears the
     * list, and onSure then adds one name.
     */
    var localInstruments: MutableList<String> = ArrayList()

    override fun initData() {
        // The VIP flag defaults to false, so with no saved value the banner is loaded into
        // frameLayoutBanner.
        if (!SPUtil.getBoolean(this, "appIsVip", false)) {
            BannerUtils.Inst().Init(this, frameLayoutBanner, "YOUR_BANNER_CODE_ID")
        } else {
            frameLayoutBanner.visibility = View.GONE
        }
        // Requested before the adapter exists. onGranted checks isInitialized, so a grant that
        // arrives before the adapter is built skips the reload, and the list read just below
        // covers that case.
        permission()

        // Throws if the launching intent carries no "type" extra.
        mType = intent.getStringExtra("type")!!
        tv_title.text = mType
        videoList = VoiceUtils.getVideoData(this, mType)
        statusDialog = SucOrErrDialog(this)
        // Only splicing works on several videos, so only it shows the bar whose tv_type button
        // starts the join.
        if (mType == "视频拼接") {
            rl_hebing.visibility = View.VISIBLE
            tv_type.text = "视频拼接"
        }
        nativeVideoAdapter = NativeVideoAdapter(videoList)
        recycle_video.adapter = nativeVideoAdapter

        // Every output folder is created up front so each run can write straight into it.
        FileUtils.createFile(outputPathTQ)
        FileUtils.createFile(outputPathGif)
        FileUtils.createFile(outputPathGs)
        FileUtils.createFile(outputPathJx)
        FileUtils.createFile(outputPathJsy)
        FileUtils.createFile(outputPathBs)
        FileUtils.createFile(outputPathPj)
        FileUtils.createFile(outputPathImg)
        FileUtils.createFile(outputPathTS)

        Log.e("fhxx", "musicData->" + videoList.size)
        Log.e("fhxx", "musicData->" + videoList)
        // The shared dialog must exist before any run, because showProgress only shows it when it
        // is already non-null.
        initProgress()
        // Default instrument list before any choice is made.
        localInstruments.add("vocals")
    }

    override fun viewListener() {
        // Tapping the row itself opens VideoTestActivity with the video path under the "paht" key.
        nativeVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.setClass(this@VideoListActivity, VideoTestActivity::class.java)
            intent.putExtra("paht", videoList[position].path)
            startActivity(intent)
        }
        nativeVideoAdapter.addChildClickViewIds(R.id.tv_voice_type, R.id.image_choose)
        nativeVideoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Each feature name in mType maps to one action. A name not listed falls into the
                // empty else and does nothing.
                R.id.tv_voice_type -> {
                    when (mType) {
                        "人声提取" -> {
                            // Cleared first so the list holds only the name picked in this dialog,
                            // not names left over from earlier picks.
                            localInstruments.clear()
                            val listDialog = ListDialog(this)
                            listDialog.setData(tcList)
                            listDialog.setTitle("人声提取")
                            listDialog.show()
                            listDialog.setListClick(object : ListDialog.onListItemClick {
                                override fun onSure(sel: String) {
                                    // An empty selection is handled the same as "人声" and adds
                                    // "vocals".
                                    when (sel) {
                                        "" -> {
                                            localInstruments.add("vocals")
                                        }
                                        "人声" -> {
                                            localInstruments.add("vocals")
                                        }
                                        "伴奏" -> {
                                            localInstruments.add("accomp")
                                        }
                                    }
                                    Log.e("fhxx", "sel-->${if (sel == "") "人声" else sel}  =====localInstruments->${localInstruments}")
                                    // Runs only after a choice, so setInstruments later sees the
                                    // picked stem. The ffmpeg step first pulls the audio into an
                                    // .aac file that the separator then reads.
                                    extractVoice(videoList[position].path!!, "人声提取")
                                    listDialog.dismiss()
                                }

                                override fun onCancel() {
                                    listDialog.dismiss()
                                }
                            })
                        }
                        "提取音频" -> {
                            extractVoice(videoList[position].path!!, "提取音频")
                        }
                        "视频转GIF" -> {
                            toGifVideo(videoList[position].path!!)
                        }
                        "格式转换" -> {
                            val listDialog = ListDialog(this)
                            listDialog.setData(gsList)
                            listDialog.setTitle("格式转换")
                            listDialog.show()
                            listDialog.setListClick(object : ListDialog.onListItemClick {
                                override fun onSure(sel: String) {
                                    // sel is one of gsList, such as "mov", and becomes both the
                                    // muxer and the extension.
                                    transformVideo(videoList[position].path!!, sel)
                                    listDialog.dismiss()
                                }

                                override fun onCancel() {
                                    listDialog.dismiss()
                                }
                            })
                        }
                        "封面修改" -> {
                            // Cover editing happens on its own screen, which gets the path under
                            // the same "paht" key.
                            val intent = Intent(this@VideoListActivity, CoverChangeActivity::class.java)
                            intent.putExtra("paht", videoList[position].path!!)
                            startActivity(intent)
                        }
                        "翻转镜像" -> {
                            mirrorVideo(videoList[position].path!!)
                        }
                        "添加水印" -> {
                            // One image is picked with compression on, so onResult reads
                            // compressPath of the single result.
                            PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .isCamera(false)
                                .isCompress(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: MutableList<LocalMedia>?) {
                                        // 结果回调
                                        var imagePath = result!![0].compressPath
                                        Log.e("fhxx", "图片地址--》" + imagePath)
                                        // The picked image becomes the second ffmpeg input,
                                        // overlaid on this row's video.
                                        watermarkAddVideo(videoList[position].path!!, imagePath)
                                    }

                                    override fun onCancel() {
                                        // 取消
                                    }
                                })
                        }
                        "视频变速" -> {
                            val listDialog = ListDialog(this)
                            listDialog.setData(bsList)
                            listDialog.setTitle("视频变速")
                            listDialog.show()
                            listDialog.setListClick(object : ListDialog.onListItemClick {
                                override fun onSure(sel: String) {
                                    speedVideo(videoList[position].path!!, sel)
                                    listDialog.dismiss()
                                }

                                override fun onCancel() {
                                    listDialog.dismiss()
                                }
                            })
                        }
                        else -> {

                        }
                    }
                }
                R.id.image_choose -> {
                    // sel must be non-null here. The flag, the counter and selVideo are changed
                    // together so the count label and the splice order stay in step.
                    if (videoList[position].sel!!) {
                        videoList[position].sel = false
                        intChooseSize--
                        selVideo.remove(videoList[position].path)
                    } else {
                        videoList[position].sel = true
                        intChooseSize++
                        selVideo.add(videoList[position].path!!)
                    }
                    setChooseSizeText()
                    // A whole-list refresh redraws the check mark on the toggled row.
                    nativeVideoAdapter.notifyDataSetChanged()
                }
            }
        }
        image_back.setOnClickListener {
            finish()
        }
        tv_type.setOnClickListener {
            // tv_type is only visible for splicing, and this check keeps other features from
            // starting a join.
            if (mType == "视频拼接") {
                spliceVideo()
            }
        }
    }

    /**
     * For example, after choosing three videos the label reads "已选择3项".
     */
    fun setChooseSizeText() {
        tv_choose_size.text = "已选择${intChooseSize}项"
    }

    // 提取音频 提取人声
    fun extractVoice(path: String, type: String) {
        // The .aac extension makes ffmpeg write the pulled audio as AAC.
        var outputAac = outputPathTQ + System.currentTimeMillis() + ".aac"
        // "-map a" keeps only the audio streams, and "-q:a 0" asks the audio encoder for its
        // highest VBR quality.
        // Each argument is passed separately, so a path with spaces stays one argument.
        var text = arrayOf("ffmpeg", "-i", path, "-q:a", "0", "-map", "a", outputAac)
        showProgress()
        RxFFmpegInvoke.getInstance().runCommandRxJava(text)//执行命令
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    // For vocal extraction the dialog stays up: the .aac just written feeds the
                    // separation task, whose callbacks hide the dialog when they report back.
                    if (type == "人声提取") {
                        realLocalDivideAudio(outputAac)
                    } else {
                        hideProgress()
                        statusDialog?.setType(true)
                        statusDialog?.show()
                    }
                }

                // Progress is pushed to the shared dialog's bar and label on the UI thread. For
                // example, a value of 42 shows as "42%".
                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》" + progress)
                    this@VideoListActivity.runOnUiThread {
                        if (progressDialog != null) {
                            progressDialog!!.findViewById<ProgressBar>(R.id.progress_bar).setProgress(progress)
                            progressDialog!!.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                        }
                    }
                }

                override fun onCancel() {
                }

                override fun onError(message: String?) {
                    Log.e("fhxx", "转换格式错误--》" + message)
                    hideProgress()
                    statusDialog?.setType(false)
                    statusDialog?.show()
                }
            }.also { subscriber = it })
    }

    // 视频转GIF
    fun toGifVideo(path: String) {
        // Takes the first 7 seconds (-ss 0 -t 7) at 5 frames per second, so a GIF holds at most 35
        // frames. Each frame is scaled to exactly 280x606, whatever the source's aspect ratio.
        var text = arrayOf("ffmpeg", "-y", "-ss", "0", "-t", "7", "-i", path, "-r", "5", "-s", "280x606", "-preset", "superfast",
            outputPathGif + System.currentTimeMillis() + ".gif")
        showProgress()
        RxFFmpegInvoke.getInstance().runCommandRxJava(text)//执行命令
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    hideProgress()
                    statusDialog?.setType(true)
                    statusDialog?.show()
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》" + progress)
                    this@VideoListActivity.runOnUiThread {
                        if (progressDialog != null) {
                            progressDialog!!.findViewById<ProgressBar>(R.id.progress_bar).setProgress(progress)
                            progressDialog!!.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                        }
                    }
                }

                override fun onCancel() {
                }

                override fun onError(message: String?) {
                    Log.e("fhxx", "转换gif错误--》" + message)
                    hideProgress()
                    statusDialog?.setType(false)
                    statusDialog?.show()
                }
            }.also { subscriber = it })
    }

    // 格式转换
    fun transformVideo(path: String, transform: String) {
        // Both streams are copied without re-encoding, so only the container changes. If the
        // target container cannot hold the source codecs, the run fails and onError shows the
        // failure dialog.
        var text = arrayOf("ffmpeg", "-i", path, "-acodec", "copy", "-vcodec", "copy", "-f", transform,
            outputPathGs + System.currentTimeMillis() + "." + transform)
        showProgress()
        RxFFmpegInvoke.getInstance().runCommandRxJava(text)//执行命令
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    hideProgress()
                    statusDialog?.setType(true)
                    statusDialog?.show()
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》" + progress)
                    this@VideoListActivity.runOnUiThread {
                        if (progressDialog != null) {
                            progressDialog!!.findViewById<ProgressBar>(R.id.progress_bar).setProgress(progress)
                            progressDialog!!.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                        }
                    }
                }

                override fun onCancel() {
                }

                override fun onError(message: String?) {
                    Log.e("fhxx", "转换格式错误--》" + message)
                    hideProgress()
                    statusDialog?.setType(false)
                    statusDialog?.show()
                }
            }.also { subscriber = it })
    }

    //音频分离
    fun realLocalDivideAudio(path: String) {
        // setInstruments is called before startSeparationTask so the task separates the stems
        // picked in the dialog.
        audioSeparationFile = HAELocalAudioSeparationFile.getInstance()
        audioSeparationFile!!.setInstruments(localInstruments)
        // The arguments are the input .aac, the output folder shared with extraction, and a
        // millisecond-time base name for the results.
        audioSeparationFile!!.startSeparationTask(
            path,
            outputPathTQ,
            System.currentTimeMillis().toString(),
            object : AudioSeparationCallBack {
                /**
                 * Called when a separated audio file has been generated.
                 *
                 * @param separationBean: AI audio separation file object
                 */
                override fun onResult(separationBean: SeparationBean) {
                    // Each callback posts to the UI thread before touching the dialogs. Success is
                    // shown as soon as one separated file is reported.
                    this@VideoListActivity.runOnUiThread {
                        hideProgress()
                        statusDialog?.setType(true)
                        statusDialog?.show()
                    }
                }

                /**
                 * Callback when the AI audio separation task is complete.
                 *
                 * @param separationBeans: list of AI audio separation files.
                 */
                override fun onFinish(separationBeans: List<SeparationBean>) {
                    // Only hides the dialog here; the success dialog comes from onResult.
                    this@VideoListActivity.runOnUiThread {
                        hideProgress()
                    }
                }

                /**
                 * Called when the AI audio separation task fails.
                 *
                 * @param errorCode: Error code for exception.
                 */
                override fun onFail(errorCode: Int) {
                    this@VideoListActivity.runOnUiThread {
                        hideProgress()
                        // Code 1006 gets the file_exists string in a longer toast, and any other
                        // code is shown as a number. Both cases then show the failure dialog.
                        if (errorCode != 1006) {
                            Toast.makeText(
                                this@VideoListActivity,
                                "ErrorCode : " + errorCode,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val errMsg = resources.getString(R.string.file_exists)
                            Toast.makeText(this@VideoListActivity, errMsg, Toast.LENGTH_LONG)
                                .show()
                        }
                        statusDialog?.setType(false)
                        statusDialog?.show()
                    }
                }

                /**
                 * Callback on cancel.
                 */
                override fun onCancel() {
                    this@VideoListActivity.runOnUiThread {
                        Toast.makeText(this@VideoListActivity, "Cancel !", Toast.LENGTH_SHORT)
                            .show()
                        hideProgress()
                    }
                }
            }
        )
    }

    // 翻转镜像
    fun mirrorVideo(path: String) {
        // The output keeps the input's extension. For "/m/clip.mov", index points at the last dot
        // and type becomes "mov"; a path with no dot falls back to "mp4".
        var index = path.lastIndexOf(".")
        var type = "mp4"
        if (index > -1) {
            type = path.substring(index + 1)
        }
        // hflip mirrors each frame left to right; the audio is not filtered.
        val text = arrayOf("ffmpeg", "-i", path, "-vf", "hflip", "$outputPathJx${System.currentTimeMillis()}.$type")
        Log.e("fhxx", "text->" + text.joinToString(" "))
        showProgress()
        RxFFmpegInvoke.getInstance().runCommandRxJava(text)//执行命令
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    hideProgress()
                    statusDialog?.setType(true)
                    statusDialog?.show()
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》" + progress)
                    this@VideoListActivity.runOnUiThread {
                        if (progressDialog != null) {
                            progressDialog!!.findViewById<ProgressBar>(R.id.progress_bar).setProgress(progress)
                            progressDialog!!.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                        }
                    }
                }

                override fun onCancel() {
                }

                override fun onError(message: String?) {
                    Log.e("fhxx", "转换gif错误--》" + message)
                    hideProgress()
                    statusDialog?.setType(false)
                    statusDialog?.show()
                }
            }.also { subscriber = it })
    }

    // 加水印
    fun watermarkAddVideo(path: String, imagePath: String) {
        var index = path.lastIndexOf(".")
        var type = "mp4"
        if (index > -1) {
            type = path.substring(index + 1)
        }
        // The filter graph keeps the video at its own size (iw:ih) and shrinks the image's first
        // stream to 100x100. It then overlays the image with its top-left corner 30 pixels from
        // the video's left and top edges.
        val text = arrayOf("ffmpeg", "-y", "-i", path, "-i", imagePath, "-filter_complex",
            "[0:v]scale=iw:ih[outv0];[1:0]scale=100:100[outv1];[outv0][outv1]overlay=30:30", "-preset", "superfast",
            "$outputPathJsy${System.currentTimeMillis()}.$type")
        Log.e("fhxx", "text->" + text.joinToString(" "))
        showProgress()
        RxFFmpegInvoke.getInstance().runCommandRxJava(text)//执行命令
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    hideProgress()
                    statusDialog?.setType(true)
                    statusDialog?.show()
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》" + progress)
                    this@VideoListActivity.runOnUiThread {
                        if (progressDialog != null) {
                            progressDialog!!.findViewById<ProgressBar>(R.id.progress_bar).setProgress(progress)
                            progressDialog!!.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                        }
                    }
                }

                override fun onCancel() {
                }

                override fun onError(message: String?) {
                    Log.e("fhxx", "转换gif错误--》" + message)
                    hideProgress()
                    statusDialog?.setType(false)
                    statusDialog?.show()
                }
            }.also { subscriber = it })
    }

    // 视频变速 0.5 0.8 1.2 1.5 2倍速
    fun speedVideo(path: String, speed: String) {
        var index = path.lastIndexOf(".")
        var type = "mp4"
        if (index > -1) {
            type = path.substring(index + 1)
        }
        // setpts=PTS/speed shortens the video timestamps and atempo=speed speeds the audio by the
        // same factor. At "2.0" a 30 second clip becomes about 15 seconds, and at "0.5" about 60.
        // The filtered streams are then picked with -map.
        val text = arrayOf("ffmpeg", "-y", "-i", path, "-filter_complex", "[0:v]setpts=PTS/${speed}[v];[0:a]atempo=${speed}[a]",
            "-map", "[v]", "-map", "[a]", "-preset", "superfast", "$outputPathBs${System.currentTimeMillis()}.$type")
        Log.e("fhxx", "text->" + text.joinToString(" "))
        // This run uses its own progress dialog instead of the shared one, and dismisses it in
        // onFinish and onError.
        var speedDialog = MyProgressDialog(this)
        speedDialog.show()
        RxFFmpegInvoke.getInstance().runCommandRxJava(text)//执行命令
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    speedDialog.dismiss()
                    statusDialog?.setType(true)
                    statusDialog?.show()
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》" + progress)
                    speedDialog.findViewById<ProgressBar>(R.id.progress_bar).setProgress(progress)
                    speedDialog.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                    this@VideoListActivity.runOnUiThread {

                    }
                }

                override fun onCancel() {
                }

                override fun onError(message: String?) {
                    Log.e("fhxx", "转换gif错误--》" + message)
                    speedDialog.dismiss()
                    statusDialog?.setType(false)
                    statusDialog?.show()
                }
            }.also { subscriber = it })
    }

    // 视频拼接
    fun spliceVideo() {
        showProgress()
        // The transcodes wait for ffmpeg, so they run off the UI thread.
        Thread {
        try {
            var ffmpeg = RxFFmpegInvoke.getInstance()
            // The concat input is the .ts pieces made here, in selVideo order; pieces left by an
            // earlier run are not taken.
            var files = mutableListOf<File>()
            for (i in 0 until selVideo.size) {
                // concat协议只允许mpegts格式的文件进行拼接，需要将分成装换为mpegts流
                var ts = File(outputPathTS + System.currentTimeMillis() + ".ts")
                // Stream copy keeps the codecs. h264_mp4toannexb rewrites H.264 from the
                // length-prefixed MP4 form into the start-code form that MPEG-TS carries, so each
                // input video must be H.264.
                var command = arrayOf("ffmpeg", "-i", selVideo[i], "-vcodec", "copy", "-acodec", "copy", "-vbsf", "h264_mp4toannexb", ts.path)
                // files receives each piece in the same order as selVideo.
                ffmpeg.runFFmpegCmd(command)
                files.add(ts)
            }
            // Paths are joined with "|" as the concat protocol expects, for example
            // "/x/a.ts|/x/b.ts". No chosen video leaves pathList empty.
            var pathList = ""
            if (files.isNotEmpty()) {
                for (i in files.indices) {
                    if (i == 0) {
                        pathList += files[i].absolutePath
                    } else {
                        pathList += "|" + files[i].absolutePath
                    }
                }
            }
            // aac_adtstoasc turns the ADTS AAC audio carried in MPEG-TS back into the form the
            // .mp4 output needs. Streams are still copied, so nothing is re-encoded.
            var text = arrayOf("ffmpeg", "-i", "concat:$pathList", "-acodec", "copy", "-vcodec", "copy", "-absf", "aac_adtstoasc",
                "$outputPathPj${System.currentTimeMillis()}.mp4")
            Log.e("fhxx", "text->" + text.joinToString(" "))
            // Cuts that end after the screen is gone are not joined.
            if (isDestroyed) return@Thread
            RxFFmpegInvoke.getInstance().runCommandRxJava(text)//执行命令
                .subscribe(object : RxFFmpegSubscriber() {
                    override fun onFinish() {
                        hideProgress()
                        // On success every file in the .ts scratch folder is deleted, not just
                        // this run's pieces.
                        var deleteFile = File(outputPathTS)
                        if (deleteFile.exists()) {
                            var files = deleteFile.listFiles()
                            if (files!!.isNotEmpty()) {
                                for (file in files) {
                                    file.delete()
                                }
                            }
                        }
                        statusDialog?.setType(true)
                        statusDialog?.show()
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                        Log.e("fhxx", "onProgress--》" + progress)
                        this@VideoListActivity.runOnUiThread {
                            if (progressDialog != null) {
                                progressDialog!!.findViewById<ProgressBar>(R.id.progress_bar).setProgress(progress)
                                progressDialog!!.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                            }
                        }
                    }

                    override fun onCancel() {
                    }

                    override fun onError(message: String?) {
                        Log.e("fhxx", "转换gif错误--》" + message)
                        hideProgress()
                        statusDialog?.setType(false)
                        statusDialog?.show()
                    }
                }.also { subscriber = it })
        } catch (e: Exception) {
            // Errors from the transcode loop are reported on the UI thread, since this block runs
            // on the worker thread.
            runOnUiThread {
                hideProgress()
                statusDialog?.setType(false)
                statusDialog?.show()
            }
        }
        }.start()
    }

    private fun initProgress() {
        // Creates the dialog once; later calls keep the same instance.
        if (progressDialog == null) {
            progressDialog = MyProgressDialog(this)
        }
    }

    private fun showProgress() {
        // Shows nothing until initProgress has run in initData.
        if (progressDialog != null) {
            initProgress()
            progressDialog!!.show()
        }
    }

    private fun hideProgress() {
        if (progressDialog != null) {
            // hide keeps the dialog instance so the next run can show it again; only onDestroy
            // dismisses it.
            progressDialog!!.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog window does not outlive the activity.
        progressDialog?.dismiss()
        // A run still going reports to no one.
        subscriber?.dispose()
    }

    /**
     * Storage read and write are requested together. This property is set when the object is
     * built, so it is ready before initData calls permission().
     */
    var permission: MutableList<String> =
        mutableListOf(
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE
        )

    // 权限
    fun permission() {
        XXPermissions.with(this)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A grant that comes after the list was read (without access) reads it again.
                    if (::nativeVideoAdapter.isInitialized) {
                        videoList.clear()
                        videoList.addAll(VoiceUtils.getVideoData(this@VideoListActivity, mType))
                        nativeVideoAdapter.notifyDataSetChanged()
                    }
                    // When only some permissions are granted, a toast says so; the list is still
                    // read again above.
                    if (!all) {
                        ToastUtils.s(this@VideoListActivity, "获取部分权限成功，但部分权限未正常授予")
                    }
                }

            })
    }

    override fun getLayoutId(): Int {
        // Layout that backs the synthetic view properties imported from activity_video_list.
        return R.layout.activity_video_list
    }

    override fun isEvent(): Boolean {
        return false
    }

}
