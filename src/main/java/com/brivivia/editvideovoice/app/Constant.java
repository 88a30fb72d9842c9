/*
 * Holds app-wide constants: two keys, two relative page paths tagged with the device brand, and a
 * builder for request headers that carry the stored token.
 */
package com.brivivia.editvideovoice.app;

import android.content.Context;

import com.brivivia.editvideovoice.utils.PhoneInfoUtils;
import com.brivivia.editvideovoice.utils.SPUtil;
import com.zhouyou.http.model.HttpHeaders;

public class Constant {

    public final static String WEIXIN_KEY = "WEIXIN_APP_ID_PLACEHOLDER";

    public final static String AD_BANNER_CODE = "AD_BANNER_CODE_PLACEHOLDER";

    /**
     * The brand is read and lowercased once, when the class is initialized.
     */
    public static final String YSXY_URL = "html/yinsi.html?channel=" + PhoneInfoUtils.getBrand().toLowerCase();
    public static final String YHXY_URL = "html/Xieyi.html?channel=" + PhoneInfoUtils.getBrand().toLowerCase();

    public static final HttpHeaders headers(Context context) {
        HttpHeaders headers = new HttpHeaders();
        // The token is reread from SPUtil under "appToken" on each call.
        headers.put("Authorization",SPUtil.getString(context, "appToken"));
        return headers;
    }

}
