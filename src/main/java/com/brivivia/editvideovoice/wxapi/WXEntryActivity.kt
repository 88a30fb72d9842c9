/*
 * Receives WeChat's answers by passing each incoming intent to the SDK, which calls onReq or
 * onResp on this activity. The class is open so that WXPayEntryActivity can reuse the same intent
 * handling and override only onResp. Each reply ends with finish, so the screen never stays open.
 */
package com.brivivia.editvideovoice.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.event.LoginCodeEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

/**
 * WeChat's reply to the sign-in request: a granted code goes to LoginActivity as LoginCodeEvent.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each instance creates its own API object before any intent is handled; onNewIntent
        // depends on it already being set.
        api = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_KEY)
        // An intent the SDK does not recognise has no callback coming, so the activity closes at
        // once.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent makes later getIntent calls see it instead of the one the
        // activity was created with.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    /**
     * Requests that start in WeChat are not handled here; the screen simply closes.
     */
    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Any other answer, such as a denied or cancelled sign-in or a reply of another type,
        // closes the screen without posting an event.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(LoginCodeEvent(resp.code))
        }
        finish()
    }
}
