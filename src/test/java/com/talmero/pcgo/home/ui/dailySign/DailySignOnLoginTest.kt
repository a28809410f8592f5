/*
 * Starts home with a fresh server folder and waits until the stored signed-day value for the test
 * user is no longer 0. It then checks that the server recorded exactly one DoDailySign call and
 * that the stored value equals today's day key.
 */
package com.talmero.pcgo.home.ui.dailySign

import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer
import storage.KeyValueStore
import timeutil.DateFormatUtil

/**
 * A stored login signs the account in for the day (DoDailySign) and keeps the day under the
 * account's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class DailySignOnLoginTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Reads the day stored under the user-id key. 0 is the default when nothing is stored, so the
     * wait above treats 0 as not yet signed.
     */
    private fun signedDay(): Long = KeyValueStore.getInstance(ApplicationProvider.getApplicationContext())
        .getLong("key_daily_sign_do_signed_days_${HomeJobSupport.USER_ID}", 0)

    @Test
    fun loginSignsTheAccountInForTheDay() {
        HomeJobSupport.toHome(tmp.newFolder("server"))
        HomeJobSupport.idleUntil { signedDay() != 0L }

        assertEquals(1, StandInServer.get().received().count { it.func == "DoDailySign" })
        assertEquals(DateFormatUtil.getDayKey(System.currentTimeMillis()), signedDay())
    }
}
