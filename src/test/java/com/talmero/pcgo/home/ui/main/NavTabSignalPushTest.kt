/*
 * Both tests start home with a navigation answer and wait for tab titles to appear, then find
 * views by recursive walks of the window. The first sends a push through StandInServer only after
 * the tabs are built, then waits for the signal to turn visible. The second sets red-dot start
 * times relative to the current clock.
 */
package com.talmero.pcgo.home.ui.main

import android.view.View
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.explore.tabitem.HomeNavigationTabItemView
import com.talmero.pcgo.home.widget.HomeSignalView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The home push 700009 (discovery tag) reaches the home frame's top tab: while
 * the tag's time window is open the tab's signal label shows the tag's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class NavTabSignalPushTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun discoveryTagPushShowsTheTabsSignal() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetNavigationBarV4" to """{"navigationMap": {"1": {"items": [{"id": 7, "name": "Discover", "type": 0}]}}}"""
        )
        val root = home.window.decorView
        HomeJobSupport.idleUntil { "Discover" in AppStart.texts(root) }
        // The view is looked up again on each call rather than held, so a replaced signal view is
        // still found. The call throws if none is attached.
        fun signal() = find(root)!!
        assertEquals(View.INVISIBLE, signal().visibility)

        // Times sent to the server are in seconds. A window from 60 s ago to an hour ahead is open
        // now.
        val now = System.currentTimeMillis() / 1000
        StandInServer.get().push(700009, WebExt.DiscoveryListTag::class.java, """{"tag": "2", "tagStartTime": ${now - 60}, "tagEndTime": ${now + 3600}}""")
        HomeJobSupport.idleUntil { signal().visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, signal().visibility)
        assertEquals(home.getString(R.string.home_signal_new), signal().text.toString())
    }

    /** A tab's red dot stays hidden until its window opens (the open-window tab shows that the dots are drawn). */
    @Test
    fun redDotWaitsForItsWindowToOpen() {
        val now = System.currentTimeMillis() / 1000
        // Every tab's dot window ends two hours ahead and only its start differs. 'Now', which
        // started 60 s ago, is open; 'Later', which starts in an hour, is not.
        fun tab(id: Int, name: String, start: Long) = """{"id": $id, "name": "$name", "type": 0, "redPointStartTime": $start, "redPointEndTime": ${now + 7200}}"""
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetNavigationBarV4" to """{"navigationMap": {"1": {"items": [{"id": 7, "name": "Discover", "type": 0}, ${tab(8, "Now", now - 60)}, ${tab(9, "Later", now + 3600)}]}}}"""
        )
        val root = home.window.decorView
        // The wait is on the last tab's title so that all three tabs exist before their dots are
        // read.
        HomeJobSupport.idleUntil { "Later" in AppStart.texts(root) }
        fun dot(title: String) = tabs(root).single { it.getTitle() == title }.redView
        assertEquals(View.VISIBLE, dot("Now").visibility)
        assertEquals(View.GONE, dot("Later").visibility)
    }

    private fun tabs(view: View): List<HomeNavigationTabItemView> = when (view) {
        is HomeNavigationTabItemView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { tabs(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View): HomeSignalView? {
        // Only views attached to a window count, and the first match in depth-first order is
        // returned.
        if (view is HomeSignalView && view.isAttachedToWindow) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
