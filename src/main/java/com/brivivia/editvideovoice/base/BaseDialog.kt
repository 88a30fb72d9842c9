package com.brivivia.editvideovoice.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window

/**
 * Every dialog: its layout is set when it is first shown (show() runs onCreate), and initView and
 * initListener run right then, so views can be looked up once show() returns.
 */
abstract class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutId())
        initView()
        initListener()
    }
}
