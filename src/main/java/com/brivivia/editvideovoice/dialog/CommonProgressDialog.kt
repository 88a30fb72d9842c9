package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog

/**
 * Progress of a long task: a title (set before show), a bar with its percentage and a close button
 * that calls onCancel.
 */
class CommonProgressDialog(context: Context?, private val onCancel: () -> Unit) :
    BaseDialog(context!!, 0) {
    private var titleValue = ""

    fun setTitleValue(title: String) {
        titleValue = title
    }

    fun updateProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.progress_bar).progress = progress
        findViewById<TextView>(R.id.tv_export_progress).text = "$progress%"
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_export_tips).text = titleValue
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCancel() }
    }

    override fun getLayoutId(): Int {
        return R.layout.simple_export_dialog
    }
}
