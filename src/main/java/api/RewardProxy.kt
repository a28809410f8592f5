package api

import ads.AdRewardCallback
import ads.api.AdLoadListener
import android.app.Activity

/**
 * Loads and shows rewarded ads for a unit (implemented by ads.proxy.RewardAdProxy).
 */
interface RewardProxy {
    fun autoInit(unitId: String, activity: Activity?, adLoadListener: AdLoadListener?)
    fun preload(unitId: String, scenarioId: String)
    fun isAdReady(): Boolean
    fun hasAd(unitId: String): Boolean
    fun showAd(unitId: String, scenarioId: String, activity: Activity, listener: AdRewardCallback?)
    /** Like showAd, but fails at once with code "-99999" instead of waiting when no ad is loaded. */
    fun showAdSkipLoad(unitId: String, scenarioId: String, activity: Activity, listener: AdRewardCallback?)
}
