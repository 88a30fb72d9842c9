package com.brivivia.editvideovoice.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brivivia.editvideovoice.dialog.LoadingDialog

import org.greenrobot.eventbus.EventBus

/**
 * Every screen: sets getLayoutId(), then runs initData and viewListener. With isEvent() true the
 * screen receives EventBus events while it exists.
 */
abstract class BaseActivity : AppCompatActivity() {
    var loadingDialog: LoadingDialog? = null

    abstract fun getLayoutId(): Int
    abstract fun isEvent(): Boolean
    abstract fun initData()
    abstract fun viewListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        loadingDialog = LoadingDialog(this)
        if (isEvent()) EventBus.getDefault().register(this)
        initData()
        viewListener()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
