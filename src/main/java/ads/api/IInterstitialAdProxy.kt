package ads.api

import android.app.Activity

/**
 * Loads and shows interstitial ads for a unit (implemented by ads.proxy.AdsInterstitialProxy).
 */
interface IInterstitialAdProxy {
    fun preloadAd(unitId: String, scenarioId: String = "")
    fun loadAd(unitId: String, activity: Activity?, adLoadListener: AdLoadListener?)
    fun isReady(): Boolean
    fun hasAd(unitId: String): Boolean
    fun showAd(unitId: String, scenarioId: String, activity: Activity, adShowListener: AdListener?)
    /** Like showAd; with needLoading false it fails at once instead of loading when no ad is ready. */
    fun showAdOrSkip(unitId: String, scenarioId: String, activity: Activity, adShowListener: AdListener?, needLoading: Boolean)

    // The short names the join steps use.
    fun load(unitId: String, scenarioId: String) = preloadAd(unitId, scenarioId)

    fun show(unitId: String, scenarioId: String, activity: Activity, adShowListener: AdListener?, needLoading: Boolean) =
        showAdOrSkip(unitId, scenarioId, activity, adShowListener, needLoading)
}
