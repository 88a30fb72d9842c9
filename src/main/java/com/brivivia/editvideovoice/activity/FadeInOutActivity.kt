/*
 * Lets the user pick fade-in and fade-out lengths in whole seconds for the audio file named by the
 * intent's "path" extra, preview it, and write a faded copy with FFmpeg. initData prepares a
 * MediaPlayer synchronously and sizes both fade sliders to the track length in seconds.
 * viewListener ties those sliders to inTime and outTime, the play button to a one-second Timer
 * that moves the playback bar, and the start button to fade(). fade builds an afade command and
 * runs it through RxFFmpeg, showing progress and the outcome in dialogs. onDestroy stops the
 * timer, releases the player and disposes the subscriber.
 */
package com.brivivia.editvideovoice.activity

import android.media.MediaPlayer
import android.os.Environment
import android.util.Log
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.dialog.MyProgressDialog
import com.brivivia.editvideovoice.dialog.SucOrErrDialog
import com.brivivia.editvideovoice.utils.FileUtils
import com.luck.picture.lib.tools.ToastUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import kotlinx.android.synthetic.main.activity_fade_in_out.*
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * 淡入淡出
 */
class FadeInOutActivity : BaseActivity() {

    /**
     * Folder for faded output; fade appends a millisecond timestamp and the source extension, so
     * each run writes a new file name.
     */
    var outputPathHy = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MUSIC
    )
        .path + "/AudioEdit/mixing/"
    private var progressDialog: MyProgressDialog? = null
    var path = ""
    var statusDialog: SucOrErrDialog? = null
    private var subscriber: RxFFmpegSubscriber? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_fade_in_out
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {
        // A missing extra throws here, before any view is filled.
        path = intent.getStringExtra("path")!!
        tv_title.text = "淡入淡出"
        val file = File(path)
        val name = file.name
        tv_name.text = name
        progressDialog = MyProgressDialog(this)
        statusDialog = SucOrErrDialog(this)
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.setDataSource(path)
        // prepare() blocks until the file is ready, so the duration read next is valid; dividing
        // by 1000 truncates, e.g. 125,900 ms gives 125 s.
        mediaPlayer!!.prepare()
        totalTime = mediaPlayer!!.getDuration() / 1000
        tv_total_time.text = FileUtils.intToStr(totalTime)
        // Both fade sliders run 0..totalTime, so either fade can span at most the whole track.
        seek_bar_in.max = totalTime
        seek_bar_out.max = totalTime
    }

    override fun viewListener() {
        seek_bar_in.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                tv_in.text = "" + progress
                // Seconds, used unchanged as the fade-in duration in fade().
                inTime = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        seek_bar_out.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                tv_out.text = "" + progress
                // Seconds; fade() uses it both as the fade-out duration and to find where that
                // fade starts.
                outTime = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        start.setOnClickListener {
            if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
                image_center.playMusic()
                // The playback bar works in milliseconds, unlike the two fade sliders.
                seek_bar.max = mediaPlayer!!.duration
                // The timer of an earlier play is cancelled, so only one keeps running.
                timer?.cancel()
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            if (mediaPlayer != null) {
                                // Runs once a second, on the UI thread, where onDestroy releases
                                // the player. Setting progress also fires onProgressChanged, which
                                // refreshes the time label.
                                seek_bar.progress = mediaPlayer!!.currentPosition
                            }
                        }
                    }
                }, 0, 1000)
                start.setImageResource(R.mipmap.icon_pause_little)
            } else {
                image_center.playMusic()
                mediaPlayer!!.pause()
                start.setImageResource(R.mipmap.icon_start_little)
            }
        }

        image_back.setOnClickListener {
            this.finish()
        }

        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // The label reads the player's own position rather than the bar's progress, so it
                // shows real playback time whether the timer or the user moved the bar.
                val position = mediaPlayer!!.currentPosition
                tv_now_time.text = FileUtils.intToStr(position / 1000)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 松开滑块时,将音频的当前位置移动到滑块所在位置
                mediaPlayer!!.seekTo(seek_bar.progress)
                tv_now_time.text = FileUtils.intToStr(mediaPlayer!!.currentPosition / 1000)
            }
        })

        // On completion only the icon is reset; the timer is left as it is.
        mediaPlayer!!.setOnCompletionListener {
            start.setImageResource(R.mipmap.icon_start_little)
        }

        btn_start.setOnClickListener {
            fade()
        }
    }

    /**
     * One Timer per play start; the mediaPlayer is null only after onDestroy.
     */
    var timer: Timer? = null
    var mediaPlayer: MediaPlayer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Playback and its timer end with the screen; a fade still running reports to no one.
        timer?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        subscriber?.dispose()
    }

    /**
     * inTime and outTime come from the fade sliders; totalTime is the track length in whole
     * seconds set in initData.
     */
    var inTime = 0
    var outTime = 0
    var totalTime = 0
    fun fade() {
        // The extension is the text after the last dot; with no dot it stays "mp3", so the check
        // passes. The comparison is case-sensitive, so "MP3" is refused.
        val dotIndex = path.lastIndexOf(".")
        var extension = "mp3"
        if (dotIndex > -1) {
            extension = path.substring(dotIndex + 1)
        }
        if (extension == "mp3") {
            progressDialog!!.show()
            // 参数逐个传入,路径中含空格时不会被拆开
            val commands = arrayOf(
                "ffmpeg", "-i", path, "-filter",
                "afade=t=in:ss=0:d=$inTime,afade=t=out:st=${(totalTime - outTime)}:d=$outTime",
                "$outputPathHy${System.currentTimeMillis()}.$extension"
            )
            // Example: totalTime 120, inTime 5, outTime 10 gives
            // afade=t=in:ss=0:d=5,afade=t=out:st=110:d=10, so the fade-out runs from 110 s to the
            // end at 120 s.
            RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(object : RxFFmpegSubscriber() {
                    // Success path: the progress dialog closes and the status dialog is shown in
                    // its success state.
                    override fun onFinish() {
                        progressDialog!!.dismiss()
                        statusDialog!!.setType(true)
                        statusDialog!!.show()
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                        Log.e("fhxx", "onProgress--》$progress")
                        // Callbacks may arrive off the main thread, so dialog views are updated
                        // through runOnUiThread; progress is shown as a percentage.
                        this@FadeInOutActivity.runOnUiThread(Runnable {
                            if (progressDialog != null) {
                                progressDialog!!.findViewById<ProgressBar>(R.id.progress_bar)
                                    .progress = progress
                                progressDialog!!.findViewById<TextView>(R.id.tv_progress).text =
                                    "" + progress + "%"
                            }
                        })

                    }

                    override fun onCancel() {
                    }

                    // Failure path mirrors onFinish but shows the status dialog in its error
                    // state.
                    override fun onError(message: String) {
                        Log.e("fhxx", "混音错误--》$message")
                        progressDialog!!.dismiss()
                        statusDialog!!.setType(false)
                        statusDialog!!.show()
                    }
                }.also { subscriber = it })
        } else {
            // Other formats only get a toast; no command runs.
            ToastUtils.s(this, "暂时只支持mp3转换")
        }
    }
}
