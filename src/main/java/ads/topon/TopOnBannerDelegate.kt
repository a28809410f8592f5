/*
 * Destroys banner views from the ad SDK; any other object, including null, is ignored without
 * logging.
 */
package ads.topon

import ads.BannerDelegate
import com.anythink.banner.api.ATBannerView
import log.Logger

class TopOnBannerDelegate : BannerDelegate {
    override fun destroyView(adView: Any?) {
        if (adView is ATBannerView) {
            adView.destroy()
            Logger.info(TAG, "destroy", 129, "_AdsTopOnBannerDelegate.kt")
        }
    }

    companion object {
        private const val TAG = "AdsTopOnBannerDelegate"
    }
}
