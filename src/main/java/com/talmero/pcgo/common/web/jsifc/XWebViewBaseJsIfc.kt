/*
 * Holds the OptListener through which JavaScript interface classes reach the host's WebView, set
 * its title visibility and close it.
 */
package com.talmero.pcgo.common.web.jsifc

import android.webkit.WebView

open class XWebViewBaseJsIfc(val optListener: OptListener) {
    companion object {
        private const val TAG = "XWebViewBaseJsIfc"
    }

    interface OptListener {
        fun setHideTitle(isHideTitle:Boolean)
        fun getWebView():WebView?
        fun onClose()
    }
}
