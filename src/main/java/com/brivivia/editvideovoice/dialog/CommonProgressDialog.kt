package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog

/**
 * Progress of a long task: a title, a bar with its percentage and a close button that calls
 * onCancel. Title and progress may be set before the dialog is first shown.
 */
class CommonProgressDialog(context: Context?, private val onCancel: () -> Unit) :
    BaseDialog(context!!, 0) {
    private var titleValue = ""
    private var progress = 0
    private var tvTips: TextView? = null
    private var tvProgress: TextView? = null
    private var progressBar: ProgressBar? = null

    fun setTitleValue(title: String) {
        titleValue = title
        tvTips?.text = title
    }

    fun updateProgress(progress: Int) {
        this.progress = progress
        progressBar?.progress = progress
        tvProgress?.text = "$progress%"
    }

    override fun initView() {
        tvTips = findViewById(R.id.tv_export_tips)
        tvProgress = findViewById(R.id.tv_export_progress)
        progressBar = findViewById(R.id.progress_bar)
        setTitleValue(titleValue)
        updateProgress(progress)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCancel() }
    }

    override fun getLayoutId(): Int {
        return R.layout.simple_export_dialog
    }
}
