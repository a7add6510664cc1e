/*
 * Opens the page given by the "url" intent extra in a WebView and puts the "title" extra on the
 * toolbar. JavaScript and DOM storage are on and all zoom is off. A missing url loads nothing and
 * leaves only the toolbar.
 */
package com.hello.android

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.hello.android.databinding.ActivityWebBinding

class WebActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        binding.webview.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
            }
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
        }

        val title = intent.getStringExtra("title")
        binding.toolbar.title = title

        val url = intent.getStringExtra("url")
        if (url != null) {
            binding.webview.loadUrl(url)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
