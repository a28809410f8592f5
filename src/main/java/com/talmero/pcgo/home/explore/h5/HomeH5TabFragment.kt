/*
 * Shows a web page in a tab and lets back presses walk the page's history. The back callback
 * starts disabled. The web client switches it on or off after each history change, based on
 * whether the page can go back. When it is off, the activity's normal back handling runs. The
 * callback is bound to the view lifecycle, and the WebView is resumed, paused and destroyed
 * together with the fragment's view.
 */
package com.talmero.pcgo.home.explore.h5

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import log.Logger

/**
 * A home navigation tab that shows a web page: the URL in the "home_game_mall_h5_url" argument.
 * Back goes back in the page's history first.
 */
class HomeH5TabFragment : Fragment() {
    private var webView: WebView? = null

    /**
     * Disabled at first, so back leaves the tab until the page has history to return to.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            webView?.goBack()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // Enabled only while canGoBack is true. At the first page this is false, so back
                // is passed on.
                backCallback.isEnabled = view.canGoBack()
            }
        }
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        val url = arguments?.getString(KEY_URL).orEmpty()
        Logger.info(TAG, "load url:$url")
        // A missing or empty argument loads nothing and leaves a blank WebView.
        if (url.isNotEmpty()) {
            webView?.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        webView?.destroy()
        // Nulled after destroy, so a later back press or lifecycle call through webView?. does
        // nothing.
        webView = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "HomeH5TabFragment"
        const val KEY_URL = "home_game_mall_h5_url"
    }
}
