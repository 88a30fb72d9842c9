/*
 * Plays a video (or a gif, judged by its extension) named by the "paht" extra through a
 * MediaPlayer drawn on a SurfaceView. It also provides a play/pause button, a seek bar driven by a
 * Timer, a total-duration label, FileProvider sharing, and a banner for non-VIP users. initData
 * must create the player before viewListener and the surface callback use it. When the surface is
 * created, the display and data source are set and the player is prepared asynchronously. The
 * prepared callback marks the player ready and starts playback. startPlay and pausePlay create and
 * cancel the progress Timer, and onDestroy releases the player and nulls it.
 */
package com.brivivia.editvideovoice.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.FileProvider

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.utils.FileUtils
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.ad.BannerUtils
import com.luck.picture.lib.tools.ToastUtils

import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class VideoTestActivity : BaseActivity() {

    /**
     * Created in initData and set back to null only by onDestroy; the !! uses rely on that window.
     */
    private var mMediaPlayer : MediaPlayer? = null
    private var mSurfaceHolder : SurfaceHolder? = null
    /**
     * Becomes true once preparation finishes. It gates the play button and stops a recreated
     * surface from setting the data source a second time.
     */
    private var isInitFinish = false
    /**
     * A new Timer is made on every startPlay, because a cancelled java.util.Timer cannot schedule
     * again.
     */
    var timer : Timer? = null
    var path = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_video_test
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {

        val context: Context = this
        // With no stored "appIsVip" value the default false applies, so the banner loads.
        if (!SPUtil.getBoolean(context, "appIsVip", false)) {
            //加载广告
            BannerUtils.Inst().Init(context, findViewById(R.id.frameLayoutBanner), "YOUR_BANNER_AD_ID")
        } else {
            findViewById<FrameLayout>(R.id.frameLayoutBanner).visibility = View.GONE
        }
        // The key is spelled "paht", and senders must use that same spelling; the !! throws if it
        // is absent.
        path = intent.getStringExtra("paht")!!
        findViewById<TextView>(R.id.tv_title).text = "视频播放"
        findViewById<ImageView>(R.id.image_right).setImageResource(R.mipmap.image_voice_share)
        initMediaPlayer()
        initSurfaceviewStateListener()
        val duration = FileUtils.getDuration(path)
        // The !! throws if FileUtils.getDuration returns null for this path.
        findViewById<TextView>(R.id.tv_time).text = FileUtils.formatTime(duration!!.toInt())
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.start_and_stop).setOnClickListener {
            // Taps made before preparation finishes do nothing, because the player is neither
            // playing nor marked ready.
            if (mMediaPlayer!!.isPlaying){
                pausePlay()
            }else if (isInitFinish){
                startPlay()
            }
        }
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        findViewById<SeekBar>(R.id.speedSeek).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // This fires both for user drags and for the Timer's once-a-second updates. The label
            // shows the player's own position in whole seconds, so 65,400 ms becomes 65 before
            // formatting.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //滑动的事件
                val currentPosition = mMediaPlayer!!.currentPosition
                findViewById<TextView>(R.id.tv_now_time).text = FileUtils.intToStr(currentPosition / 1000)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                //播放的进度改变的事件
                mMediaPlayer!!.seekTo(findViewById<SeekBar>(R.id.speedSeek).progress)
                findViewById<TextView>(R.id.tv_now_time).text = FileUtils.intToStr(mMediaPlayer!!.currentPosition / 1000)
            }
        })
        // Requires the player created by initMediaPlayer in initData.
        mMediaPlayer!!.setOnCompletionListener {
            findViewById<ImageView>(R.id.start_and_stop).setImageResource(R.mipmap.icon_start_little)
        }
        findViewById<ImageView>(R.id.image_right).setOnClickListener{
            // The authority must match a FileProvider declared for this package, and getUriForFile
            // throws IllegalArgumentException for a file outside its configured roots.
            val fileUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", File(path))
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            val type = path.substring(path.length-3, path.length)
            if (type == "gif"){
                shareIntent.type = "image/*"
            }else{
                shareIntent.type = "video/*"
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            val chooserIntent = Intent.createChooser(shareIntent, "分享到")
            startActivity(chooserIntent)
        }

    }

    fun jsonToMap(){

    }

    private fun initSurfaceviewStateListener() {
        mSurfaceHolder = findViewById<SurfaceView>(R.id.mVideoPlaySurfaceview).holder
        mSurfaceHolder!!.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The display is attached before the data source is set, so playback only begins
                // once a surface exists. A surface made again later (after leaving and coming
                // back) only gets attached to the prepared player.
                mMediaPlayer!!.setDisplay(holder)
                //设置要播放的视频
                if (!isInitFinish) setPlayVideo(path)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                //surface变化时触发，可以修改surface的宽高
                Log.e("fhxx","surfaceChanged触发: width=$width"+"height"+height)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }
        })
    }


    /**
     * 初始化mediaplayer
     */
    private fun initMediaPlayer() {
        mMediaPlayer = MediaPlayer()
    }


    /**
     * 设置播放的视频
     *
     * @param path 要播放的视频路径
     */
    private fun setPlayVideo(path: String) {
        try {
            mMediaPlayer!!.setDataSource(path)
            // The frame is scaled to fit the surface while keeping its aspect ratio.
            mMediaPlayer!!.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            mMediaPlayer!!.isLooping = true
            mMediaPlayer!!.prepareAsync()//异步,进行准备工作，准备工作完成之后调用只当的监听器

            mMediaPlayer!!.setOnPreparedListener {
                // Marks the player as prepared, which lets the play button start it; startPlay
                // then runs from the prepared callback.
                isInitFinish = true
                //开始播放
                startPlay()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.s(this, "视频无法播放")
        }

    }


    /**
     * 开始播放
     */
    private fun startPlay() {
        // The guard stops a second Timer and a second start() while playback is already running.
        if (!mMediaPlayer!!.isPlaying) {
            timer = Timer()
            mMediaPlayer!!.start()
            // Using the duration in milliseconds as max keeps seek-bar progress, currentPosition
            // and seekTo in one unit.
            findViewById<SeekBar>(R.id.speedSeek).max = mMediaPlayer!!.duration
            // No initial delay and then a 1000 ms period, so the bar moves once per second.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // The player is set to null in onDestroy, on the UI thread; read there, this
                    // check skips updates after release.
                    runOnUiThread {
                        if (mMediaPlayer != null) {
                            findViewById<SeekBar>(R.id.speedSeek).progress = mMediaPlayer!!.currentPosition
                        }
                    }
                }
            }, 0, 1000)

            findViewById<ImageView>(R.id.start_and_stop).setImageResource(R.mipmap.icon_pause_little)

        }
    }

    /**
     * 停止播放
     */
    private fun stopPlay() {
        if (mMediaPlayer!!.isPlaying) {
            // A stopped MediaPlayer must be prepared again before it can start.
            mMediaPlayer!!.stop()
        }
    }

    /**
     * 暂停播放
     */
    private fun pausePlay() {
        if (mMediaPlayer!!.isPlaying) {
            mMediaPlayer!!.pause()
            // timer is non-null here, because the player only plays after startPlay, which creates
            // it. Cancelling freezes the bar while paused.
            timer!!.cancel()
            findViewById<ImageView>(R.id.start_and_stop).setImageResource(R.mipmap.icon_start_little)
        }
    }

    /**
     * 跳转到指定位置
     *
     * @param time 跳转到指定位置的时间：毫秒值
     */
    private fun seekTo(time: Int) {
        // Takes a position in milliseconds, the same unit as the seek bar.
        mMediaPlayer!!.seekTo(time)
    }


    /**
     * 销毁资源
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
            // release frees the player's native resources. Nulling afterwards makes any queued
            // Timer update skip, and the timer is cancelled after that.
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
        if (timer != null){
            timer!!.cancel()
        }
    }
}
