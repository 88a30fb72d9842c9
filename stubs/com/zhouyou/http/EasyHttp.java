// Stand-in for RxEasyHttp's EasyHttp: holds the base URL and starts GET/POST requests.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.request.HttpRequest;

public final class EasyHttp {

    private static final EasyHttp INSTANCE = new EasyHttp();
    private String baseUrl;

    /** Nothing to set up: requests need only the base URL. */
    public static void init(Application app) {
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }
}
