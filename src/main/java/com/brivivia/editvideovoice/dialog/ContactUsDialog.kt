/*
 * Contact dialog: each copy button reads the text currently shown in the id view beside it, puts
 * that text on the clipboard as plain text, shows a success toast and closes the dialog.
 */
package com.brivivia.editvideovoice.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog
import com.luck.picture.lib.tools.ToastUtils

/**
 * Customer service: each copy button puts the QQ / WeChat id shown beside it on the clipboard.
 */
class ContactUsDialog(context: Context) : BaseDialog(context, 0) {
    override fun initView() {
    }

    /**
     * Runs from BaseDialog.onCreate after setContentView, so these lookups find the
     * dialog_contact_us views.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.image_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_copy_qq).setOnClickListener {
            // The id is read at tap time from the layout's text, so editing the layout changes
            // what gets copied.
            copy(findViewById<TextView>(R.id.tv_kfqq).text.toString())
        }
        findViewById<TextView>(R.id.tv_copy_wx).setOnClickListener {
            copy(findViewById<TextView>(R.id.tv_kfwx).text.toString())
        }
    }

    private fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("contact", text))
        ToastUtils.s(context, "复制成功")
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_contact_us
    }
}
