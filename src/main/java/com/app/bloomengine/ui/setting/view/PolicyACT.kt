/*
 * Opens one of several fixed web documents in a WebView, choosing the page and toolbar title from
 * the "position" intent extra. onCreate clears the WebView's cache and history, enables
 * JavaScript, attaches WVCLient and starts the load with a progress indicator shown. WVCLient
 * hides the indicator when the page finishes or fails, unless the screen was opened with
 * isFromJoin, and a timer hides it three seconds after loading starts in every case. onDestroy
 * stops the load, detaches the WebView from its parent and destroys it.
 */
package com.app.bloomengine.ui.setting.view

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActLicenseBinding
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.Const

class PolicyACT : BaseACT() {

    private lateinit var bind: ActLicenseBinding
    var position: Int = 0
    var isFromJoin: Boolean = false
    /**
     * Reassigned in onCreate before loading; this initial value matches the manual page.
     */
    var url = "https://api.appdocs.example/views/mobile/Manual.html"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.setContentView(this, R.layout.act_license)
        bind.toolbarIncluded.actionTxt.visibility = View.GONE

        // A missing extra defaults to the manual. A position matching none of the four branches
        // keeps the manual URL and title set just below.
        position = intent.getIntExtra("position", Const.POSITION_MANUAL)
        var titleText: String
        url = "https://api.appdocs.example/views/mobile/Manual.html"
        titleText = getString(R.string.title_menual)
        isFromJoin = intent.getBooleanExtra("isFromJoin", false)
        when (position) {
            Const.POSITION_MANUAL -> {
                // The manual alone has a localized variant: a Korean locale gets the default page
                // and any other locale gets the English one.
                url = if (CommonHelper.isCurrentLocaleKo(this)) {
                    "https://api.appdocs.example/views/mobile/Manual.html"
                } else {
                    "https://api.appdocs.example/views/mobile/Manual_en.html"
                }
                titleText = getString(R.string.title_menual)
            }
            Const.POSITION_LICENSE -> {
                url = "https://api.appdocs.example/views/mobile/Licence.html"
                titleText = getString(R.string.title_licence)
            }
            Const.POSITION_PRIVACY -> {
                url = "https://api.appdocs.example/views/mobile/Privacy.html"
                titleText = getString(R.string.privacy_policy)
            }
            Const.POSITION_USE -> {
                url = "https://api.appdocs.example/views/mobile/Terms.html"
                titleText = getString(R.string.terms_of_use)
            }
        }

        setToolbarTitle(titleText)

        // Clearing before the load makes the page be fetched fresh rather than served from cache,
        // and leaves no back history from earlier loads.
        bind.wvPolicy.clearCache(true)
        bind.wvPolicy.clearHistory()
        bind.wvPolicy.settings.javaScriptEnabled = true
        bind.wvPolicy.webViewClient = WVCLient()
        progressShow()
        bind.wvPolicy.loadUrl(url)

        // Hides the progress indicator after 3000 ms whatever the load state. When isFromJoin is
        // set, this timer is the only thing that hides it.
        Handler(this.mainLooper).postDelayed(Runnable {
            progressHide()
        }, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        bind.wvPolicy.stopLoading()
        (bind.wvPolicy.parent as ViewGroup).removeView(bind.wvPolicy)
        bind.wvPolicy.destroy()
    }

    override fun finish() {

        super.finish()
    }


    /**
     * Logs page lifecycle events and hides the progress indicator once loading ends or errors,
     * except in the join flow.
     */
    inner class WVCLient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Log.d("webtrace :: ", "onPageStarted")
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            Log.d("webtrace :: ", "onPageFinished  " + url)
            if(!isFromJoin) {
                progressHide()
            }
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // This callback fires for failing sub-resources as well as the main page, so any
            // resource error also hides the indicator.
            Log.d("webtrace :: ", "onReceivedError" + if (!error.description.isNullOrEmpty()) error.description else "")
            if(!isFromJoin) {
                progressHide()
            }
            super.onReceivedError(view, request, error)
        }
    }
}
