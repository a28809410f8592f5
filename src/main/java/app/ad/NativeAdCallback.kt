/*
 * Callback contract for delivering a native ad, which may be null, together with its scenario id.
 */
package app.ad

interface NativeAdCallback {
    fun onNativeAdEvent(nativeAd: Any?, scenarioId: String)
}
