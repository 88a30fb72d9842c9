/*
 * Records microphone audio into timestamped files under the public music folder, toggling start
 * and stop on one button once both permissions are granted. startRecordAudio and stopRecordAudio
 * flip isRecording and then call selStatus, which swaps the button image and starts or stops a
 * once-a-second counter run through mHandler. The recorder is built on start and released and
 * cleared on each stop, so every session begins with a new MediaRecorder. Cancel hands the latest
 * file path to ListeningTestActivity; save and leaving the screen end any running recording.
 */
package com.brivivia.editvideovoice.activity

import android.Manifest
import android.content.Intent
import android.media.MediaRecorder
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.tools.ToastUtils
import kotlinx.android.synthetic.main.activity_audio_recording.*
import java.io.File
import java.io.IOException

class AudioRecordingActivity : BaseActivity() {

    override fun getLayoutId(): Int {
       return R.layout.activity_audio_recording
    }

    override fun isEvent(): Boolean {
       return false
    }

    //录音权限
    var permissionList: MutableList<String> = mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO)
    /**
     * Non-null exactly while a recording runs: a successful start sets it, and both a stop and a
     * failed prepare set it back to null.
     */
    var recorder: MediaRecorder? = null
    var isRecording = false //是否正在录音

    //录音文件路径
    var outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).path + "/AudioEdit/recorde/"
    /**
     * Full path of the most recent recording; empty until the first start, and that empty value is
     * what cancel passes on if nothing was recorded.
     */
    var outputVoice = ""

    override fun initData() {
        tv_title.text = "录音机"
        // Creates the folder tree up front, so the file path set on the recorder points into an
        // existing directory.
        if (!File(outputPath).exists()) {
            File(outputPath).mkdirs()
        }
    }

    override fun viewListener() {
        //录音取消按钮事件
        tv_cancel!!.setOnClickListener(){
            //录音结束
            if (isRecording) {
                stopRecordAudio()
            }
            // Opens the player with the path under the key "paht" whether or not a recording was
            // made; this screen stays open underneath.
            val intent = Intent(this, ListeningTestActivity::class.java)
            intent.putExtra("paht", outputVoice)
            startActivity(intent)
        }
        image_back.setOnClickListener {
            finish()
        }
        image_start.setOnClickListener {
            // Both storage write and audio recording must be granted; when only some are granted,
            // a toast shows and nothing records.
            XXPermissions.with(this).permission(permissionList).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>?, all: Boolean) {
                    if (!all) {
                        ToastUtils.s(this@AudioRecordingActivity, "请授权相关权限，否则无法正常使用")
                        return
                    }
                    if (isRecording) {
                        //录音完成
                        stopRecordAudio()
                    } else {
                        startRecordAudio(outputPath)
                    }
                }

            })
        }

        //保存按钮事件
        tv_save!!.setOnClickListener{
            // Checks the recorder rather than isRecording; after a stop the recorder is null, so a
            // finished recording is not stopped twice.
            if (recorder != null) {
                stopRecordAudio()
            }
            ToastUtils.s(this, "保存成功")
            finish()
        }

    }

    /**
     * Message 100 shows arg1 as elapsed time and queues another 100 with arg1 + 1 one second
     * later, so the counter ticks 1, 2, 3 and on until message 200 clears every queued message.
     */
    val mHandler : Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val message = Message()
            when (msg.what) {
                100 -> {
                    tv_long!!.text = intToStr(msg.arg1)
                    message.what = 100
                    message.arg1 = msg.arg1 + 1
                    sendMessageDelayed(message, 1000)
                }
                200 -> removeCallbacksAndMessages(null)
            }
        }
    }

    fun selStatus() {
        val message = Message()
        // Starting schedules the first tick one second out with arg1 = 1; stopping sends 200 at
        // once, which is handled before the pending tick is due and removes it.
        if (isRecording) {
            image_start!!.setImageResource(R.mipmap.image_recorde_pause)
            tv_save!!.visibility = View.VISIBLE
            tv_cancel!!.visibility = View.VISIBLE
            message.what = 100
            message.arg1 = 1
            mHandler.sendMessageDelayed(message, 1000)
        } else {
            image_start!!.setImageResource(R.mipmap.image_recorde_start)
            message.what = 200
            mHandler.sendMessage(message)
        }
    }

    /**
     * Formats seconds as mm:ss with two-digit padding: 5 gives "00:05", 42 gives "00:42", and 75
     * gives 75 % 60 = 15 and 75 / 60 = 1, so "01:15". Minutes are not capped, so 6000 gives
     * "100:00".
     */
    fun intToStr(seconds: Int): String {
        var str = ""
        val second: String
        val minute: String
        if (seconds < 10) {
            str = "00:0$seconds"
        } else if (seconds in 10..59) {
            str = "00:$seconds"
        } else if (seconds >= 60) {
            second = (seconds % 60).toString()
            minute = (seconds / 60).toString()
            val secondStr: String = if (second.toInt() < 10) {
                "0$second"
            } else {
                second
            }
            val minuteStr: String = if (minute.toInt() < 10) {
                "0$minute"
            } else {
                minute
            }
            str = "$minuteStr:$secondStr"
        }
        return str
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving while recording stops the recording and frees the microphone.
        if (isRecording) {
            stopRecordAudio()
        }
        mHandler.removeCallbacksAndMessages(null)
    }

    //开始录音
    fun startRecordAudio(outputPath: String) {
        // A leftover recorder is reused; after any stop or failed prepare it is null and a new one
        // is built here.
        if (recorder == null) {
            recorder = MediaRecorder()
        }
        recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder!!.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
        recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        // Each start writes a new file named by the current millisecond time, so earlier
        // recordings are not overwritten.
        outputVoice = outputPath + System.currentTimeMillis() + ".mp3"
        recorder!!.setOutputFile(outputVoice)
        try {
            recorder!!.prepare()
            recorder!!.start()
            // Flipped only after prepare and start succeed, so a failure leaves the screen showing
            // its stopped state.
            isRecording = !isRecording
            selStatus()
        } catch (e: IOException) {
            e.printStackTrace()
            // A recorder that could not be prepared is dropped, so no later stop runs on it.
            recorder!!.release()
            recorder = null
            ToastUtils.s(this, "录音失败")
        }
    }

    //停止录音
    fun stopRecordAudio() {
        if (recorder != null) {
            // Runs stop, then reset, then release. The recorder is then set to null, so the next
            // start builds a new one. Stop fails when nothing was recorded yet; the release
            // still follows.
            try {
                recorder!!.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            recorder!!.reset()
            recorder!!.release()
            recorder = null
            // Flips back to false, since a recorder only exists here while recording, and
            // selStatus then stops the counter.
            isRecording = !isRecording
            selStatus()
        }
    }
}
