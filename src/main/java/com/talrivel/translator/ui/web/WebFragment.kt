/*
 * Shows a web page in a WebView, taking the address from the "url" argument, and lets page scripts
 * reach an AndroidXunJS bridge under the name "App". initView calls setUpView, which applies the
 * WebView settings, the progress bar, the download handler and webClient, and initData then loads
 * the address. On each page start, webClient resets its failure flag and sets the bridge's
 * trustedPage flag by comparing the page's scheme and authority with the argument's. A reported
 * error or a missing connection at page finish hides the WebView behind webContainer, and tapping
 * that container reloads the page.
 */
package com.talrivel.translator.ui.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.NetworkUtils
import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.talrivel.translator.R
import com.talrivel.translator.databinding.FragmentWebBinding
import com.talrivel.translator.utils.AndroidXunJS

class WebFragment : BaseFragment<BaseViewModel, FragmentWebBinding> {


    constructor() : super()

    /**
     * The address goes into the arguments bundle under "url", the same key that initData and
     * onPageStarted read, so it is restored when the system recreates the fragment.
     */
    constructor(url: String) : this() {
        val bundle = Bundle()
        bundle.putString("url", url)
        arguments = bundle
    }

    /**
     * Only the URL is handed on, as a browsable VIEW intent, so any app that handles it (normally
     * a browser) performs the download.
     */
    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = android.net.Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Lazy, so requireActivity runs only on first use, from setUpView, once the fragment is
     * attached; calling it earlier would throw.
     */
    private val bridge by lazy { AndroidXunJS(requireActivity()) }

    private fun setUpView() {
        binding.webView.addJavascriptInterface(bridge, "App")
        val webSetting = binding.webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSetting.setSupportZoom(true) // 支持双击放大缩小

        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false
        // With a wide viewport and overview mode together, a page laid out wider than the screen
        // opens zoomed out to fit its width.
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        //设置客户端
        binding.webView.webViewClient = webClient
        //设置进度条
        binding.webView.webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100: 40 shows the bar filled to 40, and only 100 hides
            // it.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {//隐藏进度条
                    binding.loadingBar.visibility = View.GONE
                } else {
                    binding.loadingBar.visibility = View.VISIBLE
                    binding.loadingBar.progress = newProgress
                }
            }
        }
        // The MIME type, content disposition and length are ignored; only the URL is passed to
        // downloadByBrowser.
        binding.webView.setDownloadListener { url: String, _: String?, _: String?, _: String?, _: Long ->
            val url1 = url
            downloadByBrowser(url1)
        }
    }

    /**
     * loadFailed holds state for the current page only: onPageStarted clears it, onReceivedError
     * sets it, and onPageFinished reads it to choose between the error container and the WebView.
     */
    var webClient: WebViewClient = object : WebViewClient() {
        private var loadFailed = false

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Cleared first, so an error on an earlier page does not send this page to the error
            // screen.
            loadFailed = false
            // the device ids go only to pages from the address this screen was opened with
            val page = Uri.parse(url ?: "")
            val own = Uri.parse(arguments?.getString("url") ?: "")
            // Set before any page script can run; the field is volatile because WebView calls
            // JavascriptInterface methods on its own background thread, not on the UI thread.
            bridge.trustedPage = page.scheme == own.scheme && page.authority == own.authority
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            // The flag also makes the later onPageFinished show the error screen rather than
            // reveal the WebView.
            loadFailed = true
            ShowErrorPage()
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Without a network connection the error screen appears even when no error was
            // reported.
            if (!NetworkUtils.isConnected() || loadFailed) {
                ShowErrorPage()
            } else {
                binding.webContainer.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            val url: String = request.url.toString()
            // The prefix covers both http and https, and returning super's result lets the WebView
            // load those itself.
            if (url.startsWith("http")) {
                return super.shouldOverrideUrlLoading(view, request)
            } else {
                // 非http链接交给系统处理
                try {
                    // Other schemes are opened as a VIEW intent by whatever app claims them; if
                    // that throws, the catch falls through to super and the WebView handles the
                    // link itself.
                    val map = Intent("android.intent.action.VIEW",
                        Uri.parse(url))
                    map.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(map)
                    return true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }


    /**
     * Each call replaces the container's click listener with one that reloads the current page.
     */
    fun ShowErrorPage() {
        binding.webView.visibility = View.GONE
        binding.webContainer.visibility = View.VISIBLE
        binding.webContainer.setOnClickListener { reloadFromErrorPage(it) }
    }

    private fun reloadFromErrorPage(view: View) {
        // The reload goes through onPageStarted and onPageFinished again, which then decide afresh
        // whether the error screen or the page is shown.
        binding.webView.reload()
    }

    fun goBack() {
        // Without history the back button does nothing; it never closes the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
    }

    override fun initData() {
        val url = arguments?.getString("url")
        binding.webView.loadUrl(url ?: "")
    }

    override fun initView() {
        setUpView()
        binding.backButton.setOnClickListener {
            goBack()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_web

    companion object {
        /** Entry point for SwitchClickListener (type 6): the error page's reload tap. */
        @JvmStatic
        fun reloadFromErrorPage(fragment: WebFragment, view: View) = fragment.reloadFromErrorPage(view)
    }
}
