package com.brivivia.editvideovoice

import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import appserver.AppServer
import com.brivivia.editvideovoice.app.AppUrl
import com.luck.picture.lib.tools.ToastUtils
import com.zhouyou.http.EasyHttp
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Starts the stand-in server on a free port and points the app's server setting (and EasyHttp, set from it at start) at it. */
fun startServer(): AppServer {
    val server = AppServer(0)
    server.start()
    AppUrl.baseUrl = "http://localhost:${server.port}/"
    EasyHttp.getInstance().setBaseUrl(AppUrl.baseUrl)
    return server
}

/** Runs the main looper until [done] holds: callbacks from HTTP, ffmpeg and other workers land there. */
fun waitFor(seconds: Int = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out waiting", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/**
 * Storage as on a device: the public folders (Music, DCIM) inside the external storage, and the file provider's
 * roots, which it keeps for the process, read anew for this test's storage.
 */
fun deviceStorage() {
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** The picture library's toasts skip any shown within 1.5 s of the last, a time kept across tests: let the next one through. */
fun toastNext() = ToastUtils::class.java.getDeclaredField("lastToastTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
