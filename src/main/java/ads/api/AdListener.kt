package ads.api

/**
 * Events of one interstitial show.
 */
interface AdListener {
    fun onAdShowSuccess()
    fun onAdShowFailed(errorCode: String, errorMsg: String)
    fun onAdLoadTimeout()
    fun onAdImpression()
    fun onAdDismissed()
    fun onAdAborted()
}
