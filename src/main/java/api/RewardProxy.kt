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

    /** Shows a rewarded ad to a callback of the app.callback family (show, hide, error, close). */
    fun showRewardAd(unitId: String, scenarioId: String, activity: Activity, callback: app.callback.Callback) =
        showAd(unitId, scenarioId, activity, object : AdRewardCallback {
            override fun isInvalid(): Boolean = false
            override fun onAdShowSuccess() = callback.onShow()
            override fun onAdShowFailed(code: String, message: String) = callback.onError(code, message)
            override fun onAbort() = callback.onClose()
            override fun onAdDismissed() = callback.onHide()
            override fun onAdImpression() {}
            override fun onAdLoadTimeout() = callback.onAdLoadTimeout()
            override fun onUserEarnedReward(amount: Int, type: String) = callback.onUserEarnedReward(amount, type)
        })
}
