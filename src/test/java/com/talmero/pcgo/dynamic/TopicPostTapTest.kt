/*
 * Loads a topic page with two posts (eventIds 41 and 42) and finds the second post's card in the
 * Compose semantics tree as the first clickable node carrying the text "pit stop". It checks the
 * card's measured size, invokes its click, then waits for the detail activity and its GetUgcDetail
 * request. Asserting the exact list of requested eventIds catches both a wrong post and any extra
 * detail request.
 */
package com.talmero.pcgo.dynamic

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.dynamic.detail.DynamicDetailActivity
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * On the topic page each post is a card as wide as the list; a user taps a post
 * and its detail opens, asking GetUgcDetail for that post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class TopicPostTapTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun tappedPostOpensItsDetail() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetPostByTopic" to """{"hasMore": false, "topicDetail": {"ugcTopicId": 9, "topicName": "Racing Club"},
                "list": [{"uniqueTag": {"eventId": 41, "eventType": 1}, "commonModule": {"userName": "Ava", "content": "first lap"}},
                         {"uniqueTag": {"eventId": 42, "eventType": 1}, "commonModule": {"userName": "Bo", "content": "pit stop"}}]}""",
            "web.WebExtObj/GetUgcDetail" to """{"detail": {"commonModule": {"title": "Pit stop", "content": "pit stop", "uid": 5}}}"""
        )
        ARouter.getInstance().build("/dynamic/DynamicTopicActivity").withString("topic", "racing").withInt("topic_id", 9).navigation(home)
        val page = HomeJobSupport.started(DynamicTopicActivity::class.java)
        assertTrue(HomeJobSupport.idleUntil { "pit stop" in AppStart.texts(page.window.decorView) })

        // the post's card, as a user sees it: the clickable that holds its text, with a size on the screen
        val roots = ArrayList<ViewRootForTest>()
        fun walk(x: View) {
            if (x is ViewRootForTest) roots += x
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(page.window.decorView)
        // getAllSemanticsNodes(true) uses the merged tree, so a clickable card carries its
        // children's texts and can be matched by the post's content. Each root is measured and
        // laid out first so that sizes are current.
        val card = roots.flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }.first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "pit stop" }
        }
        val screenWidth = page.resources.displayMetrics.widthPixels
        // Requiring more than half the screen width (over 360 px on the 720-pixel-wide xhdpi
        // screen) and a positive height rules out matching a small inner clickable.
        assertTrue("the card is ${card.size}", card.size.width > screenWidth / 2 && card.size.height > 0)
        card.config[SemanticsActions.OnClick].action!!.invoke()

        val detail = HomeJobSupport.started(DynamicDetailActivity::class.java)
        assertTrue(HomeJobSupport.idleUntil { StandInServer.get().received().any { it.func == "GetUgcDetail" } })
        // Decodes every GetUgcDetail request, not just the last, so the test passes only with one
        // request, for eventId 42, and no other.
        val asked = StandInServer.get().received().filter { it.func == "GetUgcDetail" }.map { it.decode(WebExt.GetUgcDetailReq::class.java).uniqueTag.eventId }
        assertEquals(listOf(42L), asked)
        // The title "Pit stop" comes only from the detail answer, so seeing it shows the page
        // rendered the server's reply.
        assertTrue(HomeJobSupport.idleUntil { "Pit stop" in AppStart.texts(detail.window.decorView) })
    }
}
