package com.talmero.pcgo.home

import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.KeyValueStore

/**
 * The start-up dialog chain ends with the Google Play update check, made once a day: the
 * day's check time is stored (Play is absent here, so the check itself ends in its failure listener).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HomeGoogleUpdateChainTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun chainEndsWithTheDaysUpdateCheck() {
        val home = HomeJobSupport.toHome(tmp.newFolder("server"), "web.WebExtObj/UpdateWindows" to """{"isPop": false}""") as FragmentActivity
        val before = System.currentTimeMillis()
        fun checked() = KeyValueStore.getInstance(home).getLong("LAST_GOOGLE_UPDATE_CHECK_TIME", 0L)
        assertTrue(checked() == 0L)

        home.onWindowFocusChanged(true)
        HomeJobSupport.idleUntil { checked() >= before }
        assertTrue(checked().toString(), checked() in before..System.currentTimeMillis())
    }
}
