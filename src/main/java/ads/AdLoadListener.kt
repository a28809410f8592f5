package ads

/**
 * Load callbacks of a splash ad; each load gets one of them.
 */
interface AdLoadListener {
    fun onAdLoaded()
    fun onLoadFailed(errorCode: String, errorMsg: String)
}
