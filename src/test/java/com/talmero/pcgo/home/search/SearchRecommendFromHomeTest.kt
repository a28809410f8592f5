/*
 * Answers GetSearchRecommendCommunity with three communities, only the first having a deep link.
 * It opens the search activity with no key and waits until all three names are drawn. It then taps
 * the click-handling view around "Racers" and watches the application's started intents until one
 * targets HomeActivity. Last, it checks that intent's tab and community_id extras.
 */
package com.talmero.pcgo.home.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeActivity
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search page opened with no key shows the communities that GetSearchRecommendCommunity
 * recommends, two a row; a tap on one follows its deep link (here to the home screen's group tab
 * with that community).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class SearchRecommendFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recommendedCommunitiesShowAndOpenTheirLink() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetSearchRecommendCommunity" to """{"communityList": [
                {"baseInfo": {"communityId": 31, "name": "Racers", "deepLink": "gameapp://www.game.example?dyaction=home&tab=group&community_id=31"}},
                {"baseInfo": {"communityId": 32, "name": "Chess club"}}, {"baseInfo": {"communityId": 33, "name": "Cards"}}]}"""
        )
        ARouter.getInstance().build("/home/search/SearchActivity").navigation(home)
        val search = HomeJobSupport.started(SearchActivity::class.java)
        val root = search.window.decorView
        HomeJobSupport.idleUntil { "Cards" in AppStart.texts(root) }
        assertTrue(AppStart.texts(root).containsAll(listOf("Racers", "Chess club", "Cards")))

        // The name's TextView may carry no listener itself, so tappable climbs from it to the
        // nearest view that has one.
        AppStart.tap(tappable(find(root, "Racers")!!)!!)
        var opened: Intent? = null
        HomeJobSupport.idleUntil {
            // nextStartedActivity takes one intent off the queue per call, so the last non-null
            // one is kept in opened. Without the elvis, a later empty poll would erase an intent
            // already seen.
            opened = shadowOf(search.application).nextStartedActivity ?: opened
            opened?.component?.className == HomeActivity::class.java.name
        }
        // The link's query tab=group&community_id=31 arrives as a string extra and an int extra.
        assertEquals(listOf("group", 31), listOf(opened!!.getStringExtra("tab"), opened!!.getIntExtra("community_id", 0)))
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * text, or null if none matches.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Gives null when no view up to the root has a click listener; the climb stops where a parent
     * is not a View.
     */
    private fun tappable(view: View): View? = if (view.hasOnClickListeners()) view else (view.parent as? View)?.let { tappable(it) }
}
