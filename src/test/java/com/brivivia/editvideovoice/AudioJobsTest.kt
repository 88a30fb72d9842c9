/*
 * Drives the app's audio tool screens end to end under Robolectric, feeding them real sounds made
 * by the host's ffmpeg from lavfi graphs and checking the files they write with ffprobe and small
 * signal measurements. Each test first makes its inputs with sound(), which registers them in the
 * shadow media store so the tool list shows them in creation order. It then opens a tool with
 * open() and works it through row taps, list dialogs, time pickers and buttons. result() waits for
 * the screen's status dialog, and pcm() decodes the output to 8 kHz mono samples that hz(), amp()
 * and rms() measure. ffmpeg, ffprobe and espeak-ng must be runnable from the test process.
 */
package com.brivivia.editvideovoice

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.media.AudioFormat
import android.media.MediaRecorder
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivia.editvideovoice.activity.AudioRecordingActivity
import com.brivivia.editvideovoice.activity.FadeInOutActivity
import com.brivivia.editvideovoice.activity.ListeningTestActivity
import com.brivivia.editvideovoice.activity.SegmentationActivity
import com.brivivia.editvideovoice.activity.TextToVoiceActivity
import com.brivivia.editvideovoice.activity.VoiceChooseActivity
import com.brivivia.editvideovoice.dialog.ListDialog
import com.brivivia.editvideovoice.dialog.MyProgressDialog
import com.brivivia.editvideovoice.dialog.SucOrErrDialog
import com.brivivia.editvideovoice.utils.PCMToWav
import com.brivivia.editvideovoice.utils.SPUtil
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Audio tools, fade, split, recorder and AI dubbing, on sounds made by ffmpeg. */
@RunWith(RobolectricTestRunner::class)
class AudioJobsTest {
    /**
     * The Robolectric application; every content resolver, permission and shared preference call
     * in these tests goes through it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the public Music directory is looked up at each use; the tools' outputs are
     * checked under its AudioEdit subfolders.
     */
    private val music: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
    /**
     * The toast expected when format conversion or voice change meets an existing output; vocal
     * extraction is checked against a string resource instead.
     */
    private val exists = "文件已存在，请输入新的文件名称。"
    /**
     * Counts the sounds made in the current test; sound() gives each one a modification time one
     * second after the last, e.g. the third sound gets 1_600_000_002_000.
     */
    private var made = 0

    /**
     * Runs before every test, so each screen can read the media store and record without asking;
     * audioListShortNamesAndLateAccess takes storage access away again on purpose.
     */
    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        SPUtil.putBoolean(app, "appIsVip", true) // the tools page lets only members in
        deviceStorage()
    }

    /**
     * Applies every voice of bsList, in list order, to the same 2 s 440 Hz tone; the expected
     * signs follow that order.
     */
    @Test
    fun voiceChangeWritesEachVoice() {
        val src = sound("a.mp3", "sine=f=440:d=2")
        val a = open("变声")
        // 大叔, 萝莉, 女声, 男声, 怪物, 颤音: pitch down, up, up, down, down, kept
        val expected = listOf(-1, 1, 1, -1, -1, 0)
        a.bsList.forEachIndexed { i, voice ->
            row(a, 0, R.id.tv_voice_type).performClick()
            sure(i)
            assertEquals("操作成功", result(a))
            // Dismissed each round so the next result() waits for a fresh showing instead of
            // reading the previous round's dialog at once.
            a.statusDialog!!.dismiss()
            // Each voice writes its own file named from the voice and the source name, so the runs
            // do not meet an existing output.
            val out = File(music, "AudioEdit/sample/$voice-${src.nameWithoutExtension}.mp3")
            assertEquals(2.0, duration(out), 0.15)
            val hz = hz(pcm(out))
            // The pitch is judged against a 15 Hz band around the source: 460 Hz counts as up (1),
            // 420 Hz as down (-1), 440 Hz as kept (0).
            assertEquals("$voice $hz", expected[i], if (hz > 455) 1 else if (hz < 425) -1 else 0)
        }
    }

    /**
     * Choice 0 is expected to give the 440 Hz part and choice 1 the 1000 Hz part, each as a mono
     * file named from tcList.
     */
    @Test
    fun vocalExtractionWritesVocalsOrAccompaniment() {
        // 440 Hz in the centre, 1000 Hz on the sides (left +, right -)
        val src = sound("a.wav", "sine=f=440:d=2[c];sine=f=1000:d=2[s];[c][s]amerge=inputs=2,pan=stereo|c0=0.5*c0+0.5*c1|c1=0.5*c0-0.5*c1")
        val a = open("人声提取")
        for ((i, hz) in listOf(440.0, 1000.0).withIndex()) {
            row(a, 0, R.id.tv_voice_type).performClick()
            sure(i)
            assertEquals("操作成功", result(a))
            a.statusDialog!!.dismiss()
            val out = File(music, "AudioEdit/sample/${a.tcList[i]} - ${src.nameWithoutExtension}.wav")
            assertEquals("1", probe(out, "stream=channels"))
            assertEquals(hz, hz(pcm(out)), 15.0)
        }
    }

    /**
     * Every format in gsList is written to the library's format folder as source name plus
     * extension, and ffprobe must report that same name as the container format.
     */
    @Test
    fun formatConversionWritesEachFormat() {
        val src = sound("a.mp3", "sine=f=440:d=2")
        val a = open("格式转换")
        for ((i, format) in a.gsList.withIndex()) {
            row(a, 0, R.id.tv_voice_type).performClick()
            sure(i)
            assertEquals("操作成功", result(a))
            a.statusDialog!!.dismiss()
            val out = File(FileUtil.getAudioFormatStorageDirectory(app), "${src.nameWithoutExtension}.$format")
            assertEquals(format, probe(out, "format=format_name"))
            assertEquals(2.0, duration(out), 0.1)
        }
    }

    /**
     * The reverse runs straight from the row tap, with no list dialog; apad stretches the 1 s tone
     * to 2 s with trailing silence.
     */
    @Test
    fun reversePlaysTheSoundBackwards() {
        sound("a b.mp3", "sine=f=440:d=1,apad=whole_dur=2") // a space in the path and the name
        val a = open("音频倒放")
        row(a, 0, R.id.tv_voice_type).performClick()
        assertEquals("操作成功", result(a))
        val s = pcm(File(music, "AudioEdit/reverse/倒放a b.mp3"))
        // At 8 kHz the sample count divided by 8000 is the length in seconds, here about 16000
        // samples.
        assertEquals(2.0, s.size / 8000.0, 0.15)
        // loud 1 s then silence, reversed: silence first
        assertTrue(rms(s.copyOfRange(0, 6000)) < 50 && rms(s.copyOfRange(s.size - 6000, s.size)) > 1000)
    }

    /**
     * Rows 0 and 1 are the two files in creation order, so the 1 s 440 Hz file comes first and the
     * expected result is 3 s long.
     */
    @Test
    fun mergeJoinsTwoMp3InListOrder() {
        sound("a b.mp3", "sine=f=440:d=1")
        sound("b.mp3", "sine=f=1000:d=2")
        val a = open("音频合并")
        row(a, 0, R.id.image_choose).performClick()
        row(a, 1, R.id.image_choose).performClick()
        assertEquals("已选择2项", a.findViewById<TextView>(R.id.tv_choose_size).text.toString())
        a.findViewById<View>(R.id.tv_hb).performClick()
        assertEquals("操作成功", result(a))
        val out = only(File(music, "AudioEdit/merge"))
        assertEquals(3.0, duration(out), 0.15)
        val s = pcm(out)
        // Samples 0 to 7000 (0 to 0.875 s) must be the first file and 9000 to 23000 (1.125 to
        // 2.875 s) the second; the stretch around the join at 1 s is skipped.
        assertEquals(440.0, hz(s.copyOfRange(0, 7000)), 15.0)
        assertEquals(1000.0, hz(s.copyOfRange(9000, 23000)), 15.0)
    }

    /**
     * Mixes a 1 s mp3 with a 2 s wav; the output must be an mp3 as long as the longer input.
     */
    @Test
    fun mixLaysTheTwoSoundsTogether() {
        sound("a.mp3", "sine=f=440:d=1")
        sound("b c.wav", "sine=f=1000:d=2")
        val a = open("音频混音")
        row(a, 0, R.id.image_choose).performClick()
        row(a, 1, R.id.image_choose).performClick()
        a.findViewById<View>(R.id.tv_hb).performClick()
        assertEquals("操作成功", result(a))
        val out = only(File(music, "AudioEdit/mixing"))
        assertEquals("mp3", probe(out, "format=format_name"))
        assertEquals(2.0, duration(out), 0.15)
        val s = pcm(out)
        // both tones for the first second, then the longer one alone
        val first = s.copyOfRange(500, 7000)
        // 500 to 7000 is 0.06 to 0.875 s and 9000 to 15000 is 1.125 to 1.875 s, both clear of the
        // end of the shorter tone at 1 s.
        val rest = s.copyOfRange(9000, 15000)
        assertTrue(amp(first, 440.0) > 500 && amp(first, 1000.0) > 500 && amp(rest, 440.0) < 100 && amp(rest, 1000.0) > 500)
    }

    /**
     * The list row only starts FadeInOutActivity; the test builds that screen from the started
     * intent and then works it directly.
     */
    @Test
    fun fadeWritesMp3WithFades() {
        sound("a.mp3", "sine=f=440:d=4")
        val list = open("淡入淡出")
        row(list, 0, R.id.tv_voice_type).performClick()
        val a = Robolectric.buildActivity(FadeInOutActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("00:04", a.findViewById<TextView>(R.id.tv_total_time).text.toString())
        a.findViewById<View>(R.id.start).performClick()
        assertTrue(a.mediaPlayer!!.isPlaying)
        a.findViewById<View>(R.id.start).performClick()
        assertFalse(a.mediaPlayer!!.isPlaying)
        // The play timer is cancelled before the bar is moved by hand, so only the seek below sets
        // the position.
        a.timer!!.cancel()
        val bar = a.findViewById<SeekBar>(R.id.seek_bar)
        bar.progress = 2000
        // Robolectric does not call the listener when progress is set from code, so the release of
        // the bar is sent by hand; idling the looper lets the seek to 2000 ms take effect.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2000, a.mediaPlayer!!.currentPosition)
        a.findViewById<SeekBar>(R.id.seek_bar_in).progress = 1
        a.findViewById<SeekBar>(R.id.seek_bar_out).progress = 1
        a.findViewById<View>(R.id.btn_start).performClick()
        assertEquals("操作成功", result { a.statusDialog })
        // The fade output lands in the same mixing folder as the mix tool.
        val s = pcm(only(File(music, "AudioEdit/mixing")))
        assertEquals(4.0, s.size / 8000.0, 0.15)
        // 14000 to 18000 is 1.75 to 2.25 s, the unfaded middle; the first and last 1600 samples
        // (0.2 s each) must be under a third of its level.
        val middle = rms(s.copyOfRange(14000, 18000))
        assertTrue(rms(s.copyOfRange(0, 1600)) < middle / 3 && rms(s.copyOfRange(s.size - 1600, s.size)) < middle / 3)
    }

    /**
     * Picks 00:01 and 00:03 on the wheels, so the saved split must be 2 s long.
     */
    @Test
    fun splitWritesThePickedStretch() {
        val src = sound("a.mp3", "sine=f=440:d=4")
        val list = open("音频分割")
        row(list, 0, R.id.tv_voice_type).performClick()
        val a = Robolectric.buildActivity(SegmentationActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("00:04", a.findViewById<TextView>(R.id.tv_end_time).text.toString())
        pick(a, R.id.tv_start_time, 1)
        pick(a, R.id.tv_end_time, 3)
        assertEquals("00:01 00:03", a.findViewById<TextView>(R.id.tv_start_time).text.toString() + " " +
            a.findViewById<TextView>(R.id.tv_end_time).text)
        a.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("操作成功", result { a.statusDialog })
        assertEquals(2.0, duration(File(music, "AudioEdit/segmentation/分割-${src.name}")), 0.1)
    }

    @Test
    fun recordThenListenAndShare() {
        // The recording screen starts recording from the microphone into an mp3 under
        // AudioEdit/recorde, the same path as outputVoice.
        val a = Robolectric.buildActivity(AudioRecordingActivity::class.java).setup().get()
        a.findViewById<View>(R.id.image_start).performClick()
        val recorder = shadowOf(a.recorder!!)
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.audioSource)
        val path = recorder.outputPath
        assertTrue(path, path.startsWith(File(music, "AudioEdit/recorde").path + "/") && path.endsWith(".mp3"))
        assertEquals(a.outputVoice, path)
        // 3.5 s of main-looper time moves the on-screen clock to 00:03; the two further seconds
        // after cancelling show that the clock has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("00:03", a.findViewById<TextView>(R.id.tv_long).text.toString())
        // Robolectric's recorder stands for the microphone; the player learns the recording's length here
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3000, 0))
        // Cancelling ends the recording, drops the recorder and starts the listening screen.
        a.findViewById<View>(R.id.tv_cancel).performClick()
        assertNull(a.recorder)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("00:03", a.findViewById<TextView>(R.id.tv_long).text.toString())

        // The listening screen shows the recording's name and length, plays it, saves it with a
        // toast naming the path, and shares it through a chooser.
        val screen = Robolectric.buildActivity(ListeningTestActivity::class.java, shadowOf(a).nextStartedActivity).setup()
        val listen = screen.get()
        assertEquals(File(path).name + " 00:03", listen.findViewById<TextView>(R.id.tv_name).text.toString() + " " +
            listen.findViewById<TextView>(R.id.tv_total_time).text)
        listen.findViewById<View>(R.id.start).performClick()
        assertTrue(listen.mediaPlayer!!.isPlaying)
        listen.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("保存成功，保存到$path", ShadowToast.getTextOfLatestToast())
        listen.findViewById<View>(R.id.image_right).performClick()
        val chooser = shadowOf(listen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND + " audio/*", send.action + " " + send.type)
        // The shared stream is a FileProvider content URI whose path mirrors the file's place
        // under Music.
        assertEquals("content://com.brivivia.editvideovoice.fileprovider/music/AudioEdit/recorde/" + File(path).name,
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // The listening screen is destroyed before the recording screen's save is tapped.
        screen.destroy()

        assertEquals("保存成功", toast(a.findViewById(R.id.tv_save)))
        assertTrue(a.isFinishing)
    }

    /**
     * Language index 2 must set the default speaker shown, and speaker index 1 replaces it.
     */
    @Test
    fun dubbingSpeaksTheTextIntoA16kMonoWav() {
        val a = Robolectric.buildActivity(TextToVoiceActivity::class.java).setup().get()
        a.findViewById<View>(R.id.rl_language).performClick()
        val languages = items(ShadowDialog.getLatestDialog().findViewById(R.id.language_rv))
        assertEquals(listOf("中文(普通话)", "粤语", "英语", "日语"), languages.map { it.findViewById<TextView>(R.id.dubbing_language).text.toString() })
        languages[2].performClick()
        assertEquals("英语 男声", text(a, R.id.languageText) + " " + text(a, R.id.speakerText))
        a.findViewById<View>(R.id.rl_style).performClick()
        val speakers = items(ShadowDialog.getLatestDialog().findViewById(R.id.dubbing_style_rv))
        assertEquals(listOf("男声", "女声", "童声", "低沉男声"), speakers.map { it.findViewById<TextView>(R.id.ai_style).text.toString() })
        speakers[1].performClick()
        assertEquals("女声", text(a, R.id.speakerText))
        val words = "hello world, this is a test of the dubbing"
        a.findViewById<EditText>(R.id.et_msg).setText(words)
        assertEquals("${words.length}/10000", text(a, R.id.tv_text_size))

        val played = AtomicInteger()
        // Counts the bytes every AudioTrack writes, so the test can tell when playback has
        // consumed the speech.
        val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played.addAndGet(data.size) }
        ShadowAudioTrack.addAudioDataListener(listener)
        a.findViewById<View>(R.id.ll_play).performClick()
        val dir = FileUtil.getAudioFormatStorageDirectory(app)
        // After play there is exactly one task, and its wav is named from its key.
        val playWav = File(dir, a.taskTexts.keys.single() + ".wav")
        // Waits until the wav's length is the played bytes plus the 44-byte header, i.e. all of
        // its data has been played.
        waitFor(60) { played.get() > 0 && playWav.length() == played.get() + 44L }
        ShadowAudioTrack.removeAudioDataListener(listener)

        a.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("合成中", text(a, R.id.tv_add))
        waitFor(60) { text(a, R.id.tv_add) == "开始合成" }
        val wav = File(ShadowToast.getTextOfLatestToast())
        // The save adds a second task; the saved wav is the one whose key is not the played one,
        // and the toast carries its path.
        assertEquals(File(dir, a.taskTexts.keys.single { it + ".wav" != playWav.name } + ".wav"), wav)
        assertEquals("pcm_s16le,16000,1", probe(wav, "stream=codec_name,sample_rate,channels"))
        // as long as espeak-ng's own reading of the text
        val ref = File(wav.parent, "ref.wav")
        // espeak-ng reads the same text as a reference; the saved speech must be within 15% of its
        // length, and its level above 300 shows it is not silence.
        assertEquals(0, ProcessBuilder("espeak-ng", "-v", "en-us", "-w", ref.path, words).start().waitFor())
        assertEquals(duration(ref), duration(wav), duration(ref) * 0.15)
        assertTrue(rms(pcm(wav)) > 300)

        // the save let its engine go: the speakers come from a new one
        a.findViewById<View>(R.id.rl_style).performClick()
        assertEquals(4, items(ShadowDialog.getLatestDialog().findViewById(R.id.dubbing_style_rv)).size)
    }

    /** Merge takes two or more mp3; mix takes exactly two. */
    @Test
    fun mergeAndMixChooseRules() {
        // sine=d=1 uses ffmpeg's default frequency; only the file types matter here.
        for (name in listOf("a.mp3", "b.mp3", "c.wav")) sound(name, "sine=d=1")
        val a = open("音频合并")
        row(a, 0, R.id.image_choose).performClick()
        // One file is refused; then an mp3 and a wav together are refused because merge takes mp3
        // only, and nothing is written.
        assertEquals("至少选择两个文件", toast(a.findViewById(R.id.tv_hb)))
        row(a, 2, R.id.image_choose).performClick()
        assertEquals("暂时只支持mp3合并", toast(a.findViewById(R.id.tv_hb)))
        assertEquals(0, File(music, "AudioEdit/merge").list()!!.size)

        val m = open("音频混音")
        row(m, 0, R.id.image_choose).performClick()
        assertEquals("请选择两个音频", toast(m.findViewById(R.id.tv_hb)))
        row(m, 1, R.id.image_choose).performClick()
        // Mix takes exactly two: the third pick is refused with a toast, the count stays at 2 and
        // the sel flags stay true, true, false.
        assertEquals("最多只能选两个", toast(row(m, 2, R.id.image_choose)))
        assertEquals("已选择2项", m.findViewById<TextView>(R.id.tv_choose_size).text.toString())
        assertEquals(listOf(true, true, false), m.voiceNativeList.map { it.sel })
        // Tapping a picked row again unpicks it.
        row(m, 0, R.id.image_choose).performClick()
        assertEquals("已选择1项", m.findViewById<TextView>(R.id.tv_choose_size).text.toString())
        assertEquals(0, File(music, "AudioEdit/mixing").list()!!.size)
    }

    /** A second run onto the same output is refused (1006) and shows the failure. */
    @Test
    fun existingOutputIsRefused() {
        sound("a.mp3", "sine=d=1")
        // Each tool runs twice on the same source with sure()'s default choice, so the second run
        // aims at the file the first wrote.
        for ((type, toast) in listOf("格式转换" to exists, "变声" to exists, "人声提取" to app.getString(R.string.file_exists))) {
            val a = open(type)
            for (run in 1..2) {
                row(a, 0, R.id.tv_voice_type).performClick()
                sure()
                assertEquals(if (run == 1) "操作成功" else "操作失败", result(a))
                a.statusDialog!!.dismiss()
            }
            // Checked after both runs, so the toast read is the one from the refused second run.
            assertEquals(type, toast, ShadowToast.getTextOfLatestToast())
        }
    }

    /** Fade only for mp3; the split needs start <= end <= the length. */
    @Test
    fun fadeAndSplitRefusals() {
        val wav = sound("a.wav", "sine=d=1")
        // Built straight from a path extra, with no list screen in between.
        val fade = Robolectric.buildActivity(FadeInOutActivity::class.java, Intent().putExtra("path", wav.path)).setup().get()
        assertEquals("暂时只支持mp3转换", toast(fade.findViewById(R.id.btn_start)))
        // The refusal must come before any output folder is made.
        assertFalse(File(music, "AudioEdit/mixing").exists())

        val mp3 = sound("b.mp3", "sine=d=4")
        val a = Robolectric.buildActivity(SegmentationActivity::class.java, Intent().putExtra("path", mp3.path)).setup().get()
        pick(a, R.id.tv_start_time, 3)
        pick(a, R.id.tv_end_time, 2)
        assertEquals("开始时间不能大于结束时间", toast(a.findViewById(R.id.tv_save)))
        // 00:05 is past the 4 s source length.
        pick(a, R.id.tv_end_time, 5)
        assertEquals("结束时间不能大于时间文件总时间", toast(a.findViewById(R.id.tv_save)))
        assertEquals(0, File(music, "AudioEdit/segmentation").list()!!.size)
        // The status dialog exists already but must not have been shown by either refusal.
        assertFalse(a.statusDialog!!.isShowing)
    }

    /** Dubbing refuses to start without a language or without text. */
    @Test
    fun dubbingRefusals() {
        val a = Robolectric.buildActivity(TextToVoiceActivity::class.java).setup().get()
        // Speaker, play and save are each refused while no language is picked.
        for (id in listOf(R.id.rl_style, R.id.ll_play, R.id.ll_save)) {
            a.findViewById<View>(id).performClick()
            assertEquals("请选择语言", ShadowToast.getTextOfLatestToast())
        }
        a.findViewById<View>(R.id.rl_language).performClick()
        items(ShadowDialog.getLatestDialog().findViewById(R.id.language_rv))[0].performClick()
        // With a language picked, play and save are refused on empty text; no task is made and the
        // save button keeps its idle text.
        for (id in listOf(R.id.ll_play, R.id.ll_save)) {
            ShadowToast.reset()
            a.findViewById<View>(id).performClick()
            assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        }
        assertEquals("开始合成", text(a, R.id.tv_add))
        assertTrue(a.taskTexts.isEmpty())
    }

    /** The list takes sounds with names under three letters; a list read before access is granted is read again after. */
    @Test
    fun audioListShortNamesAndLateAccess() {
        sound("a.mp3", "sine=d=1")
        // the media store names it just "ab"
        val songs = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Takes the id of the only audio row, the one sound() just inserted.
        val id = app.contentResolver.query(songs, arrayOf(MediaStore.Audio.Media._ID), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }
        app.contentResolver.update(ContentUris.withAppendedId(songs, id),
            ContentValues().apply { put(MediaStore.Audio.Media.DISPLAY_NAME, "ab") }, null, null)
        // A display name of two letters must still be listed.
        assertEquals(listOf("ab"), open("变声").voiceNativeList.map { it.song })

        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = open("变声")
        // With storage access denied, opening the list asks for it, READ_EXTERNAL_STORAGE first.
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0])
        // Made while access is denied, so it can appear only if the list is read again after the
        // grant.
        sound("c.mp3", "sine=d=1") // readable once access is granted
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // An array of zeros reports every permission as granted, since PERMISSION_GRANTED is 0;
        // the list must then hold both sounds.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertEquals(2, items(a.findViewById(R.id.recycle_native)).size)
    }

    /** A split from a picked start with the end left at the full length runs to the end. */
    @Test
    fun splitFromAPickedStartToTheEnd() {
        // The end is left at the full 4 s, so a start of 00:01 must give 3 s.
        val src = sound("a.mp3", "sine=f=440:d=4")
        val a = Robolectric.buildActivity(SegmentationActivity::class.java, Intent().putExtra("path", src.path)).setup().get()
        pick(a, R.id.tv_start_time, 1)
        a.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("操作成功", result { a.statusDialog })
        assertEquals(3.0, duration(File(music, "AudioEdit/segmentation/分割-${src.name}")), 0.1)
    }

    /** A fade or split that ffmpeg cannot do shows the failure and takes its progress away. */
    @Test
    fun failedFadeAndSplitCloseTheirProgress() {
        // The file keeps its media store row and player info, but its content is text, so ffmpeg
        // fails on it.
        val bad = sound("a.mp3", "sine=d=4").apply { writeText("not a sound") }
        val fade = Robolectric.buildActivity(FadeInOutActivity::class.java, Intent().putExtra("path", bad.path)).setup().get()
        fade.findViewById<View>(R.id.btn_start).performClick()
        assertEquals("操作失败", result { fade.statusDialog })
        val split = Robolectric.buildActivity(SegmentationActivity::class.java, Intent().putExtra("path", bad.path)).setup().get()
        split.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("操作失败", result { split.statusDialog })
        // No progress dialog of either screen may still be showing after its failure.
        assertTrue(ShadowDialog.getShownDialogs().none { it is MyProgressDialog && it.isShowing })
    }

    /** Leaving the fade or split screen ends its player, its timers (one at a time) and a split still running. */
    @Test
    fun leavingFadeOrSplitEndsPlaybackAndRuns() {
        val mp3 = sound("a.mp3", "sine=d=4")
        val fadeScreen = Robolectric.buildActivity(FadeInOutActivity::class.java, Intent().putExtra("path", mp3.path)).setup()
        val fade = fadeScreen.get()
        val player = fade.mediaPlayer!!
        // Checks that a second play cancels the first play's timer; the remaining timer must be
        // cancelled by leaving the screen.
        playPausePlay(fade) { fade.timer }
        fadeScreen.pause().stop().destroy()
        // The shadow player reaches END only once the screen has released it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertCancelled(fade.timer!!)

        val splitScreen = Robolectric.buildActivity(SegmentationActivity::class.java, Intent().putExtra("path", mp3.path)).setup()
        val split = splitScreen.get()
        playPausePlay(split) { split.timer }
        // The split is started and the screen left at once; the test then waits until no thread
        // named RxFFmpeg is left.
        split.findViewById<View>(R.id.tv_save).performClick()
        splitScreen.pause().stop().destroy()
        waitFor(60) { Thread.getAllStackTraces().keys.none { it.name == "RxFFmpeg" } }
        // After that, no status dialog may be showing, yet the split's output file is expected to
        // exist.
        assertFalse(split.statusDialog!!.isShowing)
        assertTrue(File(music, "AudioEdit/segmentation/分割-${mp3.name}").exists())
    }

    /** Leaving while recording stops the recorder and its clock; leaving while dubbing ends the speech. */
    @Test
    fun leavingRecorderOrDubbingEndsTheirWork() {
        val screen = Robolectric.buildActivity(AudioRecordingActivity::class.java).setup()
        val a = screen.get()
        a.findViewById<View>(R.id.image_start).performClick()
        val recorder = shadowOf(a.recorder!!)
        // The back button is tapped while recording, before the screen is destroyed.
        a.findViewById<View>(R.id.image_back).performClick()
        screen.pause().stop().destroy()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
        // No message with what 100 may be left queued on the screen's handler.
        assertFalse(a.mHandler.hasMessages(100))

        val dubbing = Robolectric.buildActivity(TextToVoiceActivity::class.java).setup()
        val d = dubbing.get()
        d.findViewById<View>(R.id.rl_language).performClick()
        items(ShadowDialog.getLatestDialog().findViewById(R.id.language_rv))[2].performClick()
        d.findViewById<EditText>(R.id.et_msg).setText("hello world")
        // Saving starts the speech, and the screen is destroyed right after.
        d.findViewById<View>(R.id.ll_save).performClick()
        dubbing.pause().stop().destroy()
        Thread.sleep(3000)
        shadowOf(Looper.getMainLooper()).idle()
        // After 3 s and an idle main looper, no wav may be in the format folder.
        assertEquals(emptyList<String>(), File(FileUtil.getAudioFormatStorageDirectory(app)).list()!!.filter { it.endsWith(".wav") })
    }

    /** PCMToWav puts the 44-byte RIFF header before the samples, from Android's format constants. */
    @Test
    fun pcmToWavHeader() {
        val dir = File(app.cacheDir, "wav").apply { mkdirs() }
        // 3200 bytes of samples in a repeating 0 to 6 pattern, so the data can be compared byte
        // for byte.
        val pcm = File(dir, "a.pcm").apply { writeBytes(ByteArray(3200) { (it % 7).toByte() }) }
        val wav = File(dir, "a.wav").path
        assertEquals(wav, PCMToWav.convertWaveFile(pcm.path, wav, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT))
        val b = File(wav).readBytes()
        val h = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF WAVE fmt  data", listOf(0, 8, 12, 36).joinToString(" ") { String(b, it, 4) })
        // RIFF size 3236 is 3200 + 36; then the fmt chunk size 16, the rate 16000, the byte rate
        // 16000 × 1 channel × 2 bytes = 32000, and the data size 3200.
        assertEquals(listOf(3236, 16, 16000, 32000, 3200), listOf(4, 16, 24, 28, 40).map { h.getInt(it) })
        // Format 1 is PCM, then 1 channel, a block of 2 bytes and 16 bits per sample.
        assertEquals(listOf<Short>(1, 1, 2, 16), listOf(20, 22, 32, 34).map { h.getShort(it) })
        assertTrue(pcm.readBytes().contentEquals(b.copyOfRange(44, b.size)))
        assertEquals("pcm_s16le,16000,1", probe(File(wav), "stream=codec_name,sample_rate,channels"))
        val stereo = File(dir, "b.wav").path
        // Stereo 8-bit must read back as unsigned 8-bit with 2 channels.
        PCMToWav.convertWaveFile(pcm.path, stereo, 8000, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_8BIT)
        assertEquals("pcm_u8,8000,2", probe(File(stereo), "stream=codec_name,sample_rate,channels"))
        // A missing PCM file gives an empty string instead of the output path.
        assertEquals("", PCMToWav.convertWaveFile(File(dir, "none.pcm").path, File(dir, "c.wav").path, 16000, 16, 2))
    }

    /** A sound from ffmpeg's lavfi graph, registered in the media store (which names its file) and known to the player. */
    private fun sound(name: String, graph: String): File {
        val tmp = File(app.cacheDir, name)
        // ffmpeg picks the output format from the file name's extension; -y overwrites and
        // -nostdin keeps it from waiting on input.
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-y", "-nostdin", "-filter_complex", graph, tmp.path)
            .redirectErrorStream(true).start()
        // On failure, the assertion message carries ffmpeg's merged output.
        assertEquals(p.inputStream.bufferedReader().readText(), 0, p.waitFor())
        val ms = (duration(tmp) * 1000).toInt()
        // The insert records name, length and size under Music/src; the store then chooses the
        // file's path, which the DATA query reads back.
        val uri = app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, name)
            put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/src")
            put(MediaStore.Audio.Media.DURATION, ms)
            put(MediaStore.Audio.Media.SIZE, tmp.length())
        })!!
        val f = app.contentResolver.query(uri, arrayOf(MediaStore.Audio.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        tmp.copyTo(f)
        tmp.delete()
        // Spaced one second apart so lists sorted by time show the sounds in creation order.
        f.setLastModified(1_600_000_000_000L + 1000L * made++) // listed oldest first
        // The shadow player can prepare the file only once its length is registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.path), ShadowMediaPlayer.MediaInfo(ms, 0))
        return f
    }

    private fun open(type: String): VoiceChooseActivity {
        // The type extra is the tool's name, which picks the tool the list screen runs.
        val intent = Intent(app, VoiceChooseActivity::class.java).putExtra("type", type)
        return Robolectric.buildActivity(VoiceChooseActivity::class.java, intent).setup().get()
    }

    /** The toast a tap shows. The toast helper drops a toast within 1.5 s of the last: each tap here comes later. */
    private fun toast(v: View): String {
        toastNext()
        // Clears earlier toasts so the text read is the one this tap shows.
        ShadowToast.reset()
        v.performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun items(list: RecyclerView): List<View> {
        // Idles the main looper so the adapter has bound its rows; a position with no laid-out
        // holder fails on the !! below.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun row(a: VoiceChooseActivity, position: Int, id: Int): View =
        items(a.findViewById(R.id.recycle_native))[position].findViewById(id)

    /** Taps "sure" in the open list dialog, after picking the item at [choice] if given. */
    private fun sure(choice: Int? = null) {
        val dialog = ShadowDialog.getLatestDialog() as ListDialog
        // A wheel click on the index selects that item before sure is tapped; with no choice, the
        // wheel's current item is kept.
        if (choice != null) dialog.findViewById<WheelView>(R.id.wheelView).performItemClick(null, choice, 0)
        dialog.findViewById<View>(R.id.tv_sure).performClick()
    }

    /** Plays, pauses and plays again: the second play cancels the first play's timer. */
    private fun playPausePlay(a: android.app.Activity, timer: () -> Timer?) {
        val play = a.findViewById<View>(R.id.start)
        // The first tap plays and makes a timer, the second pauses, and the third plays again and
        // must cancel the first timer.
        play.performClick()
        val first = timer()!!
        play.performClick()
        play.performClick()
        assertCancelled(first)
    }

    private fun assertCancelled(timer: Timer) {
        // A cancelled java.util.Timer throws IllegalStateException on schedule, so the throw
        // proves the cancel.
        assertThrows(IllegalStateException::class.java) { timer.schedule(object : TimerTask() { override fun run() {} }, 0) }
    }

    /** Opens the time picker of [label] and picks 00:[second]. */
    private fun pick(a: android.app.Activity, label: Int, second: Int) {
        a.findViewById<View>(label).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePicker
        (picker.wheelLayout.getChildAt(2) as WheelView).performItemClick(null, second, 0)
        picker.dismiss()
    }

    private fun result(a: VoiceChooseActivity) = result { a.statusDialog }

    /** The text of a screen's status dialog, once it shows. */
    private fun result(status: () -> SucOrErrDialog?): String {
        // Waits until the dialog shows, then reads its status text.
        waitFor(60) { status()!!.isShowing }
        return status()!!.findViewById<TextView>(R.id.tv_status).text.toString()
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun only(dir: File): File {
        val files = dir.listFiles()!!
        // Exactly one file must be present; the message lists whatever was found.
        assertEquals(files.joinToString(), 1, files.size)
        return files[0]
    }

    private fun probe(f: File, entries: String): String {
        // csv=p=0 prints only the values, comma separated, e.g. pcm_s16le,16000,1; trim drops the
        // trailing newline.
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", f.path).start()
        return p.inputStream.bufferedReader().readText().trim()
    }

    /**
     * The container's duration in seconds, parsed from ffprobe's text.
     */
    private fun duration(f: File) = probe(f, "format=duration").toDouble()

    /** The file decoded to 8 kHz mono samples. */
    private fun pcm(f: File): ShortArray {
        // Decodes to raw signed 16-bit little-endian mono at 8 kHz on standard output; everything
        // is read before waiting on the process.
        val p = ProcessBuilder("ffmpeg", "-v", "quiet", "-i", f.path, "-f", "s16le", "-ac", "1", "-ar", "8000", "-").start()
        val b = p.inputStream.readBytes()
        p.waitFor()
        // The low byte is masked to unsigned and the high byte keeps its sign through shl, e.g.
        // bytes 0x00, 0xFF give -256.
        return ShortArray(b.size / 2) { ((b[2 * it].toInt() and 0xff) or (b[2 * it + 1].toInt() shl 8)).toShort() }
    }

    /** Main frequency from the rising zero crossings of 8 kHz samples. */
    private fun hz(s: ShortArray) = (1 until s.size).count { s[it - 1] < 0 && s[it] >= 0 } * 8000.0 / s.size

    /** Amplitude of the [f] Hz component of 8 kHz samples. */
    private fun amp(s: ShortArray, f: Double): Double {
        // re and im accumulate the correlation of the samples with a cosine and a sine at f.
        var re = 0.0
        var im = 0.0
        s.forEachIndexed { i, v -> re += v * cos(2 * PI * f * i / 8000); im += v * sin(2 * PI * f * i / 8000) }
        // Scaled by 2/n, so a sine of peak A spanning whole cycles gives about A.
        return 2 * sqrt(re * re + im * im) / s.size
    }

    /**
     * Root mean square of the samples: near 0 for silence, about 0.707 of the peak for a sine.
     */
    private fun rms(s: ShortArray) = sqrt(s.sumOf { it.toDouble() * it } / s.size)
}
