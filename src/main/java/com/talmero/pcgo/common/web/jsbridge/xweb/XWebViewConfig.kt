/*
 * Configures a WebView page and ties it to the host lifecycle and to @Subscribe event handlers.
 * onCreate binds the operate listener, registers the JS bridge classes, registers this object with
 * AppLogger, attaches the JS interface observers that accept the url, records a start time and
 * starts sonic. onDestroy unbinds, unregisters and detaches those observers. Dialog close, JS
 * close, a true visibility flag and render crashes all end in viewModel.triggerReload. Page
 * callbacks feed the title and back-icon LiveData and report load events, while pay and push
 * events are relayed into page JavaScript through JsExecutor.
 */
package com.talmero.pcgo.common.web.jsbridge.xweb

import pay.PayFinishAction
import operate.OperateListener
import events.BaseViewProvider
import events.PushEvent
import log.Logger
import utils.ImageLoader
import app.config3.AppLogger
import app.webview.WebViewClientListener
import app.webview.WebViewFileChooser
import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talmero.pcgo.common.web.ext.CrossBridgeTransparentActivity
import com.talmero.pcgo.common.web.jsbridge.JSApi
import com.talmero.pcgo.common.web.jsbridge.game.JSMiniGameApi
import com.talmero.pcgo.common.web.jsifc.XWebViewBaseJsIfc
import com.talmero.pcgo.common.web.jsifc.XWebViewBaseObserver
import com.talmero.pcgo.common.web.jsifc.lingxian.XWebViewLingxianJsIfc
import com.talmero.pcgo.common.web.jsifc.territory.XWebViewTerritoryJsIfc
import com.talmero.view.WebViewConfig
import com.talmero.web.jsbridge.JSBaseApi
import com.dalvenix.core.app.BaseApp
import jsbridge.CloseDialogEvent
import jsbridge.JsBridge
import jsbridge.JsExecutor
import jsbridge.VisibleFlag
import org.greenrobot.eventbus.ThreadMode
import ui.helper.ToastUtils
import web.report.WebReport

class XWebViewConfig(
    val viewModel: XWebViewViewModel,
    private val webViewUrl: String,
    needSonic: Boolean,
) :
    WebViewConfig(webViewUrl, needSonic), DefaultLifecycleObserver {

    /**
     * Both JS interface observers share this callback. Its getWebView gives null when
     * fragmentPresenter is null or its webView is not a WebView, and its close and title-hiding
     * calls go straight to the view model.
     */
    private val jsCallback = object : XWebViewBaseJsIfc.OptListener {
        override fun getWebView(): WebView? {
            return fragmentPresenter?.webView as? WebView
        }

        override fun onClose() {
            viewModel.triggerReload()
        }

        override fun setHideTitle(isHideTitle: Boolean) {
            viewModel.setHideTitle(isHideTitle)
        }
    }
    /**
     * Both observers are built with the config, but onCreate attaches only those whose
     * needLoadJsIfc accepts webViewUrl. onDestroy removes all of them, which does nothing for
     * observers never added.
     */
    private val jsIfcObservers: List<XWebViewBaseObserver> = listOf(
        XWebViewLingxianJsIfc(jsCallback),
        XWebViewTerritoryJsIfc(jsCallback)
    )
    /**
     * onCreate sets this, and onPageFinished logs the time elapsed since then as the load cost.
     */
    private var startTimeMillis = 0L

    override fun prepareView() {
        viewModel.triggerReload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeWebDialogEvent(event: CloseDialogEvent) {
        Logger.info(TAG, "closeWebDialogEvent", 248, "_XWebViewConfig.kt")
        viewModel.triggerReload()
    }

    override fun createWebViewClient(): WebViewFileChooser {
        return object : WebViewFileChooser() {
            override fun onShowFileChooser(
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                // Only the first accepted MIME type is checked. ["image/png","video/mp4"] opens
                // the image picker, while ["video/mp4","image/png"] falls through to false.
                val acceptTypes = fileChooserParams.acceptTypes

                if (acceptTypes.isNotEmpty()) {
                    val type = fileChooserParams.acceptTypes[0]
                    if (type.startsWith("image/")) {
                        val intent = Intent(
                            BaseApp.gContext,
                            CrossBridgeTransparentActivity::class.java
                        ).apply {
                            putExtra(
                                "key_action",
                                1
                            )
                        }
                        // The picker runs through startActivityForResult on the host activity.
                        // This method never calls filePathCallback itself.
                        fragment?.activity?.startActivityForResult(
                            intent,
                            16
                        )
                        return true
                    }
                }

                return false
            }
        }
    }

    override fun createWebChromeClient(): WebViewClientListener<*, *, *> {
        return object : WebViewClientListener<ViewGroup, Any, Any>() {
            /**
             * The counter belongs to this client object, so it starts again from zero only when
             * createWebChromeClient builds a new client.
             */
            var mRenderProcessGoneCount = 0
            override fun onReceivedError(
                webView: ViewGroup,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                WebReport.instance.reportWebEvent("web_webview_onload_fail", "$errorCode $description")
            }

            override fun onPageStarted(view: ViewGroup, url: String?, favicon: Bitmap?) {
                Logger.info(TAG, "onPageStarted", 126, "_XWebViewConfig.kt")
                WebReport.instance.reportWebEvent("web_webview_onload")
            }

            override fun onPageFinished(view: ViewGroup, url: String?) {
                // A missing presenter or title becomes an empty string, so the title LiveData
                // never receives null from here.
                val title = fragmentPresenter?.title ?: ""
                Logger.info(TAG, "onPageFinished cost:${System.currentTimeMillis() - startTimeMillis} title:$title, url:$url", 117, "_XWebViewConfig.kt")
                viewModel.titleLiveData.value = title
                // Each finished page load sets the back icon to true.
                viewModel.backIconLiveData.value = true

                // 埋点
                WebReport.instance.reportWebEvent("web_webview_onload_success")
            }

            /**
             * This overload and the one below both return null, so no request is intercepted and
             * every resource loads normally.
             */
            override fun shouldInterceptRequest(webView: ViewGroup?, url: String?): Any? {
                return null
            }

            override fun shouldInterceptRequest(
                webView: ViewGroup?,
                request: Any?
            ): Any? {
                return null
            }

            override fun onRenderProcessGone(
                view: ViewGroup?,
                detail: RenderProcessGoneDetail?
            ): Boolean {

                Logger.info(TAG, "onRenderProcessGone mRenderProcessGoneCount:$mRenderProcessGoneCount", 160, "_XWebViewConfig.kt")

                // The first render crash raises the count from 0 to 1 and reloads; the second and
                // each later one shows a toast and reloads.
                if (mRenderProcessGoneCount < 1) {
                    mRenderProcessGoneCount++
                    viewModel.triggerReload()
                } else {
                    ToastUtils.showText("render fail, please restart！")
                    viewModel.triggerReload()
                }
                // Returning true marks the render-process loss as handled in both branches.
                return true
            }

            override fun shouldOverrideUrlLoading(view: ViewGroup, url: String?): Boolean {

                val curTargetUrl = fragment?.getCurrentUrl()

                Logger.info(TAG, "shouldOverrideUrlLoading url=$url", 109, "_XWebViewConfig.kt")

                return !curTargetUrl.isNullOrEmpty() && url == curTargetUrl
            }
        }
    }

    override fun onSessionError(canCreate: Boolean, message: String, url: String) {
        super.onSessionError(canCreate, message, url)
        // The superclass runs first. Then canCreate chooses between the begin and finish report
        // events, both carrying the url.
        if (canCreate) {
            WebReport.instance.reportWebEvent("web_webview_oncreate_begin", url)
        } else {
            WebReport.instance.reportWebEvent("web_webview_oncreate_finish", url)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // This bind is paired with the unbind in onDestroy, and onResume and onStop forward to the
        // same listener in between.
        OperateListener.instance.bind()
        //注册js bridge
        JsBridge.registerClasses(
            JSApi::class.java,
            JSMiniGameApi::class.java,
            JSBaseApi::class.java
        )
        AppLogger.registerSafely(this)

        Logger.info(TAG, "webViewUrl=$webViewUrl", 69, "_XWebViewConfig.kt")
        jsIfcObservers.forEach {
            if (it.needLoadJsIfc(webViewUrl)) {
                owner.lifecycle.addObserver(it)
            }
        }
        // The start time is taken just before startSonic, so the logged cost includes sonic
        // start-up and the page load.
        startTimeMillis = System.currentTimeMillis()
        startSonic()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        OperateListener.instance.unbind()
        AppLogger.unregisterSafely(this)

        jsIfcObservers.forEach {
            owner.lifecycle.removeObserver(it)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishOrGoBackEvent(action: VisibleFlag) {
        Logger.info(TAG, "onFinishOrGoBackEvent action:$action", 236, "_XWebViewConfig.kt")
        // A false flag is only logged; only a true flag reloads the page.
        if (action.flag) {
            viewModel.triggerReload()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinishAction(onPayFinishAction: PayFinishAction) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultAction(payCallBackAction: BaseViewProvider) {
        Logger.info(TAG, "onPayResultAction payCallBackAction $payCallBackAction", 224, "_XWebViewConfig.kt")
        // On success the payload is passed to the page callback. On failure the failure callback
        // is called with no arguments.
        if (payCallBackAction.isSuccess) {
            JsExecutor.callJs(fragmentPresenter, "googlePaySuccessCallback", payCallBackAction.payload)
        } else {
            JsExecutor.callJs(fragmentPresenter, "googlePayFailureCallback")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPush(event: PushEvent) {
        Logger.info(TAG, "cmdId = ${event.cmdId}", 254, "_XWebViewConfig.kt")
        JsExecutor.callJs(
            fragmentPresenter,
            "clientDataPush",
            event.cmdId,
            event.data?.let { ImageLoader.encode(it) } ?: ""
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // This forwards to the operate listener only after the lifecycle superclass has run.
        OperateListener.instance.onResume()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        OperateListener.instance.onStop()
    }

    companion object {
        private const val TAG = "XWebViewConfig"
    }
}
