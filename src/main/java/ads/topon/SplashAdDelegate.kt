/*
 * Connects splash ad SDK callbacks to the app's load and show listeners through one nested
 * listener object. Load outcomes (loaded, no ad, timeout) go to the load listener, which is then
 * cleared. Show and dismiss events go to the show listener. destroy drops the ad reference and
 * both listeners, so any later callbacks notify nobody.
 */
package ads.topon

import ads.AdListener
import ads.AdLoadListener
import ads.SplashDelegate
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import log.Logger

class SplashAdDelegate : SplashDelegate {
    private var splashAd: ATSplashAd? = null

    /**
     * Becomes true when onAdShow fires; no code shown here sets it back to false.
     */
    private var showed = false

    private val splashListener = SplashAdListener()

    override fun destroy() {
        Logger.info(TAG, "destroy", 59, "_AdsSplashDelegate.kt")
        splashAd = null
        splashListener.setShowListener(null)
        splashListener.setLoadListener(null)
    }

    /**
     * An inner class, so callbacks can clear the outer splashAd and set showed directly.
     */
    private inner class SplashAdListener : ATSplashAdListener {
        private var loadListener: AdLoadListener? = null

        private var showListener: AdListener? = null

        fun setLoadListener(listener: AdLoadListener?) {
            loadListener = listener
        }

        fun setShowListener(listener: AdListener?) {
            showListener = listener
        }

        override fun onAdLoaded(isTimeout: Boolean) {
            Logger.info(TAG, "onAdLoaded isTimeout:" + isTimeout, 79, "_AdsSplashDelegate.kt")
            loadListener?.onAdLoaded()
            // Clearing the listener reports a load result at most once; a later timeout or error
            // finds null and does nothing.
            loadListener = null
        }

        override fun onNoAdError(error: AdError) {
            Logger.info(
                TAG, "onNoAdError error:" + error.getFullErrorInfo(),
                92, "_AdsSplashDelegate.kt"
            )
            loadListener?.onLoadFailed(
                AdErrorMapper.getErrorCode(error),
                AdErrorMapper.getErrorMessage(error)
            )
            // Failure drops the ad reference as well as the load listener, unlike a successful
            // load.
            splashAd = null
            loadListener = null
        }

        override fun onAdShow(info: ATAdInfo) {
            Logger.info(
                TAG, "onAdShow info:" + info.getNetworkFirmId(),
                102, "_AdsSplashDelegate.kt"
            )
            showListener?.onShown()
            showed = true
        }

        override fun onAdClick(info: ATAdInfo) {
            Logger.info(
                TAG, "onAdClick info:" + info.getNetworkFirmId(),
                108, "_AdsSplashDelegate.kt"
            )
        }

        override fun onAdDismiss(info: ATAdInfo, extInfo: ATSplashAdExtraInfo?) {
            Logger.info(
                TAG, "onAdDismiss info:" + info.getNetworkFirmId(),
                112, "_AdsSplashDelegate.kt"
            )
            // The show listener is not cleared here, so each dismiss callback notifies it again.
            showListener?.onDismissed()
        }

        override fun onAdLoadTimeout() {
            Logger.info(TAG, "onAdLoadTimeout", 85, "_AdsSplashDelegate.kt")
            // Timeouts bypass AdErrorMapper and report the fixed code "-1" with the message
            // "timeout".
            loadListener?.onLoadFailed("-1", "timeout")
            loadListener = null
            splashAd = null
        }
    }

    companion object {
        private const val TAG = "AdsSplashDelegate"
    }

}
