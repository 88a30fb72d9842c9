/*
 * Exercises VideoListActivity's tools, CoverChangeActivity and VideoTestActivity under Robolectric
 * on real files made by ffmpeg. Each test registers clips in the media store through saved and
 * clip, opens the list with a tool name as its "type" extra, taps a row and waits on the main
 * looper for the status dialog's text. The output is then checked with ffprobe or by sampling
 * frame brightness. Storage permissions are granted before each test. only() requires each output
 * folder to hold exactly one file.
 */
package com.brivivia.editvideovoice

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivia.editvideovoice.activity.CoverChangeActivity
import com.brivivia.editvideovoice.activity.VideoTestActivity
import com.brivivia.editvideovoice.activity.VideoListActivity
import com.brivivia.editvideovoice.dialog.ListDialog
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The video tools of VideoListActivity and the cover change, on clips made by ffmpeg. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    /**
     * The Robolectric application, used for the content resolver, permissions and intents.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()
    /**
     * A getter, so the public Music folder is looked up again on every use.
     */
    private val music: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)

    @Before
    fun grant() {
        // Granted before any activity is built, so the list can read the media store.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun extractAudioKeepsOnlyTheSoundTrack() {
        clip("my clip.mp4") // a space in the path
        // The tool name given as "type" decides what the list's rows do.
        val a = open("提取音频")
        row(a, 0, R.id.tv_voice_type).performClick()
        // result waits for the status dialog and returns its text.
        assertEquals("操作成功", result(a))
        // A single stream of type audio means no video stream was kept.
        assertEquals("audio", probe(only(File(music, "AudioEdit/extract")), "stream=codec_type"))
    }

    @Test
    fun vocalExtractionWritesTheChosenStem() {
        clip("a.mp4")
        val a = open("人声提取")
        row(a, 0, R.id.tv_voice_type).performClick()
        // Confirms the list dialog without moving the wheel, keeping its default item.
        sure()
        assertEquals("操作成功", result(a))
        // the extracted track (stereo) and the vocals separated from it (mono)
        val channels = File(music, "AudioEdit/extract").listFiles()!!.map { probe(it, "stream=channels") }.sorted()
        // Sorted as strings, so the check does not depend on file order.
        assertEquals(listOf("1", "2"), channels)
    }

    @Test
    fun videoToGif() {
        clip("a.mp4")
        val a = open("视频转GIF")
        row(a, 0, R.id.tv_voice_type).performClick()
        assertEquals("操作成功", result(a))
        // The csv line is codec, width and height of the only stream.
        assertEquals("gif,280,606", probe(only(File(root, "DCIM/VideoEdit/gif")), "stream=codec_name,width,height"))
    }

    @Test
    fun formatConversionWritesTheChosenContainer() {
        clip("a.mp4")
        val a = open("格式转换")
        row(a, 0, R.id.tv_voice_type).performClick()
        // The wheel index is zero-based, so 2 is its third item.
        sure(2) // flv
        assertEquals("操作成功", result(a))
        val out = only(File(root, "DCIM/VideoEdit/transform"))
        assertTrue(out.name.endsWith(".flv"))
        assertEquals("flv", probe(out, "format=format_name"))
        // One line per stream: the FLV holds H.264 video and AAC audio.
        assertEquals("h264\naac", probe(out, "stream=codec_name"))
    }

    @Test
    fun mirrorFlipsTheVideo() {
        clip("a.mp4")
        val a = open("翻转镜像")
        row(a, 0, R.id.tv_voice_type).performClick()
        assertEquals("操作成功", result(a))
        val out = only(File(root, "DCIM/VideoEdit/mirror"))
        // Mirroring keeps the 2 s length. After it, the rectangle at x 10..140 must average below
        // 40 and the one at x 180..310 above 210, the reverse of the clip.
        assertEquals(2.0, duration(out), 0.2)
        // the clip is white on the left, black on the right
        assertTrue(mean(out, 10, 10, 140, 220) < 40 && mean(out, 180, 10, 310, 220) > 210)
    }

    @Test
    fun speedChangeShortensTheVideo() {
        clip("a.mp4")
        val a = open("视频变速")
        row(a, 0, R.id.tv_voice_type).performClick()
        // Index 4 is the third of these tests' sure choices; at double speed the 2 s clip becomes
        // about 1 s.
        sure(4) // 2.0
        assertEquals("操作成功", result(a))
        // A 0.25 s tolerance is allowed around the expected 1.0 s.
        assertEquals(1.0, duration(only(File(root, "DCIM/VideoEdit/speed"))), 0.25)
    }

    @Test
    fun spliceJoinsTheTwoChosenVideos() {
        clip("a.mp4")
        clip("b.mp4")
        val a = open("视频拼接")
        // image_choose toggles a row's selection; the counter text shows how many rows are chosen.
        row(a, 0, R.id.image_choose).performClick()
        row(a, 1, R.id.image_choose).performClick()
        assertEquals("已选择2项", a.findViewById<TextView>(R.id.tv_choose_size).text.toString())
        // tv_type starts the splice of the chosen rows.
        a.findViewById<View>(R.id.tv_type).performClick()
        assertEquals("操作成功", result(a))
        // Two 2 s clips joined give 4 s.
        assertEquals(4.0, duration(only(File(root, "DCIM/VideoEdit/splice"))), 0.25)
        // The intermediate pieces in ts are removed after joining.
        assertEquals(0, File(root, "DCIM/VideoEdit/ts").list()!!.size)
    }

    @Test
    fun watermarkPutsThePickedPictureOnTheVideo() {
        clip("a.mp4")
        val a = open("添加水印")
        row(a, 0, R.id.tv_voice_type).performClick()
        // The row opens PictureSelector to pick the mark.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(a).nextStartedActivity.component!!.className)
        val pic = File(root, "Pictures/mark.png").apply { parentFile!!.mkdirs() }
        // A 40x40 black PNG used as the mark.
        ff("-f", "lavfi", "-i", "color=c=black:s=40x40", "-frames:v", "1", pic.path)
        // the user's pick, as the gallery hands it back after compressing
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = pic.path; realPath = pic.path; compressPath = pic.path }))
        // The status dialog reports the outcome once the mark has been applied.
        assertEquals("操作成功", result(a))
        val out = only(File(root, "DCIM/VideoEdit/watermarkAdd"))
        // a 100x100 black mark at (30, 30) on the white half
        assertTrue(mean(out, 40, 40, 120, 120) < 40 && mean(out, 135, 135, 155, 230) > 210)
    }

    @Test
    fun coverChangeWritesTheChosenFrameAsCover() {
        clip("a.mp4")
        // Opening the list with this type makes a row tap start CoverChangeActivity.
        val list = open("封面修改")
        row(list, 0, R.id.tv_voice_type).performClick()
        // Built from the intent the list started, as the platform would.
        val a = Robolectric.buildActivity(CoverChangeActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Waits until the frames are extracted and their adapter is set.
        waitFor(30) { a.coverImageAdapter != null }
        assertTrue(a.mList.size >= 2)
        // Taps the second frame in the list.
        holder(a.findViewById(R.id.recycle_image), 1).performClick()
        // The selection moves from the first frame to the second.
        assertEquals(listOf(false, true), a.mList.take(2).map { it.sel })
        a.findViewById<View>(R.id.tv_save).performClick()
        waitFor(30) { a.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        val out = only(File(root, "DCIM/VideoEdit/cover"))
        // Three streams, each as codec then attached_pic flag: the cover is a PNG stream flagged
        // as an attached picture.
        assertEquals("h264,0\naac,0\npng,1", probe(out, "stream=codec_name:stream_disposition=attached_pic"))
    }

    /** The splice leaves the UI thread free while it cuts, joins the clips in order, and takes no pieces of earlier runs. */
    @Test
    fun spliceTakesOnlyThisRunsPieces() {
        clip("a.mp4")
        clip("c.mp4")
        // The ts folder is created beforehand so it can hold a leftover piece.
        val ts = File(root, "DCIM/VideoEdit/ts").apply { mkdirs() }
        // a 2 s piece left by a failed run
        ff("-f", "lavfi", "-i", "color=s=320x240:r=10:d=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", File(ts, "1.ts").path)
        // The list is opened only after the leftover piece exists.
        val a = open("视频拼接")
        row(a, 0, R.id.image_choose).performClick()
        row(a, 1, R.id.image_choose).performClick()
        a.findViewById<View>(R.id.tv_type).performClick()
        assertTrue(ts.list()!!.size < 3) // the click came back before the cutting ended
        assertEquals("操作成功", result(a))
        // The two 2 s clips give 4 s; joining the leftover 2 s piece too would give about 6 s.
        assertEquals(4.0, duration(only(File(root, "DCIM/VideoEdit/splice"))), 0.25)
    }

    /** First use (no frames folder yet) with a path holding a space; a cover the container cannot hold fails and frees the screen. */
    @Test
    fun coverChangeFirstUseAndFailedSave() {
        // An FLV whose path holds a space, registered like the clips.
        val flv = saved("my clip.flv") {
            ff("-f", "lavfi", "-i", "color=c=black:s=320x240:r=10:d=2", "-f", "lavfi", "-i", "sine=d=2", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", it.path)
        }
        // No frames folder exists before this first use.
        assertFalse(File(root, "DCIM/VideoEdit/image").exists())
        // The extra key is "paht", as CoverChangeActivity reads it.
        val a = Robolectric.buildActivity(CoverChangeActivity::class.java, Intent().putExtra("paht", flv.path)).setup().get()
        waitFor(30) { a.coverImageAdapter != null }
        // This 2 s clip yields exactly two frames to choose from.
        assertEquals(2, a.mList.size)
        // Lets the failure toast through despite earlier toasts.
        toastNext()
        a.findViewById<View>(R.id.tv_save).performClick()
        // The failure is seen only by its toast, so the test waits for that text.
        waitFor(30) { ShadowToast.getTextOfLatestToast() == "操作失败" }
        // After the failure the loading dialog is closed and the screen stays open.
        assertFalse(a.loadingDialog!!.isShowing)
        assertFalse(a.isFinishing)
    }

    /** Play waits for the player to be ready; leaving and coming back (a new surface) keeps it playing. */
    @Test
    fun videoPlayerStartsWhenReadyAndSurvivesANewSurface() {
        val video = clip("a.mp4")
        // Registers the path with the shadow player: 2000 ms long, ready with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(2000, 0))
        val screen = Robolectric.buildActivity(VideoTestActivity::class.java, Intent().putExtra("paht", video.path)).setup()
        val a = screen.get()
        // Robolectric creates no real surface, so the holder's callbacks are called by hand.
        val holder = shadowOf(a.findViewById<SurfaceView>(R.id.mVideoPlaySurfaceview)).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        // The player is a private field, read by reflection.
        val player = VideoTestActivity::class.java.getDeclaredField("mMediaPlayer").apply { isAccessible = true }.get(a) as MediaPlayer
        // a call the player's state does not allow fails, as on a device
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT)
        a.findViewById<View>(R.id.start_and_stop).performClick() // still preparing
        // Idling completes preparation; play must then start on its own.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isPlaying)
        // Destroying and recreating the surface plays leaving and coming back.
        holder.callbacks.forEach { it.surfaceDestroyed(holder); it.surfaceCreated(holder) }
        assertTrue(player.isPlaying)
        // Destroys the activity, ending the test.
        screen.destroy()
    }

    /** A failed ffmpeg run shows the failure, also in the dialog that showed a success before. */
    @Test
    fun failedRunShowsFailure() {
        clip("a.mp4")
        // Text instead of video, so ffmpeg fails on it; its old modification time goes with this
        // file being row 1 below.
        saved("bad.mp4") { it.writeText("not a video"); it.setLastModified(1000) }
        val a = open("提取音频")
        row(a, 0, R.id.tv_voice_type).performClick()
        assertEquals("操作成功", result(a))
        // Dismissed, so result waits for the dialog to be shown again with the new text.
        a.statusDialog!!.dismiss()
        row(a, 1, R.id.tv_voice_type).performClick()
        assertEquals("操作失败", result(a))
        // Only the first run's output remains after the failed second run.
        assertEquals(1, File(music, "AudioEdit/extract").list()!!.size)
    }

    /** Splicing needs chosen videos: choosing and unchoosing counts, and nothing chosen fails. */
    @Test
    fun spliceWithNothingChosenFails() {
        clip("a.mp4")
        val a = open("视频拼接")
        // Tapping the same row twice selects then unselects it, bringing the count back to 0.
        row(a, 0, R.id.image_choose).performClick()
        assertEquals("已选择1项", a.findViewById<TextView>(R.id.tv_choose_size).text.toString())
        row(a, 0, R.id.image_choose).performClick()
        assertEquals("已选择0项", a.findViewById<TextView>(R.id.tv_choose_size).text.toString())
        a.findViewById<View>(R.id.tv_type).performClick()
        assertEquals("操作失败", result(a))
        // A splice with nothing chosen writes no output.
        assertEquals(0, File(root, "DCIM/VideoEdit/splice").list()!!.size)
    }

    /**
     * -y overwrites existing files and -nostdin keeps ffmpeg from reading input; the log is the
     * message on a non-zero exit.
     */
    private fun ff(vararg args: String) {
        val p = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y", "-nostdin") + args).redirectErrorStream(true).start()
        val log = p.inputStream.bufferedReader().readText()
        assertEquals(log, 0, p.waitFor())
    }

    private fun probe(f: File, entries: String): String {
        // csv=p=0 prints bare values, comma-separated, one line per stream or section; trim drops
        // the final newline.
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", f.path).start()
        return p.inputStream.bufferedReader().readText().trim()
    }

    /**
     * The container's duration in seconds.
     */
    private fun duration(f: File) = probe(f, "format=duration").toDouble()

    /** A 2 s 320x240 clip, white left half and black right half, with a stereo 440 Hz sound track, saved through the media store. */
    private fun clip(name: String) = saved(name) {
        // Two generated inputs, picture and 440 Hz sine, each 2 s; -shortest ends at the shorter
        // and -ac 2 makes the sound stereo.
        ff("-f", "lavfi", "-i", "color=c=black:s=320x240:r=10:d=2,drawbox=x=0:y=0:w=160:h=240:color=white:t=fill",
            "-f", "lavfi", "-i", "sine=f=440:d=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-ac", "2", "-shortest", "-f", "mp4", it.path)
    }

    /** Adds a video to the media store, which picks its path; [write] makes the file there. */
    private fun saved(name: String, write: (File) -> Unit): File {
        // The media store chooses the file's path from these values on insert.
        val values = ContentValues()
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name)
        values.put(MediaStore.Video.Media.DURATION, 2000L)
        val uri = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
        // The DATA column gives the path the media store chose.
        val file = app.contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        // The folder may not exist yet.
        file.parentFile!!.mkdirs()
        write(file)
        values.clear()
        // The size is known only after writing, so it is stored by a second update.
        values.put(MediaStore.Video.Media.SIZE, file.length())
        app.contentResolver.update(uri, values, null, null)
        return file
    }

    /** Mean brightness of a rectangle of the first frame. */
    private fun mean(f: File, x0: Int, y0: Int, x1: Int, y1: Int): Int {
        // One byte per pixel in gray raw video, read from ffmpeg's stdout.
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-i", f.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-").start()
        val px = p.inputStream.readBytes()
        var sum = 0L
        // Rows are 320 bytes wide, matching every clip here; for example, pixel (10, 10) is byte
        // 3210.
        for (y in y0 until y1) for (x in x0 until x1) sum += px[y * 320 + x].toInt() and 0xff
        // Integer mean; the rectangle (10, 10)-(140, 220) covers 130 × 210 = 27300 pixels.
        return (sum / ((x1 - x0) * (y1 - y0))).toInt()
    }

    /**
     * setup() takes the list through create, start and resume.
     */
    private fun open(type: String): VideoListActivity {
        val intent = Intent(app, VideoListActivity::class.java).putExtra("type", type)
        return Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
    }

    private fun holder(list: RecyclerView, position: Int): View {
        // Idling lets the RecyclerView bind its rows; the !! fails if the position is not laid
        // out.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun row(a: VideoListActivity, position: Int, id: Int): View =
        holder(a.findViewById(R.id.recycle_video), position).findViewById(id)

    /** Taps "sure" in the open list dialog, after picking the item at [choice] if given. */
    private fun sure(choice: Int? = null) {
        // The latest dialog must be a ListDialog.
        val dialog = ShadowDialog.getLatestDialog() as ListDialog
        // Selects the item at that index in the wheel.
        if (choice != null) dialog.findViewById<WheelView>(R.id.wheelView).performItemClick(null, choice, 0)
        dialog.findViewById<View>(R.id.tv_sure).performClick()
    }

    private fun result(a: VideoListActivity): String {
        // Waits up to 60 s for the status dialog, then reads tv_status.
        waitFor(60) { a.statusDialog!!.isShowing }
        return a.statusDialog!!.findViewById<TextView>(R.id.tv_status).text.toString()
    }

    private fun only(dir: File): File {
        val files = dir.listFiles()!!
        // On failure the file names become the message.
        assertEquals(files.joinToString(), 1, files.size)
        return files[0]
    }
}
