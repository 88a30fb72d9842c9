/*
 * Holds the server base address, read from the system property app.server with a localhost
 * fallback, and the endpoint paths that are resolved against it; MyApplication hands baseUrl to
 * EasyHttp at startup.
 */
package com.brivivia.editvideovoice.app;

/**
 * The app server's address (one setting, system property "app.server") and its endpoints, relative to it.
 */
public class AppUrl {

    /**
     * Read when the class loads; EasyHttp receives the value once, in MyApplication.onCreate.
     */
    public static String baseUrl = System.getProperty("app.server", "http://localhost:8390/");

    public static final String mineUserInfo = "api/user/info";
    public static final String upLoadPic = "api/upload/pic";
    public static final String homeFeedBack = "api/feedback";
    public static final String wxLoginUrl = "api/login/wechat";
    public static final String payGetProductList = "api/pay/products";
    public static final String payIndex = "api/pay/wechat";
    public static final String payAliIndex = "api/pay/alipay";
    public static final String getNoWaterMarkUrl = "api/video/nowatermark";
    public static final String homeAppleVip = "api/vip/apply";

    public static String getMyAccountLogoff() {
        return "api/user/logoff";
    }
}
