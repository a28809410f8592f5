/*
 * Opens the type 1 new-user gift dialog over the home screen and waits until its view shows that
 * type's content string. It then recreates the home activity, waits for a new top activity
 * instance, and checks that the same string shows again in the dialog found there. The assertion
 * messages print the texts that were present, so a failure shows what the dialog showed instead.
 */
package com.talmero.pcgo.home.dialog

import androidx.fragment.app.FragmentActivity
import app.util2.ActivityUtil2
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new-user gift dialog shows its type's text, also when the system recreates it with its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HomeNewGiftDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recreatedDialogKeepsItsType() {
        val home = HomeJobSupport.toHome(tmp.newFolder("server"))
        val content = home.getString(R.string.home_new_gift_content_type1)
        // shown() reads the top activity on each call instead of holding one, so after recreation
        // it finds the dialog attached to the new activity; with no dialog or no view yet it gives
        // an empty result.
        fun shown() = (ActivityUtil2.getTopActivity() as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<HomeNewGiftDialog>().firstOrNull()?.view?.let { AppStart.texts(it) }.orEmpty()
        HomeNewGiftDialog.show(1, null)
        assertTrue(shown().toString(), HomeJobSupport.idleUntil { content in shown() })

        home.recreate()
        // Waits until the top activity is a different instance, so the check that follows reads
        // the recreated screen and not the old one.
        assertTrue(HomeJobSupport.idleUntil { ActivityUtil2.getTopActivity() !== home })
        assertTrue(shown().toString(), HomeJobSupport.idleUntil { content in shown() })
    }
}
