package ads

/**
 * An ad network's banner side, behind ads.proxy.AdsBannerProxy (ads.topon.TopOnBannerDelegate).
 */
interface BannerDelegate {
    /** Releases a banner view this network created; other views are left alone. */
    fun destroyView(adView: Any?)
}
