package app.ads

import app.ads.api.AdFactory
import app.ads.api.InterstitialAdProvider
import android.app.Activity
import callback.ResultCallback

/**
 * Controls one interstitial ad: showing, readiness, config, stats and dismissal hook.
 */
interface AdController {
    fun showAd(callback: ResultCallback<String>?, activity: Activity?)
    fun getAdConfig(): InterstitialAdProvider
    fun isReady(): Boolean
    fun isShowing(): Boolean
    fun getAdStats(): AdFactory
    fun setOnDismissed(callback: () -> Unit)
}
