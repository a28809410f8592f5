/*
 * Exposes two methods to JavaScript running in the page of the given WebView. One opens a
 * full-screen image viewer over a list of image URLs, and the other hands a deeplink to the app
 * router. showImageListView splits the joined URL string and drops inline base64 data URIs. It
 * then works out which entry was tapped and launches ZoomImageActivity with the WebView's context.
 */
package com.talmero.pcgo.dynamic.javainterface

import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.talmero.pcgo.dynamic.zoom.ZoomImageActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.util.DontProguardClass
import log.Logger
import app.navigation.RouterHelper

@DontProguardClass
class DynamicDetailJavaInterface(private val webView: WebView) {
    companion object {
        private const val TAG = "DynamicDetailJavaInterface"
    }

    /**
     * True only for non-empty strings that start with one of three data-URI prefixes (png, jpg or
     * the wildcard image type); other data URIs such as jpeg or gif return false and are kept in
     * the list.
     */
    private fun isBase64Image(imageUrl: String): Boolean {
        return !TextUtils.isEmpty(imageUrl) && (
                imageUrl.startsWith("data:image/png;base64,")
                        || imageUrl.startsWith("data:image/*;base64,")
                        || imageUrl.startsWith("data:image/jpg;base64,")
                )
    }

    /**
     * @param index 当前点击图片所在位置
     * @param indexUrl 当前点击图片链接
     * @param imageUrlList 请求的图片链接列表，用@|@字符拆分
     */
    @JavascriptInterface
    fun showImageListView(index: String, indexUrl: String, imageUrlList: String) {
        Logger.info(TAG, "showImageListView index=$index", 25, "_DynamicDetailJavaInterface.kt")
        // Entries are separated by the literal token @|@; an empty input still yields one empty
        // entry, which isBase64Image does not reject, so it is kept.
        val list = imageUrlList.split("@|@")
        val allList = ArrayList<String>()
        for (url in list) {
            if (!isBase64Image(url)) {
                allList.add(url)
            } else {
                Logger.info(TAG, "isBaseImage=$url", 32, "_DynamicDetailJavaInterface.kt")
            }
        }
        if (allList.isEmpty()) {
            return
        }
        // An unparseable index leaves pos at 0 and falls through to the range and URL checks
        // below.
        var pos = 0
        try {
            pos = index.toInt()
        } catch (e: Exception) {
            Logger.error(TAG, "showImageListView parser index error", e, 42, "_DynamicDetailJavaInterface.kt")
        }
        // The numeric index is used as is only when it is in range and points at indexUrl;
        // otherwise indexUrl is searched for. For example, index 5 with three kept URLs falls back
        // to the position of indexUrl, or 0 if it is absent. Dropped base64 entries shift
        // positions, and this lookup corrects for that.
        if (pos < 0 || pos >= allList.size) {
            pos = allList.indexOfFirst { indexUrl == it }
            if (pos == -1) {
                pos = 0
            }
        } else if (allList[pos] != indexUrl) {
            pos = allList.indexOfFirst { indexUrl == it }
            if (pos == -1) {
                pos = 0
            }
        }
        val context = webView.context
        ZoomImageActivity.launch(context, allList, pos)
    }

    @JavascriptInterface
    fun skipDeeplink(deeplink: String?) {
        Logger.debug(TAG, "skipDeeplink:$deeplink", 69, "_DynamicDetailJavaInterface.kt")
        // Routes with the application context rather than the WebView's context, so no WebView is
        // needed for navigation.
        RouterHelper.jumpRouter(deeplink, BaseApp.gContext, null)
    }
}
