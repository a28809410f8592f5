package com.talmero.pcgo.dynamic

import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pinning, the other branch: a power answer without bit 0 (here bit 1, which lets the user edit)
 * offers no "Top" on the post. Its own class: the posts service keeps the answer of its process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PostPinWithoutPowerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun powerWithoutBitZeroOffersNoTop() {
        val menu = postMenuOf(openPinPost(tmp.newFolder("server"), allowOptFlag = 2))
        // Once "Edit" shows, the answer is in.
        HomeJobSupport.idleUntil { "Edit" in AppStart.texts(menu.dialog!!.window!!.decorView) }
        val shown = AppStart.texts(menu.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), "Edit" in shown)
        assertFalse(shown.toString(), "Top" in shown)
    }
}
