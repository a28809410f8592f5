package api

import android.content.Context
import android.view.View

/**
 * Native ads: the next loaded ad of a scenario and the views that show one (implemented by
 * ads.proxy.NativeAdProxy).
 */
interface NativeProxy {
    fun getNextNativeAd(scenarioId: String): Any?
    fun createView(context: Context): View
    fun createSimpleView(context: Context): View
    fun createPlainView(context: Context): View?
    fun destroyNativeAd(nativeAd: Any)
}
