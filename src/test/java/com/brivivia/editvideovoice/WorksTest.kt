package com.brivivia.editvideovoice

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.brivivia.editvideovoice.fragment.WorksFragment
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The works tab of MainActivity lists the tools' output folders and opens, shares, renames and deletes. */
@RunWith(RobolectricTestRunner::class)
class WorksTest {
    private lateinit var server: AppServer
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private val root: File get() = Environment.getExternalStorageDirectory()
    private val music: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)

    @Before
    fun start() {
        server = startServer()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the list reads each file's length through MediaPlayer: every file plays 2 s here
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        deviceStorage()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun worksOpenShareRenameDelete() {
        val gif = put(root, "DCIM/VideoEdit/gif/1.gif", 1000)
        val mp4 = put(root, "DCIM/VideoEdit/speed/2.mp4", 2000)
        val aac = put(music, "AudioEdit/extract/3.aac", 1000)
        val works = openWorks(2)
        assertEquals(listOf(gif.path, mp4.path), works.workList.map { it.path })

        assertEquals("BigImageActivity" to gif.path, tap(works, 0, null))
        assertEquals("VideoTestActivity" to mp4.path, tap(works, 1, null))
        tap(works, 1, R.id.image_share)
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        assertEquals(Uri.parse("content://com.brivivia.editvideovoice.fileprovider/dcim/VideoEdit/speed/2.mp4"),
            send.getParcelableExtra(Intent.EXTRA_STREAM))

        tab(works, R.id.tv_voice)
        assertEquals("ListeningTestActivity" to aac.path, tap(works, 0, null))
        rename(works, "song")
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        val renamed = File(aac.parent, "song.aac")
        assertTrue(renamed.exists() && !aac.exists())
        assertEquals(renamed.path, works.workList[0].path)

        tap(works, 0, R.id.image_more)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_del).performClick()
        assertFalse(renamed.exists())
        assertTrue(works.workList.isEmpty())
    }

    /** Only files under DCIM/VideoEdit and Music/AudioEdit are listed; an empty new name, or one another file has, is refused. */
    @Test
    fun worksListOnlyOutputFoldersAndRefuseEmptyName() {
        put(root, "DCIM/Camera/x.mp4", 0)
        put(root, "Movies/y.mp4", 0)
        put(music, "z.mp3", 0)
        val video = put(root, "DCIM/VideoEdit/mirror/m.mp4", 1000)
        val audio = put(music, "AudioEdit/recorde/r.wav", 1000)
        val works = openWorks(1)
        assertEquals(listOf(video.path), works.workList.map { it.path })
        tab(works, R.id.tv_voice)
        assertEquals(listOf(audio.path), works.workList.map { it.path })

        rename(works, "")
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("r.wav"), audio.parentFile!!.list()!!.toList())

        val other = put(music, "AudioEdit/recorde/s.wav", 2000)
        rename(works, "s")
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast())
        assertEquals("AudioEdit/recorde/s.wav", other.readText())
        assertEquals("AudioEdit/recorde/r.wav", audio.readText())
    }

    /** A scan that ends after the page is gone is dropped (it would reach no views). */
    @Test
    fun scanEndingAfterThePageIsGone() {
        openWorks(0)
        tab(main.worksFragment!!, R.id.tv_voice)
        main.worksFragment!!.requireView().findViewById<View>(R.id.tv_video).performClick()
        screen.pause().stop().destroy()
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun put(dir: File, path: String, age: Long) = File(dir, path).apply {
        parentFile!!.mkdirs()
        writeText(path)
        setLastModified(System.currentTimeMillis() - age * 1000)
    }

    /** Starts the app's main screen and taps the works tab in the bottom bar. */
    private fun openWorks(videos: Int): WorksFragment {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen.get()
        val works = main.worksFragment!!
        waitFor { works.workList.size == videos } // the scan the page starts when created
        main.findViewById<View>(R.id.tool).performClick()
        waitFor { !works.loadingDialog!!.isShowing }
        return works
    }

    private fun tab(works: WorksFragment, id: Int) {
        works.requireView().findViewById<View>(id).performClick()
        waitFor { !works.loadingDialog!!.isShowing }
    }

    /** Taps a row (or the view [id] in it); for a row, answers the started screen and its file. */
    private fun tap(works: WorksFragment, position: Int, id: Int?): Pair<String, String>? {
        shadowOf(Looper.getMainLooper()).idle()
        val row = works.requireView().findViewById<RecyclerView>(R.id.recycleWorks).findViewHolderForAdapterPosition(position)!!.itemView
        if (id != null) {
            row.findViewById<View>(id).performClick()
            return null
        }
        row.performClick()
        val next = shadowOf(main).nextStartedActivity
        return next.component!!.shortClassName.substringAfterLast('.') to next.getStringExtra("paht")!!
    }

    /** More → rename on the first row, with [name] typed in. */
    private fun rename(works: WorksFragment, name: String) {
        tap(works, 0, R.id.image_more)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cmm).performClick()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(R.id.tv_msg).setText(name)
        toastNext()
        edit.findViewById<View>(R.id.tv_cform).performClick()
    }
}
