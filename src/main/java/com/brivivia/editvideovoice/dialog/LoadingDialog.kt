/*
 * Shows the loading layout and makes its LoadingView visible when the views are built; it has no
 * listeners.
 */
package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.view.View

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog
import com.mingle.widget.LoadingView

class LoadingDialog(context: Context) : BaseDialog(context, 0) {
    override fun initView() {
        findViewById<LoadingView>(R.id.loadView).visibility = View.VISIBLE
    }

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_loading
    }
}
