/*
 * A singleton AdController that forwards every call unchanged to one AdsAdmobInitHelper, giving
 * the rest of the app one shared access point.
 */
package ads.proxy

import android.app.Activity
import ads.admob.AdsAdmobInitHelper
import ads.api.AdFactory
import ads.api.InterstitialAdProvider
import app.ads.AdController
import callback.ResultCallback

object AppHooks : AdController {


    /**
     * Created when AppHooks is first used and never reassigned here, so every caller shares its
     * state.
     */
    private var sdk: AdController = AdsAdmobInitHelper()



    override fun showAd(adsShowListener: ResultCallback<String>?, activity: Activity?) =
     sdk.showAd(adsShowListener, activity )

    override val adConfig: InterstitialAdProvider
        get() = sdk.adConfig

    override fun isReady(): Boolean = sdk.isReady()

    override fun isShowing(): Boolean = sdk.isShowing()

    override fun getAdStats(): AdFactory = sdk.getAdStats()

    override fun setOnDismissed(callback: () -> Unit) = sdk.setOnDismissed(callback)
}
