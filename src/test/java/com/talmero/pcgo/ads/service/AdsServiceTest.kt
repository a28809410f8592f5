/*
 * Builds the ads service by hand, with no app start: it sets the global context, registers the
 * module's services, fetches AdModule from the service manager and checks it is an AdsService that
 * has not started its SDK. A single listener records each callback as a string, so the outcome of
 * each load call and the order of the outcomes can be compared as one list.
 */
package com.talmero.pcgo.ads.service

import ads.AdModule
import ads.api.AdLoadListener
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.ads.AdsModuleInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ads module binds AdsService; before the ad SDK is initialised, loads fail and no native ad is handed out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsServiceTest {
    @Test
    fun interstitialLoadFailsUntilSdkInit() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext<Application>()
        AdsModuleInit().registerServices()
        val ads = ServiceManager.getService(AdModule::class.java)
        assertTrue(ads is AdsService)
        assertTrue(!ads.isAdsSdkInit())

        val results = ArrayList<String>()
        val listener = object : AdLoadListener {
            override fun onAdLoaded() { results.add("loaded") }
            override fun onAdLoadFailed(errorCode: String, errorMsg: String) { results.add("failed:$errorCode") }
            override fun onAdLoadTimeout() { results.add("timeout") }
            override fun onAdAborted() { results.add("aborted") }
        }
        // An empty unit id ends as "aborted" and a named unit before SDK init ends as "failed:-1".
        // The expected list below checks both outcomes and that they arrive in call order.
        ads.interstitialProxy.loadAd("", null, listener)
        ads.interstitialProxy.loadAd("unit-1", null, listener)
        assertEquals(listOf("aborted", "failed:-1"), results)

        // No unit configured yet: the preload waits and the native cache is empty.
        assertEquals("", ads.adsUnitCtrl.interstitialAdId)
        // Nothing has been loaded, so the named scenario gets null back.
        assertNull(ads.nativeProxy.getNextNativeAd("scenario"))
    }
}
