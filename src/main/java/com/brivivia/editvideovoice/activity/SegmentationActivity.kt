/*
 * Plays an audio file whose path arrives in the launching intent, lets the user pick start and end
 * times in minutes and seconds, and cuts that span into a new file with FFmpeg. initData prepares
 * the MediaPlayer and loads the same file into a Huawei audio editor timeline, and the listeners
 * set up in viewListener dereference that player, so initData has to have run first. A Timer
 * pushes the playback position into the seek bar, and the picker callbacks fill
 * startMM/startSS/endMM/endSS, which the save button checks before building the command from the
 * displayed time texts. The FFmpeg subscriber is stored so onDestroy can dispose it while
 * releasing the player and timer.
 */
package com.brivivia.editvideovoice.activity

import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.dialog.MyProgressDialog
import com.brivivia.editvideovoice.dialog.SucOrErrDialog
import com.brivivia.editvideovoice.utils.FileUtils
import com.brivivia.editvideovoice.utils.RotateImageView
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.huawei.hms.audioeditor.sdk.HAETimeLine
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane
import com.huawei.hms.audioeditor.ui.common.widget.wave.RecorderWaveView
import com.luck.picture.lib.tools.ToastUtils

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.util.Timer
import java.util.TimerTask

/**
 * 音频分割
 */
class SegmentationActivity : BaseActivity() {

    /**
     * Output folder for cut files, set in init to the public Music directory plus a trailing
     * slash, so a file name can be appended directly.
     */
    var outputPathDf: String
    var path = ""
    var format: String = ""
    var mediaPlayer: MediaPlayer? = null
    var timer: Timer? = null
    private var isSeekBarChanging = false
    /**
     * Cut bounds in whole minutes and seconds; start stays 0:00 until picked, and end is set in
     * initData to the full length.
     */
    var startMM = 0
    var startSS = 0
    var endMM = 0
    var endSS = 0
    var mEditor: HuaweiAudioEditor? = null
    var mTimeLine: HAETimeLine? = null
    var audioAsset: HAEAudioAsset? = null
    var audioLane: HAEAudioLane? = null
    private var isThumbNailTaskEnd: Boolean = false
    /**
     * Number of volume points in the last waveform result handed to the wave view.
     */
    var voiceBSize = 0
    protected var thumbNailTask: GetThumbNailTask? = null
    private var progressDialog: MyProgressDialog? = null
    var statusDialog: SucOrErrDialog? = null
    /**
     * Kept only so onDestroy can dispose a split that is still running.
     */
    private var subscriber: RxFFmpegSubscriber? = null

    init {
        outputPathDf =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).path + "/AudioEdit/segmentation/"
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "音频分割"
        // The !! throws if the intent carries no "path" extra, so callers must always supply it.
        path = intent.getStringExtra("path")!!
        statusDialog = SucOrErrDialog(this)
        initProgress()
        //音频名称
        findViewById<TextView>(R.id.tv_name).text = FileUtils.getFileName(path)
        //音频格式
        format = path.substring(path.lastIndexOf(".") + 1)
        // The format just taken is the text after the last dot, e.g. "mp3" for song.mp3; with no
        // dot, lastIndexOf gives -1 and the whole path is kept.
        Log.e("fhxx", "path-->" + path + "  format-->" + format)
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(path)
        // prepare() is synchronous, so it blocks here until the file is ready and throws if it
        // cannot be read.
        mediaPlayer?.prepare()

        //创建实例
        mEditor = HuaweiAudioEditor.create(this)
        //初始化SDK环境
        mEditor!!.initEnvironment()
        //获取时间线
        mTimeLine = mEditor!!.timeLine
        //添加音频泳道
        audioLane = mTimeLine!!.appendAudioLane()
        // The asset is placed at the timeline's current time; waveform requests in getWaveData
        // read their range from it.
        audioAsset = audioLane!!.appendAudioAsset(path, mTimeLine!!.currentTime)


        //输出文件夹是否存在，没有就先创建
        FileUtils.createFile(outputPathDf)
        // Duration in milliseconds, integer-divided to whole seconds, e.g. 125400 ms gives 125; it
        // is 0 if there is no player.
        val durationInt = mediaPlayer?.duration?.div(1000) ?: 0
        Log.e("fhxx", "$durationInt=======" + FileUtils.intToStr(durationInt))
        findViewById<TextView>(R.id.tv_total_time).text = FileUtils.intToStr(durationInt)
        findViewById<TextView>(R.id.tv_end_time).text = FileUtils.intToStr(durationInt)
        // The end fields start at the shown full length, as a picked end would set them.
        endMM = durationInt / 60
        // Example: 125 s gives endMM 2 and endSS 5, matching the "02:05" shown.
        endSS = durationInt % 60
    }


    override fun viewListener() {

        findViewById<ImageView>(R.id.start).setOnClickListener {
            // One button toggles between play and pause depending on the player's current state.
            if (!mediaPlayer!!.isPlaying) {
                //播放
                mediaPlayer!!.start()
                findViewById<RotateImageView>(R.id.rotateImage).playMusic()
                // The bar's max is in milliseconds, so its progress and currentPosition share
                // units.
                findViewById<SeekBar>(R.id.seek_bar).max = mediaPlayer!!.duration
                //开启定时器，设置进度条值
                // The timer of an earlier play is cancelled, so only one keeps running.
                timer?.cancel()
                timer = Timer()
                // Starts at once and then refreshes the bar every 1000 ms. The player is read on
                // the UI thread, where onDestroy releases and clears it.
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            if (mediaPlayer != null) {
                                findViewById<SeekBar>(R.id.seek_bar).progress =
                                    mediaPlayer!!.currentPosition

                            }
                        }
                    }
                }, 0, 1000)
                findViewById<ImageView>(R.id.start).setImageResource(R.mipmap.icon_pause_little)
            } else {
                //暂停
                mediaPlayer!!.pause()
                findViewById<RotateImageView>(R.id.rotateImage).playMusic()
                findViewById<ImageView>(R.id.start).setImageResource(R.mipmap.icon_start_little)
            }
        }
        findViewById<SeekBar>(R.id.seek_bar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Shows the player's position rather than the progress argument, and runs for timer
            // ticks as well as drags.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val position: Int = mediaPlayer!!.currentPosition
                findViewById<TextView>(R.id.tv_now_time).text =
                    FileUtils.intToStr(position / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeekBarChanging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekBarChanging = false
                // Moves playback to the dragged spot; the value is already in milliseconds because
                // max is the duration.
                mediaPlayer!!.seekTo(findViewById<SeekBar>(R.id.seek_bar).progress)
                findViewById<TextView>(R.id.tv_now_time).text =
                    FileUtils.intToStr(mediaPlayer!!.currentPosition / 1000)
            }
        })
        mediaPlayer!!.setOnCompletionListener {
            findViewById<ImageView>(R.id.start).setImageResource(R.mipmap.icon_start_little)
        }

        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.tv_save).setOnClickListener {
            // Both bounds become total seconds, e.g. 1:30 gives 90.
            val startTime = startMM * 60 + startSS
            val endTime = endMM * 60 + endSS
            Log.e("fhxx", "比较时间-》" + startTime + "======" + endTime)
            // Equal start and end pass this check; only a start later than the end is rejected.
            if (startTime > endTime) {
                ToastUtils.s(this, "开始时间不能大于结束时间")
                return@setOnClickListener
            }
            // Compared in whole seconds, so an end equal to the truncated duration is accepted.
            if (endTime > mediaPlayer!!.duration / 1000) {
                ToastUtils.s(this, "结束时间不能大于时间文件总时间")
                return@setOnClickListener
            }
            // The output keeps the source's file name and extension behind a prefix, in
            // outputPathDf.
            segmentationAudio(
                path,
                "分割-" + FileUtils.getFileName(path)
            )
        }


        findViewById<TextView>(R.id.tv_start_time).setOnClickListener {
            TimePicker(this).apply {
                val wheelLayout = wheelLayout
                wheelLayout.setTimeMode(1)
                // The wheels run from 0:00:00 to 0:59:59 with 0:00:00 preselected, so a picked
                // bound is always under one hour.
                wheelLayout.setRange(TimeEntity.target(0, 0, 0), TimeEntity.target(0, 59, 59), TimeEntity.target(0, 0, 0))
                wheelLayout.setOnTimeSelectedListener(object : OnTimeSelectedListener {
                    override fun onTimeSelected(hour: Int, minute: Int, second: Int) {
                        startMM = minute
                        startSS = second
                        // Zero-pads each part, e.g. 5 min 7 s shows "05:07"; this text is later
                        // passed to FFmpeg as -ss.
                        this@SegmentationActivity.findViewById<TextView>(R.id.tv_start_time).text =
                            "${if (minute > 9) minute else "0$minute"}:${if (second > 9) second else "0$second"}"
                    }
                })
                show()
            }
        }
        findViewById<TextView>(R.id.tv_end_time).setOnClickListener {
            TimePicker(this).apply {
                val wheelLayout = wheelLayout
                wheelLayout.setTimeMode(1)
                wheelLayout.setRange(TimeEntity.target(0, 0, 0), TimeEntity.target(0, 59, 59), TimeEntity.target(0, 0, 0))
                wheelLayout.setOnTimeSelectedListener(object : OnTimeSelectedListener {
                    override fun onTimeSelected(hour: Int, minute: Int, second: Int) {
                        // Unlike the initial value from initData, a picked end can exceed the file
                        // length, which the save check then rejects.
                        endMM = minute
                        endSS = second
                        this@SegmentationActivity.findViewById<TextView>(R.id.tv_end_time).text =
                            "${if (minute > 9) minute else "0$minute"}:${if (second > 9) second else "0$second"}"
                    }
                })
                show()
            }
        }
    }

    /**
     * 获取音频波形图数据
     */
    private fun getWaveData() {
        // Any earlier request is cancelled first, so at most one waveform task is held in this
        // field.
        if (null != thumbNailTask) {
            thumbNailTask!!.cancel(true)
            thumbNailTask = null
        }
        //获取音频波形图信息
        val thumbNailRequestId = audioAsset!!.getThumbNailRequestId()
        thumbNailTask = GetThumbNailTask(thumbNailRequestId)
        thumbNailTask!!.execute()
    }

    inner class GetThumbNailTask(private val currentRequestId: String) :
        AsyncTask<Void?, Void?, Void?>() {
        /**
         * Runs off the UI thread; updateVolumeObjects reports through the callback, and the view
         * is only touched inside runOnUiThread.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            val startTime = audioAsset!!.startTime
            val endTime = audioAsset!!.endTime
            audioAsset!!.updateVolumeObjects(
                currentRequestId,
                2,
                startTime,
                endTime
            ) {
                // Volumes are read from the asset when the callback fires, not captured earlier.
                var volumes = audioAsset!!.audioList
                runOnUiThread {
                    //音频显示数据
                    voiceBSize = volumes.size
                    // Each volume is passed to the wave view doubled.
                    for (i in volumes.indices) {
                        findViewById<RecorderWaveView>(R.id.recorderWaveView).a(volumes[i].volume * 2)
                    }
                    Log.e("fhxx", volumes.toString())
                }

                Log.d("audioVolumeObject", "" + volumes.size)
            }
            return null
        }
    }

    /**
     * The player is stopped and released before the timer is cancelled, so a tick queued later
     * finds mediaPlayer null and skips the update.
     */
    override fun onDestroy() {
        super.onDestroy()
        //释放播放器
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        //释放计时器
        timer?.cancel()
        // A split still running reports to no one once the screen is gone.
        subscriber?.dispose()
    }


    /**
     * Arguments go to FFmpeg as an array; -ss and -to take the "MM:SS" texts from the two time
     * views, placed after -i, and the output format follows the file extension.
     */
    private fun segmentationAudio(path: String, newFileName: String) {
        showProgress()
        Log.e("fhxx", "path->" + path + " ======>" + outputPathDf + newFileName)
        // Each argument is passed separately so paths containing spaces stay intact
        var commands = arrayOf(
            "ffmpeg", "-i", path,
            "-ss", findViewById<TextView>(R.id.tv_start_time).text.toString(),
            "-to", findViewById<TextView>(R.id.tv_end_time).text.toString(),
            outputPathDf + newFileName
        ) //命令
        // Success and failure both hide the progress dialog and then show the status dialog, with
        // setType(true) or setType(false).
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commands).subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    Log.e("fhxx", "onFinish--》$" + outputPathDf + newFileName)
                    hideProgress()
                    statusDialog?.let {
                        it.setType(true)
                        it.show()
                    }
                }

                // progress is a percentage that drives both the bar and the label inside the
                // progress dialog.
                override fun onProgress(progress: Int, progressTime: Long) {
                    Log.e("fhxx", "onProgress--》$progress")
                    progressDialog?.apply {
                        findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                        findViewById<TextView>(R.id.tv_progress).text = "${progress}%"
                    }
                }

                override fun onCancel() {
                    //取消转码的时候调用,如取消命令执行
                }

                override fun onError(message: String) {
                    Log.e("fhxx", "错误--》$message")
                    hideProgress()
                    statusDialog?.let {
                        it.setType(false)
                        it.show()
                    }
                }
            }.also { subscriber = it })
    }

    /**
     * Creates the dialog once; later calls keep the existing instance.
     */
    private fun initProgress() {
        if (progressDialog == null) progressDialog = MyProgressDialog(this)
    }

    /**
     * Does nothing unless the dialog already exists, which initProgress in initData ensures.
     */
    private fun showProgress() {
        progressDialog?.let {
            initProgress()
            progressDialog!!.show()
        }

    }

    /**
     * hide() rather than dismiss keeps the dialog instance for the next split.
     */
    private fun hideProgress() {
        progressDialog?.let {
            progressDialog!!.hide()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_segmentation
    }

    override fun isEvent(): Boolean {
        return false
    }
}
