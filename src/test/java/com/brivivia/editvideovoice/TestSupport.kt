package com.brivivia.editvideovoice

import android.os.Looper
import appserver.AppServer
import com.brivivia.editvideovoice.app.AppUrl
import com.zhouyou.http.EasyHttp
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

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
