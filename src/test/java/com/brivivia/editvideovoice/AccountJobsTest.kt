/*
 * Robolectric tests that drive the app's screens end to end against a local AppServer, which setUp
 * starts and tearDown stops for each test. Screens opened through open are recorded so tearDown
 * can destroy any still alive, and signIn gives tests a signed-in user through the server's WeChat
 * login address. Started screens are taken off Robolectric's queue with nextStarted, and WeChat
 * requests are counted from the SDK's log. The last tests check the rules the jobs rest on:
 * comparing membership times, reading Alipay results, refused server calls and empty input.
 */
package com.brivivia.editvideovoice

import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import appserver.AppServer
import com.alipay.sdk.app.PayTask
import com.brivivia.editvideovoice.activity.AboutActivity
import com.brivivia.editvideovoice.activity.ChangeAnchorActivity
import com.brivivia.editvideovoice.activity.CloseAnAccountActivity
import com.brivivia.editvideovoice.activity.DownNoWaterMarkActivity
import com.brivivia.editvideovoice.activity.FAQActivity
import com.brivivia.editvideovoice.activity.FeedbackActivity
import com.brivivia.editvideovoice.activity.LoginActivity
import com.brivivia.editvideovoice.activity.MemberCenterActivity
import com.brivivia.editvideovoice.activity.PayStatusActivity
import com.brivivia.editvideovoice.activity.SettingActivity
import com.brivivia.editvideovoice.activity.VideoListActivity
import com.brivivia.editvideovoice.activity.WebViewActivity
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.bean.PayResult
import com.brivivia.editvideovoice.dialog.ChangeAnchorDialog
import com.brivivia.editvideovoice.dialog.ContactUsDialog
import com.brivivia.editvideovoice.dialog.OpenVipDialog
import com.brivivia.editvideovoice.fragment.ExternalVoiceFragment
import com.brivivia.editvideovoice.fragment.FileFragment
import com.brivivia.editvideovoice.fragment.NativeVoiceFragment
import com.brivivia.editvideovoice.fragment.VoiceEditFragment
import com.brivivia.editvideovoice.utils.MD5Util
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.TimeUtils
import com.brivivia.editvideovoice.wxapi.WXEntryActivity
import com.brivivia.editvideovoice.wxapi.WXPayEntryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Robolectric builds a new application for each test, so preferences such as isFirst or appToken
 * written by one test start unset in the next.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Each test gets a new server; its port is used to build local media links.
     */
    private lateinit var server: AppServer
    /**
     * A getter rather than a stored value, so each read returns the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds every controller made by open; builders made directly in a test are not added and are
     * not destroyed here.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() {
        // screens that listen on EventBus must leave it, or the next test's events reach them
        opened.forEach { if (!it.get().isDestroyed) it.destroy() }
        server.stop()
    }

    /**
     * The controller is recorded before setup runs its create, start and resume steps; a null
     * intent lets Robolectric build the default one for the class.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** Signs in at the server as the app does after WeChat's reply, and stores the token where the app keeps it. */
    private fun signIn() {
        // Setting doOutput makes HttpURLConnection send a POST with the JSON body below.
        val c = URL(AppUrl.baseUrl + AppUrl.wxLoginUrl).openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("""{"code":"test-user"}""".toByteArray()) }
        // The token must be word characters after access_token; a reply without one stops the test
        // at the !! check.
        val token = Regex("\"access_token\":\"(\\w+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
        // The "SHA256 " prefix is the same form weChatLogin expects the app to store.
        SPUtil.putString(app, "appToken", "SHA256 $token")
    }

    /** Requests the app handed to WeChat's SDK (WeChat's app is absent here, so the SDK logs and drops them). */
    private fun wechatRequests() = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").filter { it.msg.startsWith("sendReq") }

    /**
     * nextStartedActivity removes the intent it returns from the queue, so each call sees the next
     * screen; the !! check fails the test when no screen was started.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity!!

    /**
     * The !! checks in these three helpers make a missing id fail at the lookup, not later.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /** Taps row [position] of a laid-out list. */
    private fun RecyclerView.tap(position: Int) {
        // Rows exist only after layout, so the tap waits until the holder for this position is
        // created.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun firstRunAgreement() {
        // With fresh preferences, opening the login screen shows the agreement dialog at once.
        val login = open(LoginActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val msg = dialog.v<TextView>(R.id.tv_msg)
        val text = msg.text as Spanned
        // Each clickable link in the message must start WebViewActivity; their url extras are
        // collected in the order they appear.
        val urls = text.getSpans(0, text.length, ClickableSpan::class.java).map { link ->
            link.onClick(msg)
            nextStarted().also { assertEquals(WebViewActivity::class.java.name, it.component!!.className) }.getStringExtra("url")!!
        }
        // Exactly two links, with the terms page first and the privacy page second.
        assertEquals(2, urls.size)
        assertTrue(urls[0], urls[0].startsWith(AppUrl.baseUrl + "html/Xieyi.html?channel="))
        assertTrue(urls[1], urls[1].startsWith(AppUrl.baseUrl + "html/yinsi.html?channel="))

        // Agreeing closes the dialog, keeps the login screen open and stores isFirst as false.
        dialog.v<View>(R.id.tv_sure).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(login.isFinishing)
        assertFalse(SPUtil.getBoolean(app, "isFirst", true))
        // The count of shown dialogs is the same after a second start, which proves no new dialog
        // opened.
        val shown = ShadowDialog.getShownDialogs().size
        open(LoginActivity::class.java)
        assertEquals("agreed once: no dialog on the next start", shown, ShadowDialog.getShownDialogs().size)

        // Clearing preferences returns to the first-run state, where cancelling the dialog
        // finishes the login screen and isFirst still reads true.
        SPUtil.clearSp(app)
        val again = open(LoginActivity::class.java)
        ShadowDialog.getLatestDialog().v<View>(R.id.tv_cancel).performClick()
        assertTrue(again.isFinishing)
        assertTrue(SPUtil.getBoolean(app, "isFirst", true))
    }

    @Test
    fun weChatLogin() {
        // isFirst false skips the agreement dialog, so the clicks below reach the login screen.
        SPUtil.putBoolean(app, "isFirst", false)
        val login = open(LoginActivity::class.java)
        // Ticking the agreement first is needed; without it emptyFieldsAreRefused shows no WeChat
        // request is sent.
        login.v<View>(R.id.image_agree).performClick()
        login.v<View>(R.id.ll_login).performClick()
        assertEquals(1, wechatRequests().size)

        // WeChat's app answers at WXEntryActivity, as it does once the user allows the sign-in
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // errCode 0 is the SDK's success code, so WXEntryActivity posts the code as a
        // LoginCodeEvent before it closes.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wechat-code-1" })
        assertTrue(entry.isFinishing)
        waitFor { login.isFinishing }
        // The login screen finishes only after the server exchange stores a token of the form
        // "SHA256 word-characters" and starts MainActivity.
        assertTrue(SPUtil.getString(app, "appToken").matches(Regex("SHA256 \\w+")))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun mainTabsAndStoredMembership() {
        signIn()
        // The wait below passes only once the server's answer has overwritten this stale true
        // value.
        SPUtil.putBoolean(app, "appIsVip", true) // a stale flag: the server's answer replaces it
        val main = open(MainActivity::class.java)
        waitFor { !SPUtil.getBoolean(app, "appIsVip", true) }
        val pager = main.v<ViewPager>(R.id.viewpager)
        val nav = main.v<BottomNavigationView>(R.id.navigation)
        // Three pages, kept in step both ways: me maps to page 2, page 1 selects tool and to_text
        // maps to page 0.
        assertEquals(3, pager.adapter!!.count)
        nav.selectedItemId = R.id.me
        assertEquals(2, pager.currentItem)
        pager.currentItem = 1
        assertEquals(R.id.tool, nav.selectedItemId)
        nav.selectedItemId = R.id.to_text
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun membershipGate() {
        // No sign-in here, so the paid flag is unset and the gate must open.
        val main = open(MainActivity::class.java)
        // The first row of the outer list holds an inner list; its first item is the tool being
        // tapped.
        val firstGroup = main.v<RecyclerView>(R.id.recycle_video).also { waitFor { it.findViewHolderForAdapterPosition(0) != null } }
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycle_item)
        firstGroup.tap(0)
        val gate = ShadowDialog.getLatestDialog()
        assertTrue(gate is OpenVipDialog && gate.isShowing)
        // While the gate dialog is shown, nothing has been started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        gate.v<View>(R.id.tv_sure).performClick()
        assertFalse(gate.isShowing)
        assertEquals(MemberCenterActivity::class.java.name, nextStarted().component!!.className)

        // With the flag set, the same tap skips the dialog and opens VideoListActivity with that
        // tool's type string.
        SPUtil.putBoolean(app, "appIsVip", true) // only a test may make the user paid
        firstGroup.tap(0)
        val tool = nextStarted()
        assertEquals(VideoListActivity::class.java.name, tool.component!!.className)
        assertEquals("人声提取", tool.getStringExtra("type"))
    }

    @Test
    fun memberCenter() {
        signIn()
        val center = open(MemberCenterActivity::class.java)
        // Waits for both the user name from the server and the three packages before checking the
        // screen.
        waitFor { center.v<TextView>(R.id.tv_name).text.startsWith("User") && center.mTcList.size == 3 }
        assertEquals("尚未开通会员权益", center.v<TextView>(R.id.tv_time_vip).text)
        // The first package starts checked; tapping row 2 moves the single check to it.
        assertEquals(listOf(true, false, false), center.mTcList.map { it.is_checked })
        center.v<RecyclerView>(R.id.recycle_vip).tap(2)
        assertEquals(listOf(false, false, true), center.mTcList.map { it.is_checked })
        // Choosing a package does not change the paid flag.
        assertFalse(SPUtil.getBoolean(app, "appIsVip", true))
    }

    @Test
    fun payByWeChatAndAlipay() {
        signIn()
        val center = open(MemberCenterActivity::class.java)
        waitFor { center.mTcList.size == 3 }
        // Row 1 is chosen, which the test expects to show up as produceId 2 after payment.
        center.v<RecyclerView>(R.id.recycle_vip).tap(1)
        // Each pass counts the logged WeChat requests, clicks pay and waits for a new one, then
        // delivers a reply with the given code through WXPayEntryActivity.
        fun payWeChat(replyCode: Int) {
            val sent = wechatRequests().size
            center.v<View>(R.id.ll_wechat_pay).performClick()
            waitFor { wechatRequests().size > sent } // the server's order went on to WeChat
            // WeChat's app answers at WXPayEntryActivity
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
            // A PayResp has the pay command type that WXPayEntryActivity checks, so its errCode is
            // posted as a WxPayChangeEvent.
            entry.onResp(PayResp().apply { errCode = replyCode })
            assertTrue(entry.isFinishing)
        }
        // Code 0 opens PayStatusActivity with payStatus true, and code -1 opens it with payStatus
        // false.
        payWeChat(0)
        assertEquals(2, center.produceId)
        var status = nextStarted()
        assertEquals(PayStatusActivity::class.java.name, status.component!!.className)
        assertTrue(status.getBooleanExtra("payStatus", false))
        payWeChat(-1)
        assertFalse(nextStarted().getBooleanExtra("payStatus", true))
        toastNext()
        // Code -2 shows the cancel toast and starts no screen.
        payWeChat(-2)
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // Alipay (the stand-in) answers that the user cancelled
        ShadowToast.reset()
        toastNext()
        center.v<View>(R.id.ll_alipay).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "支付取消" }
        // Alipay's result reaches the screen's handler; a paid answer shows success
        val handler = MemberCenterActivity::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(center) as Handler
        // Message 100 carries Alipay's result text; status 9000 makes the handler open the success
        // screen.
        handler.sendMessage(Message.obtain(handler, 100, "resultStatus={9000};memo={};result={}"))
        // peek leaves the intent queued, so nextStarted on the next line still receives it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        status = nextStarted()
        assertEquals(PayStatusActivity::class.java.name, status.component!!.className)
        assertTrue(status.getBooleanExtra("payStatus", false))
    }

    @Test
    fun applyVipBanner() {
        signIn()
        val main = open(MainActivity::class.java)
        // The wait ends when the server's answer has stored the user as not paid.
        waitFor { !SPUtil.getBoolean(app, "appIsVip", true) } // the server said: not paid
        toastNext()
        main.v<View>(R.id.image_banner).performClick()
        // Tapping the banner asks the server for membership; its refusal shows this toast and
        // leaves the flag false.
        waitFor { ShadowToast.getTextOfLatestToast() == "No membership could be granted" }
        assertFalse(SPUtil.getBoolean(app, "appIsVip", true))
    }

    @Test
    fun noWatermarkLookupAndDownload() {
        val screen = open(DownNoWaterMarkActivity::class.java)
        // The link points at this test's server, so both the lookup and the download target stay
        // local.
        val link = "http://localhost:${server.port}/media/cat.mp4"
        // The link sits inside surrounding share text, which the screen must pick the address out
        // of.
        screen.v<EditText>(R.id.et_url).setText("看看这个视频 $link 复制打开")
        screen.v<View>(R.id.tv_geturl).performClick()
        // A found video shows the ll_show block, hides ll_zy and sets the title to "cat".
        waitFor { screen.v<View>(R.id.ll_show).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.v<View>(R.id.ll_zy).visibility)
        assertEquals("cat", screen.data!!.text)
        toastNext()
        // Downloading queues one DownloadManager request, shows a toast and closes the screen.
        screen.v<View>(R.id.tv_down).performClick()
        assertEquals("添加下载成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        val request = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(0)
        assertEquals(link, shadowOf(request).uri.toString())
        // The file is saved under DCIM/VideoEdit/watermark on the device storage.
        assertTrue(File(shadowOf(request).destination.path!!).parent!!.endsWith("/DCIM/VideoEdit/watermark"))
    }

    @Test
    fun minePageRows() {
        signIn()
        val main = open(MainActivity::class.java)
        // Page 2 is the mine page; its name field fills only after the server answers.
        main.v<ViewPager>(R.id.viewpager).currentItem = 2
        waitFor { main.mineFragment!!.view?.v<TextView>(R.id.tv_name)?.text?.startsWith("User") == true }
        val page = main.mineFragment!!.requireView()
        assertEquals("尚未开通会员权益", page.v<TextView>(R.id.tv_vip_status).text)
        val rows = page.v<RecyclerView>(R.id.recycle_mine)
        // Earlier starts are cleared so each nextStarted below returns the screen opened by that
        // row.
        shadowOf(app).clearNextStartedActivities()
        // Rows 0, 1, 4 and 5 open screens; row 2 shows ContactUsDialog and row 3 opens a market
        // search for the app's name.
        val opens = listOf(0 to FeedbackActivity::class.java, 1 to FAQActivity::class.java, 4 to AboutActivity::class.java,
            5 to SettingActivity::class.java)
        for ((row, screen) in opens) {
            rows.tap(row)
            assertEquals(screen.name, nextStarted().component!!.className)
        }
        rows.tap(2)
        assertTrue(ShadowDialog.getLatestDialog() is ContactUsDialog)
        rows.tap(3)
        assertEquals("market://search?q=" + app.getString(R.string.app_name), nextStarted().dataString)
        page.v<View>(R.id.image_open_vip).performClick()
        assertEquals(MemberCenterActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun feedbackWithPicture() {
        val screen = open(FeedbackActivity::class.java)
        screen.v<View>(R.id.image_up_image).performClick()
        val picker = nextStarted()
        // the picture picker answers with one chosen (compressed) picture
        val picture = File(app.cacheDir, "shot.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val chosen = LocalMedia().apply { path = picture.path; compressPath = picture.path }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(chosen)))
        // imageUp fills once the upload finishes; the server's copy, named by the last path part,
        // must match byte for byte.
        waitFor { screen.imageUp.isNotEmpty() }
        val stored = server.uploadDir.resolve(screen.imageUp.substringAfterLast('/')).toFile()
        assertTrue(stored.readBytes().contentEquals(picture.readBytes()))

        // The advice radio button sets the feedback type sent with the report.
        screen.v<View>(R.id.rb_advice).performClick()
        screen.v<EditText>(R.id.et_advice).setText("导出再快一点")
        screen.v<EditText>(R.id.et_phone).setText("13800000000")
        toastNext()
        screen.v<View>(R.id.tv_commit).performClick()
        waitFor { screen.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val sent = JSONObject(server.feedbacks.single())
        assertEquals("导出再快一点", sent.getString("infor"))
        assertEquals("建议", sent.getString("type"))
        assertEquals("13800000000", sent.getString("user_phone"))
        assertEquals(screen.imageUp, sent.getString("sys_version"))
    }

    @Test
    fun settings() {
        // A 3 × 1024 byte file in the cache shows as "3KB" and as "0B" after clearing.
        File(app.cacheDir, "old.bin").writeBytes(ByteArray(3 * 1024))
        signIn()
        val settings = open(SettingActivity::class.java)
        assertEquals("3KB", settings.v<TextView>(R.id.tv_hc_size).text)
        toastNext()
        settings.v<View>(R.id.ll_qchc).performClick()
        assertEquals("0B", settings.v<TextView>(R.id.tv_hc_size).text)
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())

        fun confirm() = ShadowDialog.getLatestDialog().v<View>(R.id.tv_sure).performClick()
        fun assertBackAtLogin() {
            val login = nextStarted()
            assertEquals(LoginActivity::class.java.name, login.component!!.className)
            // Logging out restarts LoginActivity as a new task that clears the old one, with the
            // token emptied.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
            assertEquals("", SPUtil.getString(app, "appToken"))
            assertTrue("preferences cleared", SPUtil.getBoolean(app, "isFirst", true))
        }
        // isFirst is set to false first, so reading it back as true proves preferences were wiped.
        SPUtil.putBoolean(app, "isFirst", false)
        settings.v<View>(R.id.tv_logout).performClick()
        confirm()
        assertBackAtLogin()

        // Sign in again so the account-closing path starts from a logged-in state.
        signIn()
        SPUtil.putBoolean(app, "isFirst", false)
        settings.v<View>(R.id.ll_zxzh).performClick()
        assertEquals(CloseAnAccountActivity::class.java.name, nextStarted().component!!.className)
        // The test opens its own CloseAnAccountActivity, since the intent only records the start.
        val close = open(CloseAnAccountActivity::class.java)
        close.v<View>(R.id.tv_zx).performClick()
        toastNext()
        confirm()
        // Closing the account waits for the server, so the test waits for the next screen before
        // checking it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertBackAtLogin()
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutFaqPayStatusWebPage() {
        val about = open(AboutActivity::class.java)
        assertEquals("关于我们", about.v<TextView>(R.id.tv_title).text)
        // Both rows open WebViewActivity; the privacy intent is reused to open the web screen
        // below.
        about.v<View>(R.id.ll_yhxy).performClick()
        assertTrue(nextStarted().getStringExtra("url")!!.startsWith(AppUrl.baseUrl + "html/Xieyi.html"))
        about.v<View>(R.id.ll_yszc).performClick()
        val privacy = nextStarted()

        val web = open(WebViewActivity::class.java, privacy)
        assertEquals("隐私政策", web.v<TextView>(R.id.tv_title).text)
        val url = shadowOf(web.v<WebView>(R.id.webview)).lastLoadedUrl
        assertEquals(privacy.getStringExtra("url"), url)
        // The page is served by the local server and must contain the privacy heading.
        assertTrue(URL(url).readText().contains("<h1>Privacy Policy</h1>"))

        val faq = open(FAQActivity::class.java).v<RecyclerView>(R.id.questionRecycle)
        waitFor { faq.findViewHolderForAdapterPosition(0) != null }
        // The FAQ list has five entries, and each question line begins with the question prefix.
        assertEquals(5, faq.adapter!!.itemCount)
        assertTrue(faq.findViewHolderForAdapterPosition(0)!!.itemView.v<TextView>(R.id.tv_ask).text.startsWith("问："))

        val paid = open(PayStatusActivity::class.java, Intent(app, PayStatusActivity::class.java).putExtra("payStatus", true))
        assertEquals("支付成功", paid.v<TextView>(R.id.tv_status).text)
        // Without the payStatus extra, the screen shows the failure text.
        assertEquals("支付失败", open(PayStatusActivity::class.java).v<TextView>(R.id.tv_status).text)
        paid.v<View>(R.id.tv_back_home).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun screensNothingStartsStillOpen() {
        // The content extra is passed in as the text the screen shows.
        val anchor = open(ChangeAnchorActivity::class.java, Intent(app, ChangeAnchorActivity::class.java).putExtra("content", "你好"))
        assertEquals("切换主播", anchor.v<TextView>(R.id.tv_title).text)
        ChangeAnchorDialog(anchor).apply { show() }.also { assertTrue(it.isShowing) }
        val voice = VoiceEditFragment()
        listOf(voice, FileFragment(), NativeVoiceFragment(), ExternalVoiceFragment()).forEach {
            // commitNow adds each fragment at once, so it is resumed and has a view before the
            // check.
            anchor.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            assertTrue(it.isResumed && it.view != null)
        }
        val tools = voice.requireView().v<RecyclerView>(R.id.recycle_video)
        waitFor { tools.findViewHolderForAdapterPosition(0) != null }
        assertEquals("音频剪辑功能", tools.findViewHolderForAdapterPosition(0)!!.itemView.v<TextView>(R.id.tv_title).text)
    }

    // ---- the rules these jobs rest on ----

    /** Lets requests already sent come back and land on the main looper. */
    private fun settle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun membershipTimeDecidesPaid() {
        // The same pattern TimeUtils parses, so formatted values compare exactly.
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val now = f.format(Date())
        // An end before the start gives 1, one day later (86 400 000 ms) gives 3, and equal values
        // give 2.
        assertEquals("expired: not paid", 1, TimeUtils.getTimeCompareSize(now, "2000-01-01 00:00:00"))
        assertEquals(3, TimeUtils.getTimeCompareSize(now, f.format(Date(System.currentTimeMillis() + 86_400_000))))
        assertEquals(2, TimeUtils.getTimeCompareSize(now, now))
        // An empty string fails to parse and null throws while parsing; the catch turns both into
        // 1.
        assertEquals("unreadable: not paid", 1, TimeUtils.getTimeCompareSize(now, ""))
        assertEquals(1, TimeUtils.getTimeCompareSize(now, null))
    }

    @Test
    fun payResultReadsAlipaysAnswer() {
        // Each field is read from the text between its braces, so an empty memo reads as "".
        val paid = PayResult("resultStatus={9000};memo={};result={paid-order}")
        assertEquals("9000", paid.resultStatus)
        assertEquals("", paid.memo)
        assertEquals("paid-order", paid.result)
        // PayTask here answers every payment with status 6001 and a cancel memo.
        val cancelled = PayResult(PayTask(null).pay("order", true))
        assertEquals("6001", cancelled.resultStatus)
        assertEquals("用户取消", cancelled.memo)
        // Input without resultStatus leaves that field null.
        assertEquals(null, PayResult("").resultStatus)
    }

    @Test
    fun serverRefusalsLeaveTheUserUnpaidAndUnchanged() {
        // a token the server does not know: no user info, no order, the stored flag untouched
        SPUtil.putString(app, "appToken", "SHA256 not-a-token")
        // The server does not know this token, so the user info and the order requests are
        // refused.
        val center = open(MemberCenterActivity::class.java)
        waitFor { center.mTcList.size == 3 }
        center.v<View>(R.id.ll_wechat_pay).performClick()
        center.v<View>(R.id.ll_alipay).performClick()
        open(MainActivity::class.java).v<View>(R.id.image_banner).performClick()
        // settle lets these refused requests come back and run on the main looper before the
        // checks.
        settle()
        assertEquals(null, center.fromJsonData)
        assertTrue(wechatRequests().isEmpty())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The default false passed to getBoolean means the flag must be unset or false.
        assertFalse(SPUtil.getBoolean(app, "appIsVip", false))

        // the lookup is signed as the app signs it; any other signData is refused
        val time = System.currentTimeMillis()
        // signData is the MD5 of the timestamp and the app's key string; the server answers 200 to
        // that signature and 403 to any other.
        fun lookup(sign: String) = URL(AppUrl.baseUrl + AppUrl.getNoWaterMarkUrl + "?url=http://x/a.mp4&timestamp=$time&signData=$sign").readText()
        assertTrue(lookup(MD5Util.encrypt("timestamp=$time&secretKey=YOUR_SECRET_KEY")).startsWith("{\"status\":200"))
        assertTrue(lookup("0123456789abcdef0123456789abcdef").startsWith("{\"status\":403"))
        // a link the server cannot resolve leaves the screen as it was
        val screen = open(DownNoWaterMarkActivity::class.java)
        // An address the server cannot resolve hides the loading dialog and leaves ll_show hidden
        // and data null.
        screen.v<EditText>(R.id.et_url).setText("http://localhost/page.html")
        screen.v<View>(R.id.tv_geturl).performClick()
        waitFor { !screen.loadingDialog!!.isShowing }
        assertEquals(View.GONE, screen.v<View>(R.id.ll_show).visibility)
        assertEquals(null, screen.data)
    }

    @Test
    fun emptyFieldsAreRefused() {
        SPUtil.putBoolean(app, "isFirst", false)
        val login = open(LoginActivity::class.java)
        toastNext()
        // Without ticking the agreement, the login tap only shows a toast and sends nothing to
        // WeChat.
        login.v<View>(R.id.ll_login).performClick()
        assertEquals("请先同意", ShadowToast.getTextOfLatestToast())
        assertTrue(wechatRequests().isEmpty())

        val feedback = open(FeedbackActivity::class.java)
        toastNext()
        // Empty advice shows a toast and keeps the screen open.
        feedback.v<View>(R.id.tv_commit).performClick()
        assertEquals("请输入建议", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)

        val lookup = open(DownNoWaterMarkActivity::class.java)
        toastNext()
        // An empty link shows a toast without opening the loading dialog.
        lookup.v<View>(R.id.tv_geturl).performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertFalse(lookup.loadingDialog!!.isShowing)
        // After settling, no feedback reached the server and no lookup result was stored.
        settle()
        assertTrue(server.feedbacks.isEmpty())
        assertEquals(null, lookup.data)
    }
}
