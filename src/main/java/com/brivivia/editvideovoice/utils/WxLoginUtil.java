package com.brivivia.editvideovoice.utils;

import com.brivivia.editvideovoice.app.Constant;
import com.brivivia.editvideovoice.app.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: asks WeChat for an auth code; its reply comes back at wxapi.WXEntryActivity.
 */
public class WxLoginUtil {

    public static void loginWx() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.instance, Constant.WEIXIN_KEY);
        api.registerApp(Constant.WEIXIN_KEY);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }
}
