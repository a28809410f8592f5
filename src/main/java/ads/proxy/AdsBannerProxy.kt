/*
 * Logs and forwards banner view destruction to a TopOnBannerDelegate.
 */
package ads.proxy

import ads.api.IBannerAdProxy
import ads.topon.TopOnBannerDelegate
import app.ads.GoogleAdReporter
import log.Logger

class AdsBannerProxy : IBannerAdProxy {

    companion object

    /**
     * Public var, so callers can swap the delegate that destroy forwards to.
     */
    var bannerSdk = TopOnBannerDelegate()
    var reporter: GoogleAdReporter = GoogleAdReporter()

    override fun destroy(adView: Any?) {
        Logger.debug("AdsBannerProxy", "destroy", 87, "_AdsBannerProxy.kt")
        bannerSdk.destroyView(adView)
    }
}
