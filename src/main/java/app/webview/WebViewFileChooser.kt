/*
 * Subclasses decide how to open a chooser. setFilePathCallback must store the WebView's callback
 * before onFileChosen can pass the chosen Uris to it. With no stored callback, the chosen files
 * are only logged.
 */
package app.webview

import log.Logger
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

abstract class WebViewFileChooser {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    abstract fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean

    fun onFileChosen(paths: Array<Uri>) {
        Logger.info("AbsWebViewChromeListener", "onFileChoose select size:${paths.size}", 29, "_AbsWebViewChromeListener.kt")
        this.filePathCallback?.onReceiveValue(paths)
    }

    fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>) {
        this.filePathCallback = filePathCallback
    }
}
