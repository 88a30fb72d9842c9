package com.brivivia.editvideovoice.app

import android.app.Application

import com.zhouyou.http.EasyHttp

/**
 * The application: points EasyHttp at the app server and keeps itself for code without a Context.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        EasyHttp.init(this)
        EasyHttp.getInstance().setBaseUrl(AppUrl.baseUrl)
    }

    companion object {
        lateinit var instance: MyApplication
    }
}
