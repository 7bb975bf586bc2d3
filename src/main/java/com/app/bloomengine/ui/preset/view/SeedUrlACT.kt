/*
 * Shows a web page in a WebView under a toolbar whose title comes from a string resource, loading
 * the address passed in the launching intent. onCreate sets the WebViewClient before calling
 * loadUrl, so the first page start already reaches the client. The client's callbacks drive
 * BaseACT's progressShow and progressHide. onDestroy stops, detaches and destroys the WebView.
 */
package com.app.bloomengine.ui.preset.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActSeedUrlBinding

class SeedUrlACT : BaseACT() {
    private lateinit var bind: ActSeedUrlBinding
    /**
     * The default value is overwritten in onCreate by the intent's url extra.
     */
    var url: String = "https://api.sample.example/views/mobile/Manual.html"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.setContentView(this, R.layout.act_seed_url)
        bind.toolbarIncluded.actionTxt.visibility = View.GONE
        setToolbarTitle(getString(R.string.title_seed_info))

        // getStringExtra returns null when the extra is absent, and !! then throws, so every
        // caller must put a url extra.
        url = intent.getStringExtra("url")!!

        bind.wvPolicy.webViewClient = WVCLient() // Web client
        bind.wvPolicy.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Loading is stopped and the view is removed from its parent before destroy(), so the
        // destroyed WebView is no longer part of the layout.
        bind.wvPolicy.stopLoading()
        (bind.wvPolicy.parent as ViewGroup).removeView(bind.wvPolicy)
        bind.wvPolicy.destroy()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * progressShow on page start is paired with progressHide on either outcome, a finished page or
     * a reported error.
     */
    inner class WVCLient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            progressShow()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressHide()
            super.onPageFinished(view, url)
        }
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            progressHide()
            super.onReceivedError(view, request, error)
        }

    }
}
