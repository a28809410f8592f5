package com.talmero.pcgo.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home screen's start-up dialog chain (for a signed-in user) asks
 * UpdateWindows first; a server that asks for the upgrade prompt gets it shown over the home screen
 * with its text. (The bottom tab row under the white tab labels is not white.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HomeStartDialogsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun upgradePromptShowsOverHome() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/UpdateWindows" to """{"isPop": true, "content": "Version 2 is out"}"""
        ) as FragmentActivity
        // The bottom tabs' white labels sit on a row that is not white
        val pages = home.findViewById<View>(R.id.tabLayout)!!.findViewById<View>(R.id.main)!!
        val tabRow = (pages.parent as ViewGroup).getChildAt(1).background as ColorDrawable
        assertNotEquals(Color.WHITE, tabRow.color)
        // the window gets its focus (as Android gives it to the shown screen): the chain starts
        home.onWindowFocusChanged(true)
        fun prompts() = home.supportFragmentManager.fragments.filterIsInstance<NormalAlertDialogFragment>()
            .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.findViewById<TextView>(com.talmero.pcgo.common.R.id.r2)?.text?.toString() }
        HomeJobSupport.idleUntil { "Version 2 is out" in prompts() }
        assertTrue(prompts().toString(), "Version 2 is out" in prompts())
    }
}
