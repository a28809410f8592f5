package ads.api

/**
 * Banner ads (implemented by ads.proxy.AdsBannerProxy).
 */
interface IBannerAdProxy {
    /** Releases the banner view the ad network created. */
    fun destroy(adView: Any?)
}
