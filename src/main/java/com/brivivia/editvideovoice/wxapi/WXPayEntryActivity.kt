package com.brivivia.editvideovoice.wxapi

import com.brivivia.editvideovoice.event.WxPayChangeEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

import org.greenrobot.eventbus.EventBus

/**
 * WeChat's reply to a payment: its errCode (0 paid, -1 failed, -2 cancelled) goes to
 * MemberCenterActivity as WxPayChangeEvent. Receives it the way WXEntryActivity does.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxPayChangeEvent(resp.errCode))
        }
        finish()
    }
}
