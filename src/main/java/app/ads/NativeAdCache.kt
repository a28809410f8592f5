/*
 * Keeps a first-in, first-out queue of native ads, guarded by the instance's own lock. addAd
 * appends ads that are not already queued. takeAd hands out the oldest ad, records the scenario
 * id, and calls fetchAd when one or no ads remain.
 */
package app.ads

import app.ads.api.NativeAdLoader
import java.util.LinkedList

abstract class NativeAdCache : NativeAdLoader {
    var adType: String = ""
    val pendingAds: LinkedList<Any> = LinkedList<Any>()
    var scenarioId: String = ""
        private set

    fun addAd(nativeAd: Any) {
        synchronized(this) {
            // Duplicates are found by equals, so adding the same ad twice keeps only one copy.
            if (!pendingAds.contains(nativeAd)) {
                pendingAds.add(nativeAd)
            }
        }
    }

    open fun isNullAd(ad: Any?): Boolean {
        return ad == null
    }

    fun needsRefill(): Boolean {
        // Example: with two ads queued, takeAd polls one and leaves one, so this returns true and
        // a fetch starts.
        return pendingAds.size <= 1
    }

    override fun takeAd(scenarioId: String): Any? {
        synchronized(this) {
            this.scenarioId = scenarioId
            val ad: Any? = pendingAds.poll()
            // Request more ads once the cache is nearly empty
            if (needsRefill()) {
                fetchAd(this.adType)
            }
            // poll gives null on an empty queue. Subclasses can widen isNullAd to treat other
            // values as empty too.
            return if (isNullAd(ad)) {
                null
            }else{
                ad
            }
        }
    }
}
