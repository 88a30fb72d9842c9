/*
 * Plays one local audio file, whose path comes from the launching intent's "paht" extra, and lets
 * the user play or pause it, seek in it and share it. initData builds and synchronously prepares
 * the MediaPlayer, then viewListener dereferences it with !!, so initData has to run first. While
 * playing, a Timer task copies the player's position into the seek bar once a second on the UI
 * thread. The seek bar listener refreshes the elapsed-time label and seeks when a drag ends.
 * onDestroy stops, releases and clears the player and cancels the timer.
 */
package com.brivivia.editvideovoice.activity

import android.content.Intent
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.widget.SeekBar

import androidx.core.content.FileProvider

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.utils.FileUtils
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.ad.BannerUtils
import com.huawei.hms.audioeditor.sdk.HAETimeLine
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane
import com.luck.picture.lib.tools.ToastUtils

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_listening_test.*

class ListeningTestActivity : BaseActivity() {

    // Created in initData and cancelled in onDestroy; every press of play while paused schedules
    // one more repeating task on it.
    var timer: Timer? = null
    var mediaPlayer: MediaPlayer? = null
    private var isSeekBarChanging = false
    var path = ""

    override fun isEvent() = false
    override fun getLayoutId() = R.layout.activity_listening_test
    var mEditor: HuaweiAudioEditor? = null
    var mTimeLine: HAETimeLine? = null
    var audioLane: HAEAudioLane? = null
    var audioAsset: HAEAudioAsset? = null

    override fun initData() {
        // The banner loads only when the stored "appIsVip" flag is false, and a missing flag
        // counts as false.
        if (!SPUtil.getBoolean(this, "appIsVip", false)) {
            BannerUtils.Inst()
                .Init(this, frameLayoutBanner, "YOUR_BANNER_AD_ID")
        } else {
            frameLayoutBanner.visibility = View.GONE
        }
        tv_title.text = "试听"
        // The !! throws if the launcher did not put a path under the "paht" key.
        path = intent.getStringExtra("paht")!!
        Log.e("fhxx", "path-->$path")
        timer = Timer()
        tv_name.text = FileUtils.getFileName(path)
        image_right.setImageResource(R.mipmap.image_voice_share)
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(path)
        // prepare() blocks until the file is ready, which lets getDuration on the next line return
        // its length in milliseconds.
        mediaPlayer?.prepare()
        // Integer division drops the fraction, so 125900 ms becomes 125 s for the total-time
        // label.
        val totalTime = mediaPlayer?.getDuration()!! / 1000
        Log.e(
            "fhxx",
            totalTime.toString() + "=======" + FileUtils.intToStr(totalTime)
        )
        tv_total_time.text = FileUtils.intToStr(totalTime)
    }

    override fun viewListener() {
        start.setOnClickListener {
            if (!mediaPlayer?.isPlaying()!!) {
                rotateImage.playMusic()
                mediaPlayer?.start()
                // The maximum is in milliseconds, so currentPosition values can be written
                // straight into progress.
                seek_bar.max = mediaPlayer?.duration!!
                // Move the seek bar along with playback once per second
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // Read on the UI thread, where onDestroy releases and clears the player.
                        runOnUiThread {
                            // The null check skips ticks that run after onDestroy has cleared the
                            // player.
                            if (mediaPlayer != null) {
                                seek_bar.progress = mediaPlayer?.currentPosition!!
                            }
                        }
                    }
                }, 0, 1000)
                start.setImageResource(R.mipmap.icon_pause_little)
            } else {
                rotateImage.playMusic()
                mediaPlayer?.pause()
                start.setImageResource(R.mipmap.icon_start_little)
            }
        }

        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label follows the player's position, not the dragged progress value; for
                // example 61500 ms gives 61 before formatting.
                val currentPosition = mediaPlayer?.currentPosition!!
                tv_now_time.text = FileUtils.intToStr(currentPosition / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeekBarChanging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekBarChanging = false
                // The seek is applied only when the finger lifts, using the bar's progress in
                // milliseconds.
                mediaPlayer!!.seekTo(seek_bar.progress)
                tv_now_time.text = FileUtils.intToStr(mediaPlayer?.currentPosition!! / 1000)
            }
        })

        // On completion only the icon is reset; the timer task keeps running.
        mediaPlayer!!.setOnCompletionListener {
            start.setImageResource(R.mipmap.icon_start_little)
        }

        image_back.setOnClickListener {
            finish()
        }
        tv_save.setOnClickListener {
            // Only a message naming the path is shown; nothing is written here.
            ToastUtils.s(this@ListeningTestActivity, "保存成功，保存到$path")
        }
        image_right.setOnClickListener {
            // The authority must match a FileProvider declared as "<package>.fileprovider", and
            // getUriForFile throws if the file is outside that provider's configured paths.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", File(path))
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "audio/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            val chooser = Intent.createChooser(intent, "分享到")
            startActivity(chooser)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Clearing the field after release makes pending timer ticks see null.
        mediaPlayer = null
        timer?.cancel()
    }
}
