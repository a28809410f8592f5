package app.ads.api

import android.content.Context
import android.view.View

/**
 * One ad platform's native ads: loads ads of a unit into a cache, hands the next one out for a
 * scenario, builds the views that show them and releases an ad.
 */
interface NativeAdLoader {
    fun takeAd(scenarioId: String): Any?

    fun loadAd(unitId: String)

    /** Loads more ads of the unit (the form the cache calls when it runs low). */
    fun fetchAd(unitId: String) = loadAd(unitId)

    fun destroyAd(nativeAd: Any)

    fun createNativeView(context: Context): View

    fun createSimpleView(context: Context): View

    fun createMediaView(context: Context): View?
}
