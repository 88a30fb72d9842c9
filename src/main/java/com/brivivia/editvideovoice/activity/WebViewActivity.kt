package com.brivivia.editvideovoice.activity

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity

/**
 * Shows the page at the "url" extra under the "title" extra (agreement and privacy pages).
 */
class WebViewActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title") ?: ""
        val webView = findViewById<WebView>(R.id.webview)
        // Links open inside this screen rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
    }
}
