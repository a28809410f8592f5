package ads.api

/**
 * Outcome of one ad load: loaded, failed with the SDK's code and message, timed out, or aborted.
 */
interface AdLoadListener {
    fun onAdLoaded()
    fun onAdLoadFailed(errorCode: String, errorMsg: String)
    fun onAdLoadTimeout()
    fun onAdAborted()
}
