package ads.api

/**
 * Banner ads (implemented by ads.proxy.AdsBannerProxy).
 */
interface IBannerAdProxy {
    /** Releases the banner view the ad network created. */
    fun destroy(adView: Any?)

    /** Called when a banner view leaves the screen: the banner is destroyed. */
    fun recycle(view: android.view.View) = destroy(view)
}
