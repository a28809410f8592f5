/*
 * Declares an ad controller: show an ad with optional callback and activity, check readiness and
 * showing state, read its provider and stats, and set a dismiss handler.
 */
package app.ads

import ads.api.AdFactory
import ads.api.InterstitialAdProvider
import android.app.Activity
import callback.ResultCallback

interface AdController {
    fun showAd(callback: ResultCallback<String>?, activity: Activity?)
    val adConfig: InterstitialAdProvider
    fun isReady(): Boolean
    fun isShowing(): Boolean
    fun getAdStats(): AdFactory
    fun setOnDismissed(callback: () -> Unit)
}
