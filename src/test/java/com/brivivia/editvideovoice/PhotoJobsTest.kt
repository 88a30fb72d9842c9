/*
 * Drives the photo tools of the tools page end to end under Robolectric. Each test taps a tool in
 * MainActivity's list and answers PictureSelector by calling its static result listener. It then
 * waits on the main looper for the AI work, which goes to the AppServer started in setUp, opens
 * PhotoDisposeActivity, saves and compares the gallery copy. The server and the VIP flag are set
 * before MainActivity is built. Input images and checks use ffmpeg and ffprobe, which must be on
 * the PATH.
 */
package com.brivivia.editvideovoice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.brivivia.editvideovoice.activity.ObjectSegActivity
import com.brivivia.editvideovoice.activity.PhotoDisposeActivity
import com.brivivia.editvideovoice.dialog.CommonProgressDialog
import com.brivivia.editvideovoice.dialog.MyProgressDialog
import com.brivivia.editvideovoice.fragment.VideoEditFragment
import com.brivivia.editvideovoice.utils.SPUtil
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The photo tools of the tools page, from the tap through PictureSelector and the AI to the gallery copy. */
@RunWith(RobolectricTestRunner::class)
class PhotoJobsTest {
    /**
     * A new server for each test, stopped in tearDown.
     */
    private lateinit var server: AppServer
    private lateinit var main: MainActivity
    /**
     * AI result files collected by saveResult and deleted after each test.
     */
    private val results = mutableListOf<File>()
    /**
     * A getter, so the external storage directory is read again on every use rather than kept.
     */
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        server = startServer()
        // Written before MainActivity is built, so the flag is already set when the tools run.
        SPUtil.putBoolean(RuntimeEnvironment.getApplication(), "appIsVip", true)
        // setup() takes the activity through create, start and resume, so the tools page is laid
        // out for pick.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Only the AI results are deleted here, not the gallery copies.
        results.forEach { it.delete() }
        server.stop()
    }

    /**
     * The saved video must have a video stream and last 3.0 ± 0.2 s. The only duration= line is
     * the format's, because the stream entries ask for no duration.
     */
    @Test
    fun dynamicPhotoMakesAVideo() {
        pick("动态照片", image())
        val saved = saveResult(main, true)
        assertTrue(saved.name.endsWith(".mp4"))
        val probe = probe(saved)
        assertTrue(probe, probe.contains("codec_type=video"))
        assertEquals(3.0, Regex("duration=([0-9.]+)").find(probe)!!.groupValues[1].toDouble(), 0.2)
    }

    /**
     * "width=64\nheight=48" relies on ffprobe printing width and height on consecutive lines; the
     * result keeps the 64x48 input size.
     */
    @Test
    fun smileWritesAnImage() {
        pick("一键微笑", image())
        assertTrue(probe(saveResult(main, false)).contains("width=64\nheight=48"))
    }

    @Test
    fun aiColourWritesAnImage() {
        pick("AI着色", image())
        assertTrue(probe(saveResult(main, false)).contains("width=64\nheight=48"))
    }

    @Test
    fun objectSegAsksPermissionsThenSegmentsOnItsScreen() {
        val image = image()
        pick("目标分割", image)
        answerPermissions(GRANTED, GRANTED, GRANTED)
        // Unlike the other tools, this one shows a CommonProgressDialog, and it does so only after
        // the permissions are answered.
        val engine = ShadowDialog.getLatestDialog() as CommonProgressDialog
        assertEquals("智能处理中…", engine.findViewById<TextView>(R.id.tv_export_tips).text)
        // Waits for both the dialog closing and the next activity starting, so the intent is read
        // only after the work ended.
        waitFor { !engine.isShowing && shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ObjectSegActivity::class.java.name, intent.component!!.className)
        assertEquals(image.path, intent.getStringExtra("imagePath"))
        // ObjectSegActivity is built from the captured intent, as the platform would start it.
        val seg = Robolectric.buildActivity(ObjectSegActivity::class.java, intent).setup().get()
        // The scan line is animated while segmentation runs.
        assertNotNull(seg.findViewById<ImageView>(R.id.iv_line).animation)
        // Waits until the segmented image is set.
        waitFor { seg.findViewById<ImageView>(R.id.imageView).drawable != null }
        // Passing seg as from skips saveResult's MyProgressDialog checks, which apply to main
        // only.
        val saved = saveResult(seg, false)
        // By the time the result is saved, ObjectSegActivity is finishing.
        assertTrue(seg.isFinishing)
        assertTrue(probe(saved).contains("codec_name=png"))
    }

    /** A picked image gone before the AI reads it: its onError, the dialog closed, getErrorMessage's text shown; nothing opened. */
    @Test
    fun unreadableImageReachesOnError() {
        // The path is handed to the picker but the file no longer exists.
        val broken = image().apply { delete() }
        // single() fails unless exactly one VideoEditFragment is attached.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<VideoEditFragment>().single()
        // 目标分割 is left out: it asks permissions and uses CommonProgressDialog instead.
        for (tool in listOf("动态照片", "一键微笑", "AI着色")) {
            // Resetting before each round means the check below sees this tool's toast.
            ShadowToast.reset()
            pick(tool, broken)
            val dialog = ShadowDialog.getLatestDialog() as MyProgressDialog
            waitFor { !dialog.isShowing }
            assertNull(shadowOf(main).nextStartedActivity)
            // The tool name is only the assertion message; the toast must equal
            // getErrorMessage(1001).
            assertEquals(tool, fragment.getErrorMessage(1001), ShadowToast.getTextOfLatestToast())
        }
        // Pins the text itself, so the loop cannot pass with both sides empty or changed together.
        assertEquals("啊哦~处理异常", fragment.getErrorMessage(1001))
    }

    /** A permission refused: 目标分割 stops with its toast when some were given, silently when none were. */
    @Test
    fun deniedPermissionsStopObjectSeg() {
        // The first round refuses everything, and the second refuses only READ_PHONE_STATE.
        val image = image()
        pick("目标分割", image)
        // With nothing granted no toast appears.
        answerPermissions(DENIED, DENIED, DENIED)
        assertNull(ShadowToast.getLatestToast())
        // A second pick of the same image; pick resets the picker's click timer, so it is not
        // ignored.
        pick("目标分割", image)
        answerPermissions(GRANTED, GRANTED, DENIED)
        assertEquals("获取部分权限成功，但部分权限未正常授予", ShadowToast.getTextOfLatestToast())
        // answerPermissions already took the permission intent, so any remaining started activity
        // would be a new one.
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(ShadowDialog.getLatestDialog() is CommonProgressDialog)
    }

    /** A 64x48 JPEG where the gallery keeps pictures. */
    private fun image(): File {
        // The nanoTime suffix keeps names apart when a test makes more than one image; mkdirs
        // creates DCIM if missing.
        val file = File(storage, "DCIM/pick${System.nanoTime()}.jpg").apply { parentFile!!.mkdirs() }
        // One frame of the lavfi test source at 64x48; the .jpg extension picks the output format.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", "1", file.path)
        return file
    }

    /** Taps the tool on the tools page, checks PictureSelector opened and plays the user's pick of [image]. */
    private fun pick(tool: String, image: File) {
        // PictureSelector ignores an open within 0.8 s of the last and a toast within 1.5 s: a user's pause
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Lets PictureSelector's next toast show.
        toastNext()
        val list = main.findViewById<RecyclerView>(R.id.recycle_video)
        // Scrolling and idling lay out the row with the photo tools, since find only sees attached
        // views.
        list.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        // Finds the label, then climbs to the RecyclerView's direct child, the item view that is
        // clicked.
        var item: View = find(list) { it is TextView && it.text == tool }!!
        while ((item.parent as View) !is RecyclerView) item = item.parent as View
        item.performClick()
        // nextStartedActivity consumes the intent, so later checks see only newer starts.
        val picker = shadowOf(main).nextStartedActivity
        assertEquals(PictureSelectorActivity::class.java.name, picker.component!!.className)
        // Plays the user's choice: one LocalMedia whose realPath is the image.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = image.path }))
        // The AI tools show MyProgressDialog at once; 目标分割 asks permissions first.
        if (tool != "目标分割") assertTrue((ShadowDialog.getLatestDialog() as MyProgressDialog).isShowing)
    }

    /**
     * Depth-first in child order, checking the view itself before its children; returns the first
     * match or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Plays the platform's permission dialog, answering the three permissions 目标分割 asks for. */
    private fun answerPermissions(vararg answers: Int) {
        // Robolectric records the permission request as a started activity with this action.
        val dialog = shadowOf(main).nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.action)
        // The answers are matched to these names by index, so their order is checked exactly.
        val asked = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE), asked.toList())
        // Grants only the permissions answered GRANTED, so later permission checks agree with the
        // result.
        asked.filterIndexed { i, _ -> answers[i] == GRANTED }.forEach { shadowOf(main.application).grantPermissions(it) }
        // Returns the answers as the result of that request intent, with the names and results the
        // platform would send.
        shadowOf(main).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers))
        // Runs the work the result posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for [from] to open PhotoDisposeActivity with the AI's result, saves there and returns the gallery copy. */
    private fun saveResult(from: Activity, isVideo: Boolean): File {
        // Waits up to 60 s for the next activity start, which comes when the AI work is done.
        waitFor(60) { shadowOf(from).peekNextStartedActivity() != null }
        // Only tools started from main use MyProgressDialog; identity, not equality, decides.
        if (from === main) {
            val dialog = ShadowDialog.getLatestDialog() as MyProgressDialog
            assertFalse(dialog.isShowing)
            // The dialog is closed and its progress reads 100%.
            assertEquals("100%", dialog.findViewById<TextView>(R.id.tv_progress).text.toString())
        }
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(PhotoDisposeActivity::class.java.name, intent.component!!.className)
        // The default is the opposite of isVideo, so a missing extra fails the check.
        assertEquals(isVideo, intent.getBooleanExtra("isVideo", !isVideo))
        // The result is recorded so tearDown deletes it.
        val result = File(intent.getStringExtra("path")!!).also { results += it }
        val screen = Robolectric.buildActivity(PhotoDisposeActivity::class.java, intent).setup().get()
        // tvTitleRight is the save action of PhotoDisposeActivity.
        screen.findViewById<View>(R.id.tvTitleRight).performClick()
        assertTrue(screen.isFinishing)
        assertEquals("已保存到系统图库", ShadowToast.getTextOfLatestToast())
        // Videos are expected in Pictures/VideoEditor, images in DCIM/Camera/VideoEditor.
        val dir = if (isVideo) File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VideoEditor")
        else File(storage, "DCIM/Camera/VideoEditor")
        // single() requires the folder to hold only this copy.
        val saved = dir.listFiles()!!.single()
        // The gallery copy must match the AI result byte for byte.
        assertArrayEquals(result.readBytes(), saved.readBytes())
        return saved
    }

    /**
     * default=nw=1 prints key=value lines without section headers, stream entries before the
     * format duration.
     */
    private fun probe(file: File): String =
        run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name,width,height:format=duration",
            "-of", "default=nw=1", file.path)

    /**
     * stderr is merged into the output and read before waitFor, so a full pipe cannot block the
     * process; on a non-zero exit the output becomes the assertion message.
     */
    private fun run(vararg cmd: String): String {
        val process = ProcessBuilder(*cmd).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        assertEquals(out, 0, process.waitFor())
        return out
    }

    /**
     * The answers passed to answerPermissions.
     */
    private companion object {
        const val GRANTED = PackageManager.PERMISSION_GRANTED
        const val DENIED = PackageManager.PERMISSION_DENIED
    }
}
