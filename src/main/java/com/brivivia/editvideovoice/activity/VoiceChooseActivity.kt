/*
 * Lists local audio files for one editing mode, taken from the "type" extra, and runs that mode's
 * operation on one tapped row or on the selected rows. initData reads the mode, creates the output
 * folders, loads and sorts the song list and hands it to NativeVoiceAdapter. viewListener must run
 * after initData, because it uses the lateinit adapter. Voice change and vocal separation use the
 * Huawei audio editor SDK, format conversion uses HAEAudioExpansion, and reverse, merge and mix
 * build ffmpeg argument arrays run by RxFFmpegInvoke. Each operation opens progressDialog through
 * showProgress and ends in hideProgress, which shows statusDialog marked as success or failure.
 */
package com.brivivia.editvideovoice.activity

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.adapter.NativeVoiceAdapter
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.SongBean
import com.brivivia.editvideovoice.dialog.ListDialog
import com.brivivia.editvideovoice.dialog.MyProgressDialog
import com.brivivia.editvideovoice.dialog.SucOrErrDialog
import com.brivivia.editvideovoice.utils.FileUtils
import com.brivivia.editvideovoice.utils.MusicUtils
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.ad.BannerUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.audioeditor.sdk.HAEChangeVoiceFileCommon
import com.huawei.hms.audioeditor.sdk.HAELocalAudioSeparationFile
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.luck.picture.lib.tools.ToastUtils

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

class VoiceChooseActivity : BaseActivity() {

    /**
     * Number of rows whose sel is true. Only image_choose clicks change it. Mixing needs exactly 2
     * and merging at least 2.
     */
    var intChooseSize = 0
    /**
     * Set in initData. onGranted checks isInitialized because permission() runs at the start of
     * initData, before this is assigned, so its callback can arrive first.
     */
    lateinit var voiceNativeAdapter: NativeVoiceAdapter
    private var TYPE_NONE = 0
    /**
     * Created once in initData with SEASONED. Each voice-change pick sets a new type on this same
     * object before applyAudioFile, so a type stays in force until the next pick changes it.
     */
    var haeChangeVoiceFileCommon: HAEChangeVoiceFileCommon? = null
    private val TYPE_DIVIDE = 8
    private val TYPE_DIVIDE_SYNC = 9
    private val TYPE_DIVIDE_LOCAL = 10
    private var currentType = TYPE_NONE
    private var audioSeparationFile: HAELocalAudioSeparationFile? = null

    @Volatile
    private var isProcessing = false
    private var progressDialog: MyProgressDialog? = null
    var statusDialog: SucOrErrDialog? = null
    /**
     * Holds the subscriber of the latest ffmpeg run. Reverse, merge and mix each overwrite it, so
     * onDestroy disposes only the most recent one.
     */
    private var subscriber: RxFFmpegSubscriber? = null
    /**
     * Source file for voice change and separation. It is set on the row click before the dialog
     * opens, and getOrgName builds output names from it. Format conversion uses its own local path
     * instead.
     */
    var filePath: String = ""
    /**
     * Shared output folder for voice change and separation, passed to the SDK as a directory. It
     * has no trailing slash, while the three folders below end in "/" because file names are
     * appended to them directly.
     */
    var outputPath = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MUSIC
    ).path + "/AudioEdit/sample"
    var outputPathDf = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MUSIC
    ).path + "/AudioEdit/reverse/"
    var outputPathHb = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MUSIC
    ).path + "/AudioEdit/merge/"
    var outputPathHy = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MUSIC
    ).path + "/AudioEdit/mixing/"
    override fun isEvent(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_choose
    }


    /**
     * 本地音乐数据集合
     */
    var voiceNativeList: MutableList<SongBean> = ArrayList()

    /**
     * 展示的本地音乐数据集合
     */
    var voiceSearchNativeList: MutableList<SongBean> = ArrayList()
    /**
     * Format choices for conversion; the picked string becomes the target file's extension.
     */
    var gsList = mutableListOf("mp3", "wav", "flac")
    /**
     * Voice-change labels. onSure maps each one to a VoiceTypeCommon; a label with no branch keeps
     * whatever type was set before.
     */
    var bsList =
        mutableListOf("大叔", "萝莉", "女声", "男声", "怪物", "颤音")

    /**
     * Separation choices: "人声" adds "vocals" and "伴奏" adds "accomp" to localInstruments.
     */
    var tcList = mutableListOf("人声", "伴奏")
    /**
     * Stem names passed to setInstruments. The separation row click clears it and onSure adds one
     * entry, so the "vocals" seeded in initData is replaced before any separation runs.
     */
    var localInstruments: MutableList<String> = ArrayList()
    /**
     * Mode string from the "type" extra. It picks the tv_voice_type action, the list MusicUtils
     * loads and the bottom button's job.
     */
    var mType: String = ""
    override fun initData() {
        permission()
        // The "appIsVip" flag defaults to false, so users without the flag get the banner and VIP
        // users get an empty, hidden container.
        if (!SPUtil.getBoolean(this, "appIsVip", false)) {
            BannerUtils.Inst().Init(this, findViewById<FrameLayout>(R.id.frameLayoutBanner), "YOUR_BANNER_AD_ID")
        } else {
            findViewById<FrameLayout>(R.id.frameLayoutBanner).visibility = View.GONE
        }
        // The "type" extra is required; !! throws if the starting Intent lacks it.
        mType = intent.getStringExtra("type")!!
        statusDialog = SucOrErrDialog(this)

        findViewById<TextView>(R.id.tv_title).text = mType


        Log.e("fhxx", "mType-->$mType")
        // Only merge and mix modes show the bottom bar, and its label says which one will run.
        if (mType == "音频合并") {
            findViewById<RelativeLayout>(R.id.rl_hebing).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_hb).text = "开始合并"
        } else if (mType == "音频混音") {
            findViewById<RelativeLayout>(R.id.rl_hebing).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_hb).text = "开始混音"
        }

        // Creates all four output folders before any run can write into them.
        FileUtils.createFile(outputPath)
        FileUtils.createFile(outputPathDf)
        FileUtils.createFile(outputPathHb)
        FileUtils.createFile(outputPathHy)


        initProgress()

        val musicList = MusicUtils.getMusicData(this, mType)
        // Both fields point to the same list object, so sorting or clearing through one changes
        // what the other sees.
        voiceSearchNativeList = musicList
        voiceNativeList = musicList

        // Sorts in place by changeData in ascending order; this is also the order in which merge
        // and mix read the selected rows.
        if (voiceNativeList.size > 1) {
            voiceNativeList.sortBy { it.changeData }
        }


        // The adapter holds this same list instance, so the in-place changes below only need
        // notifyDataSetChanged to show.
        voiceNativeAdapter = NativeVoiceAdapter(voiceNativeList)
        findViewById<RecyclerView>(R.id.recycle_native).adapter = voiceNativeAdapter
        Log.e("fhxx", "musicList-->${voiceNativeList.size}")
        haeChangeVoiceFileCommon = HAEChangeVoiceFileCommon()
        // Starts as SEASONED, the type that bsList's first label "大叔" maps to.
        haeChangeVoiceFileCommon!!.changeVoiceType(VoiceTypeCommon.SEASONED)
        localInstruments.add("vocals")
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }
        voiceNativeAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, ListeningTestActivity::class.java)
            // The extra key is "paht" as written here; the other screens opened below receive
            // "path".
            intent.putExtra("paht", voiceNativeList[position].path)
            startActivity(intent)
        }
        // Only these two child view ids raise child-click events; all other taps inside a row
        // count as row clicks.
        voiceNativeAdapter.addChildClickViewIds(R.id.tv_voice_type, R.id.image_choose)
        voiceNativeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Toggles the row. Deselecting always works. In mix mode with 2 rows already
                // selected, tapping a third shows a toast and changes nothing. Other modes have no
                // cap.
                R.id.image_choose -> {
                    if (voiceNativeList[position].sel!!) {
                        voiceNativeList[position].sel = false
                        intChooseSize -= 1
                    } else {
                        if (mType == "音频混音" && intChooseSize >= 2) {
                            ToastUtils.s(this, "最多只能选两个")
                            return@setOnItemChildClickListener
                        }
                        voiceNativeList[position].sel = true
                        intChooseSize += 1
                    }

                    setChooseSizeText()
                    voiceNativeAdapter.notifyDataSetChanged()
                }
                // This button's action depends on mType. In modes with no branch here, the tap
                // does nothing.
                R.id.tv_voice_type -> {
                    when (mType) {
                        "变声" -> {
                            // Stored in the field before the dialog opens so that getOrgName in
                            // onSure works on this row's file.
                            filePath = voiceNativeList[position].path!!
                            val listDialog = ListDialog(this)
                            listDialog.setData(bsList)
                            listDialog.setTitle("变声类型")
                            listDialog.show()
                            listDialog.setListClick(object : ListDialog.onListItemClick {
                                override fun onCancel() {
                                    listDialog.dismiss()
                                }

                                override fun onSure(sel: String) {
                                    when (sel) {
                                        "大叔" -> {
                                            haeChangeVoiceFileCommon!!.changeVoiceType(VoiceTypeCommon.SEASONED)
                                        }
                                        "萝莉" -> {
                                            haeChangeVoiceFileCommon!!.changeVoiceType(VoiceTypeCommon.CUTE)
                                        }
                                        "男声" -> {
                                            haeChangeVoiceFileCommon!!.changeVoiceType(VoiceTypeCommon.MALE)
                                        }
                                        "女声" -> {
                                            haeChangeVoiceFileCommon!!.changeVoiceType(VoiceTypeCommon.FEMALE)
                                        }
                                        "怪物" -> {
                                            haeChangeVoiceFileCommon!!.changeVoiceType(VoiceTypeCommon.MONSTER)
                                        }
                                        "颤音" -> {
                                            haeChangeVoiceFileCommon!!.changeVoiceType(VoiceTypeCommon.TRILL)
                                        }
                                    }
                                    // Output goes to outputPath named "<label>-<name without
                                    // extension>". For example, "/sdcard/Music/song.mp3" with "萝莉"
                                    // gives "萝莉-song". Progress and the result arrive at callBack.
                                    showProgress()
                                    haeChangeVoiceFileCommon!!.applyAudioFile(
                                        filePath,
                                        outputPath,
                                        "$sel-${getOrgName()}",
                                        callBack
                                    )
                                    listDialog.dismiss()
                                }
                            })
                        }
                        "人声提取" -> {
                            filePath = voiceNativeList[position].path!!
                            // Cleared on every open so that each separation asks for exactly the
                            // one stem picked in onSure.
                            localInstruments.clear()
                            val listDialog = ListDialog(this)
                            listDialog.setData(tcList)
                            listDialog.setTitle("人声提取")
                            listDialog.show()
                            listDialog.setListClick(object : ListDialog.onListItemClick {
                                override fun onCancel() {
                                    listDialog.dismiss()
                                }

                                override fun onSure(sel: String) {
                                    when (sel) {
                                        "", "人声" -> {
                                            localInstruments.add("vocals")
                                        }
                                        "伴奏" -> {
                                            localInstruments.add("accomp")
                                        }
                                    }

                                    Log.e(
                                        "fhxx",
                                        "sel-->${if (sel == "") "人声" else sel}  =====localInstruments->$localInstruments"
                                    )
                                    // Produces names such as "伴奏 - song", taken from the filePath
                                    // set on this row click.
                                    realLocalDivideAudio("${if (sel == "") "人声" else sel} - ${getOrgName()}")
                                    listDialog.dismiss()
                                }
                            })
                        }

                        "格式转换" -> {
                            val listDialog = ListDialog(this)
                            listDialog.setData(gsList)
                            listDialog.setTitle("格式转换")
                            listDialog.show()
                            listDialog.setListClick(object : ListDialog.onListItemClick {
                                override fun onCancel() {
                                    listDialog.dismiss()
                                }

                                override fun onSure(sel: String) {
                                    // This local val shadows the field filePath, so getOrgName
                                    // does not see this path.
                                    val filePath = voiceNativeList[position].path!!
                                    Log.e("fhxx", "filePath-->$filePath")
                                    // For "/sdcard/Music/a.mp3" and sel "wav", slashName is "/a" (it keeps
                                    // the leading slash), so the target is "<format dir>/a.wav".
                                    // The path needs a "." after its last "/", or substring
                                    // throws.
                                    val slashIndex = filePath.lastIndexOf("/")
                                    val dotIndex = filePath.lastIndexOf(".")
                                    val slashName = filePath.substring(slashIndex, dotIndex)
                                    val targetPath = FileUtil.getAudioFormatStorageDirectory(
                                        this@VoiceChooseActivity
                                    ) + slashName + "." + sel
                                    transformAudio(filePath, targetPath)
                                    listDialog.dismiss()
                                }
                            })
                        }
                        "淡入淡出" -> {
                            // Fade editing happens in another screen; only the file path is
                            // passed.
                            val intent = Intent(this, FadeInOutActivity::class.java)
                            intent.putExtra("path", voiceNativeList[position].path!!)
                            startActivity(intent)
                        }
                        "音频倒放" -> {
                            // The suffix check is case-sensitive and looks only at the path's last
                            // letters, so ".FLAC" passes.
                            if (voiceNativeList[position].path!!.endsWith("flac")) {
                                ToastUtils.s(this, "暂不支持改格式倒放")
                                return@setOnItemChildClickListener
                            }
                            // The output name is "倒放" followed by the song title, with no
                            // extension added here.
                            reverseAudio(
                                voiceNativeList[position].path!!,
                                voiceNativeList[position].song!!,
                                "倒放${voiceNativeList[position].song!!}"
                            )
                        }
                        "音频分割" -> {
                            if (voiceNativeList[position].path!!.endsWith("flac")) {
                                ToastUtils.s(this, "暂不支持改格式分割")
                                return@setOnItemChildClickListener
                            }
                            val intent = Intent(this, SegmentationActivity::class.java)
                            intent.putExtra("path", voiceNativeList[position].path!!)
                            startActivity(intent)
                        }
                    }
                }
            }
        }


        // Merge does its own count and format checks. Mix is checked here: it runs only with
        // exactly 2 rows selected.
        findViewById<TextView>(R.id.tv_hb).setOnClickListener {
            if (mType == "音频合并") {
                mergeVoice()
            } else if (mType == "音频混音") {
                if (intChooseSize == 2) mixingVoice() else ToastUtils.s(this, "请选择两个音频")
            }
        }
    }

    /**
     * Converts srcFile to outPutPath; the SDK takes the format from the target's extension.
     * onSuccess and onFail end through hideProgress. onCancel shows only a toast.
     */
    fun transformAudio(srcFile: String?, outPutPath: String?) {
        showProgress()
        HAEAudioExpansion.getInstance()
            .transformAudio(this, srcFile, outPutPath, object : OnTransformCallBack {
                override fun onProgress(progress: Int) {
                    progressDialog?.apply {
                        this.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                        this.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                    }
                }

                override fun onSuccess(outPutPath: String) {
                    hideProgress(true)
                }

                override fun onFail(errorCode: Int) {
                    // errorCode 1006 gets its own long toast; any other code is shown raw in a
                    // short toast.
                    if (errorCode == 1006) {
                        Toast.makeText(
                            this@VoiceChooseActivity,
                            "文件已存在，请输入新的文件名称。",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@VoiceChooseActivity,
                            "ErrorCode : $errorCode",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    hideProgress(false)
                }

                override fun onCancel() {
                    Toast.makeText(this@VoiceChooseActivity, "Cancel", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Separates the file in the field filePath into outputPath, naming results after name, for the
     * stems in localInstruments. All callbacks switch to the UI thread before touching dialogs or
     * toasts.
     */
    fun realLocalDivideAudio(name: String) {
        currentType = TYPE_DIVIDE_LOCAL
        showProgress()
        audioSeparationFile = HAELocalAudioSeparationFile.getInstance()
        audioSeparationFile!!.setInstruments(localInstruments)
        audioSeparationFile!!.startSeparationTask(filePath, outputPath, name,
            object : AudioSeparationCallBack {
                // Called per produced stem. Only onFinish reports success, so a single result does
                // not close the dialog.
                override fun onResult(separationBean: SeparationBean) {
                    runOnUiThread {
                        isProcessing = false
                    }
                }

                override fun onFinish(separationBeans: List<SeparationBean>) {
                    runOnUiThread {
                        isProcessing = false
                        hideProgress(true)
                    }
                }

                override fun onFail(errorCode: Int) {
                    runOnUiThread {
                        isProcessing = false
                        hideProgress(false)
                        if (errorCode == 1006) {
                            Toast.makeText(
                                this@VoiceChooseActivity,
                                resources.getString(R.string.file_exists),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                this@VoiceChooseActivity, "ErrorCode : $errorCode",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onCancel() {
                    runOnUiThread {
                        isProcessing = false
                        Toast.makeText(
                            this@VoiceChooseActivity,
                            "Cancel !", Toast.LENGTH_SHORT
                        ).show()
                        hideProgress(false)
                    }
                }
            })
    }

    /**
     * One shared callback for every voice-change run. Each method switches to the UI thread
     * because the SDK may call from a worker thread and dialogs must be updated on the main
     * thread.
     */
    val callBack: ChangeSoundCallback = object : ChangeSoundCallback {
        override fun onProgress(progress: Int) {

            runOnUiThread {
                progressDialog?.apply {
                    this.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                    this.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                }
            }
        }

        // The written path is not used; the status dialog only reports success.
        override fun onSuccess(outAudioPath: String) {
            runOnUiThread {
                isProcessing = false
                hideProgress(true)
            }

        }

        override fun onFail(errorCode: Int) {
            runOnUiThread {
                isProcessing = false
                hideProgress(false)
                if (errorCode == 1006) {
                    Toast.makeText(
                        this@VoiceChooseActivity,
                        "文件已存在，请输入新的文件名称。",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        this@VoiceChooseActivity, "ErrorCode : $errorCode",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        override fun onCancel() {
            runOnUiThread {
                isProcessing = false
                Toast.makeText(this@VoiceChooseActivity, "Cancel !", Toast.LENGTH_SHORT).show()
                hideProgress(false)
            }
        }
    }

    fun setChooseSizeText() {
        // Shows the count, for example "已选择2项" after two rows are checked.
        findViewById<TextView>(R.id.tv_choose_size).text = "已选择${intChooseSize}项"
    }

    /**
     * Creates the dialog only once, so repeated calls keep reusing the same instance.
     */
    private fun initProgress() {
        if (progressDialog == null) {
            progressDialog = MyProgressDialog(this)
        }
    }

    /**
     * Shows the dialog only if it already exists; initData creates it before any operation can
     * start.
     */
    fun showProgress() {
        progressDialog?.apply {
            initProgress()
            progressDialog?.show()
        }

    }

    /**
     * hide(), not dismiss(), so the same dialog can be shown again for the next run. type true
     * shows the success state and false the failure state.
     */
    private fun hideProgress(type: Boolean) {
        progressDialog?.apply {
            hide()
        }
        statusDialog?.apply {
            this.setType(type)
            show()
        }
    }

    /**
     * Takes the text after the last "/" of filePath, then cuts at its last ".". For example,
     * "/sdcard/Music/a.b.mp3" gives "a.b". A path with no "/" gives "fileApi", and a name with no
     * "." is kept whole.
     */
    private fun getOrgName(): String? {
        val slashIndex = filePath.lastIndexOf("/")
        var fileName: String? = if (slashIndex > -1) {
            filePath.substring(slashIndex + 1)
        } else {
            "fileApi"
        }
        val dotIndex = fileName!!.lastIndexOf(".")
        fileName = if (dotIndex > -1) {
            fileName.substring(0, dotIndex)
        } else fileName
        return fileName
    }

    /**
     * 音频倒放
     */
    private fun reverseAudio(path: String, fileName: String, newFileName: String) {
        // The fileName argument is only passed in; the output path uses newFileName. Progress
        // updates switch to the UI thread, and onFinish or onError ends the run through
        // hideProgress.
        Log.e("fhxx", "path->" + path + " ======>" + outputPathDf + newFileName)
        // -af areverse reverses the audio stream and -vf reverse the video stream. The output is
        // outputPathDf plus "倒放" plus the song name; -y replaces the same song's earlier reverse.
        // Each argument is passed separately, so paths with spaces stay whole.
        val commandLine = arrayOf("ffmpeg", "-y", "-i", path, "-vf", "reverse", "-af", "areverse", "-preset", "superfast",
            "$outputPathDf$newFileName")
        // The dialog is shown before the command starts, so early progress updates find it already
        // on screen.
        showProgress()
        // runCommandRxJava starts ffmpeg with the argument array. also keeps the subscriber so
        // onDestroy can dispose it.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandLine)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    Log.e("fhxx", "onFinish--》$$outputPathDf$newFileName")
                    hideProgress(true)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》$progress")
                    runOnUiThread {
                        progressDialog?.apply {
                            this.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                            this.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                        }
                    }
                }

                override fun onCancel() {
                }

                override fun onError(message: String) {
                    Log.e("fhxx", "倒放错误--》$message")
                    hideProgress(false)
                }
            }.also { subscriber = it })
    }

    /**
     * Joins the selected mp3 files end to end, in list order, into one timestamped file in
     * outputPathHb.
     */
    fun mergeVoice() {
        if (intChooseSize < 2) {
            ToastUtils.s(this, "至少选择两个文件")
            return
        }
        // Merging runs only when every selected row is mp3, because the concat input below is a
        // plain byte join with stream copy.
        val allSame = ifAllSame(voiceNativeList)
        if(!allSame){
            ToastUtils.s(this,"暂时只支持mp3合并")
            return
        }
        Log.e("fhxx", "allSame-->${allSame}")
        var mergeStr = ""
        // For selected rows "/x/a.mp3" and "/x/b.mp3", mergeStr becomes "/x/a.mp3|/x/b.mp3", and
        // the input becomes "concat:/x/a.mp3|/x/b.mp3".
        for (i in voiceNativeList.indices) {
            if (voiceNativeList[i].sel!!) {
                mergeStr = if (mergeStr == "") {
                    voiceNativeList[i].path!!
                } else {
                    "$mergeStr|${voiceNativeList[i].path!!}"
                }
            }
        }
        Log.e("fhxx", "mergeStr-->$mergeStr")
        // "-acodec copy" writes the joined audio without re-encoding. The name uses the current
        // time in milliseconds, so each run gets a new file.
        val commandLine = arrayOf("ffmpeg", "-y", "-i", "concat:${mergeStr}", "-acodec", "copy",
            "$outputPathHb${System.currentTimeMillis()}.mp3")
        showProgress()
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandLine)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    Log.e("fhxx", "onFinish--》$$outputPathDf$")
                    hideProgress(true)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》$progress")
                    runOnUiThread {
                        progressDialog?.apply {
                            this.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                            this.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                        }
                    }
                }

                override fun onCancel() {
                }

                override fun onError(message: String) {
                    Log.e("fhxx", "合并错误--》$message")
                    hideProgress(false)
                }
            }.also { subscriber = it })
    }

    /**
     * Returns false if any selected row's geshi is not exactly "mp3". Unselected rows are ignored,
     * and with no selection the result is true.
     */
    fun ifAllSame(list: MutableList<SongBean>):Boolean{
        var fileType = true
        for (i in list.indices){
            if(list[i].sel!!){
                if(list[i].geshi!="mp3"){
                    fileType =false
                }
            }
        }
        return fileType
    }


    /**
     * Builds the arguments "-i", "<path>" per selected row, e.g. -i /a.mp3 -i /b.mp3. The number of
     * inputs must equal amix's inputs=2.
     */
    fun mixingVoice() {
        // Called only when intChooseSize is 2, so exactly two input pairs are added.
        val mixingStr = mutableListOf<String>()
        for (i in voiceNativeList.indices) {
            if (voiceNativeList[i].sel!!) {
                mixingStr += listOf("-i", voiceNativeList[i].path!!)
            }
        }
        Log.e("fhxx", "mixingStr-->$mixingStr")
        // amix with duration=longest makes the output as long as the longer input.
        // dropout_transition=2 sets the seconds over which volume is rebalanced after the shorter
        // input ends. "-f mp3" forces the output format.
        val commandLine = (listOf("ffmpeg", "-y") + mixingStr + listOf("-filter_complex",
            "amix=inputs=2:duration=longest:dropout_transition=2", "-f", "mp3", "$outputPathHy${System.currentTimeMillis()}.mp3")).toTypedArray()
        showProgress()
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandLine)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    Log.e("fhxx", "onFinish--》$$outputPathDf$")
                    hideProgress(true)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》$progress")
                    runOnUiThread {
                        progressDialog?.apply {
                            this.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                            this.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                        }
                    }
                }

                override fun onCancel() {
                }

                override fun onError(message: String) {
                    Log.e("fhxx", "混音错误--》$message")
                    hideProgress(false)
                }
            }.also { subscriber = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A run still going reports to no one.
        subscriber?.dispose()
    }

    /**
     * Storage read and write access, which MusicUtils and the output folders depend on.
     */
    var permission = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    fun permission() {
        // If only some permissions are granted, onGranted gets all set to false and shows a toast
        // after the list refresh.
        XXPermissions.with(this)
            // 申请多个权限
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A grant that comes after the list was read (without access) reads it again.
                    if (::voiceNativeAdapter.isInitialized) {
                        // Refills the same list object instead of replacing it, so the adapter and
                        // voiceSearchNativeList keep seeing it; sortedBy gives the same changeData
                        // order as initData.
                        voiceNativeList.clear()
                        voiceNativeList.addAll(MusicUtils.getMusicData(this@VoiceChooseActivity, mType).sortedBy { it.changeData })
                        voiceNativeAdapter.notifyDataSetChanged()
                    }
                    if (!all) {
                        ToastUtils.s(this@VoiceChooseActivity, "获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                }
            })
    }
}
