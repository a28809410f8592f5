package ads

/**
 * A view that shows one native ad: it is given the ad object the SDK loaded (null: nothing to show)
 * and the scenario it is shown for, and tells the list how tall it is.
 */
interface NativeAdLoader {
    fun loadAd(nativeAd: Any?, scenarioId: String)

    fun getItemHeight(): Int
}
