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

    // The names the ad views and the room and video screens call.
    fun getNativeAd(scenarioId: String): Any? = getNextNativeAd(scenarioId)

    fun createNativeView(context: Context): View = createView(context)

    fun createSimpleNativeView(context: Context): View = createSimpleView(context)

    /** The view the timer native ad (AdsTimerNativeView) shows its ad in: the plain media view. */
    fun createTimerNativeView(context: Context): View? = createPlainView(context)

    /** Called when an ad view leaves the screen; the TopOn views keep nothing to release. */
    fun recycle(view: View) {
    }
}
