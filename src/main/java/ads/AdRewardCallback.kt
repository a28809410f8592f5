package ads

/**
 * Events of one rewarded-ad show. isInvalid lets a caller that has gone away drop the show.
 */
interface AdRewardCallback {
    fun isInvalid(): Boolean
    fun onAdShowSuccess()
    fun onAdShowFailed(code: String = "", message: String = "")
    fun onAbort()
    fun onAdDismissed() {}
    fun onAdImpression()
    fun onAdLoadTimeout()
    fun onUserEarnedReward(amount: Int, type: String)
}
