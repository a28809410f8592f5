package com.talmero.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import log.Logger
import webview.WebViewDelegate

/**
 * A web page in a fragment: builds a WebViewLayout, wires the page's WebViewConfig into it (its
 * page-event listener, its file chooser, its Sonic session, and its lifecycle through this
 * fragment's) and loads the url it was made with.
 */
class WebViewFragment : Fragment() {
    private var webConfig: WebViewConfig? = null
    private var webViewLayout: AbsWebViewLayout<*, *, *, *>? = null

    /** The config follows this fragment's lifecycle from now on (from its creation when not yet created). */
    fun setWebConfig(config: WebViewConfig) {
        webConfig?.let { lifecycle.removeObserver(it) }
        webConfig = config
        config.setFragment(this)
        lifecycle.addObserver(config)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = WebViewLayout(requireContext())
        webViewLayout = layout
        layout.stateStub.refreshLayout.isEnabled = arguments?.getBoolean(KEY_PULL_REFRESH) ?: false
        webConfig?.let {
            layout.setWebViewClientListener(it.createWebChromeClient())
            layout.setWebViewChromeClientListener(it.createWebViewClient())
            it.getSonicSession()?.let { sonic -> layout.setSonicHelper(sonic) }
        }
        if (savedInstanceState != null) {
            layout.restoreState(savedInstanceState)
        }
        val url = layout.currentUrl ?: arguments?.getString(KEY_URL)
        Logger.info(TAG, "onCreateView url:$url", 48, "_WebViewFragment.kt")
        layout.setUrlInternal(url, true)
        return layout
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webViewLayout?.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        webViewLayout?.resumeWebView()
    }

    override fun onPause() {
        super.onPause()
        webViewLayout?.pauseWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webViewLayout = null
    }

    /** Loads url now when the page is shown, else when it is. */
    fun loadUrl(url: String?) {
        val layout = webViewLayout
        if (layout != null) {
            layout.setUrlInternal(url, true)
        } else {
            (arguments ?: Bundle().also { arguments = it }).putString(KEY_URL, url)
        }
    }

    fun reload() {
        webViewLayout?.reload()
    }

    /** The url shown, else the one to be loaded. */
    fun getUrl(): String? = getCurrentUrl() ?: arguments?.getString(KEY_URL)

    fun getCurrentUrl(): String? = webViewLayout?.currentUrl

    fun getWebViewLayout(): AbsWebViewLayout<*, *, *, *>? = webViewLayout

    fun getWebViewDelegate(): WebViewDelegate<*, *, *, *>? = webViewLayout?.webViewDelegate

    /** The page's web view behind its delegate (the form the JS bridge and the hosts use). */
    @Suppress("UNCHECKED_CAST")
    fun getWebView(): WebViewDelegate<ViewGroup, Any, Any, Any>? =
        getWebViewDelegate() as WebViewDelegate<ViewGroup, Any, Any, Any>?

    companion object {
        private const val TAG = "WebViewFragment"
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_PULL_REFRESH = "pull_refresh"

        /** A page for url with its title; pullRefresh lets the user pull down to reload. */
        @JvmStatic
        fun newInstance(url: String?, title: String, pullRefresh: Boolean): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_TITLE, title)
                putBoolean(KEY_PULL_REFRESH, pullRefresh)
            }
            return fragment
        }
    }
}
