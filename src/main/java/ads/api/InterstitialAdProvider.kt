package ads.api

import android.app.Activity

/**
 * One interstitial ad network: loads an ad for a unit and shows it.
 */
interface InterstitialAdProvider {
    fun preload(unitId: String, scenarioId: String)
    fun loadAd(unitId: String, activity: Activity?, adLoadListener: AdLoadListener?)
    fun isConsentRequired(): Boolean
    fun isAdReady(unitId: String): Boolean
    fun showAd(unitId: String, scenarioId: String, activity: Activity, adShowListener: AdListener?)

    // The names ads.proxy.AdsInterstitialProxy calls.
    fun preloadAd(unitId: String, scenarioId: String) = preload(unitId, scenarioId)

    /** Ready to show ads: no consent is still required. */
    fun isReady(): Boolean = !isConsentRequired()

    fun hasAd(unitId: String): Boolean = isAdReady(unitId)
}
