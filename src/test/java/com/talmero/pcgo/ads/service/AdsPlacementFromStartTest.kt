package com.talmero.pcgo.ads.service

import ads.AdModule
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * At a logged-in start the ads service asks the server for its placements (GetADsConfigV2) and keeps the
 * "placeIDs" units by format; on the home screen its loop check starts the ads SDK (after consent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AdsPlacementFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun startKeepsTheServersAdUnitsAndStartsTheSdk() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "web.WebExtObj", "GetADsConfigV2", "{\"configs\": [{\"key\": \"placeIDs\", \"list\": " +
            "[{\"key\": \"interstitial\", \"val\": \"unit-i\"}, {\"key\": \"reward\", \"val\": \"unit-r\"}]}]}")
        UserJobs.toHomeLoggedIn(data)
        val ads = ServiceManager.getService(AdModule::class.java)
        UserJobs.waitFor { ads.adsUnitCtrl.interstitialAdId == "unit-i" && ads.isAdsSdkInit() }
        assertEquals("unit-r", ads.adsUnitCtrl.unitId())
        assertEquals(1, StandInServer.get().received().count { it.func == "GetADsConfigV2" })
    }
}
