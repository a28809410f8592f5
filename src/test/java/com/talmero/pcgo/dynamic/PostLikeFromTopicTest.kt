/*
 * Both tests build the same topic page through topicPage, with one post (eventId 31, 57 likes),
 * and differ only in the server's LikeDynamic answer. Each taps the like icon through
 * tapLikeBeside, which searches the Compose semantics tree because the icon carries no text of its
 * own. The first test checks the decoded request and the count rising to 58. The second gives an
 * error answer and checks that its description appears as a toast and the count stays at 57.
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
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * On the topic page a post's like icon asks LikeDynamic to like that post and the row
 * counts the like at once; when the server refuses, the row takes it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PostLikeFromTopicTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun likeIsSentAndCounted() {
        val page = topicPage("""{}""")
        tapLikeBeside(page.window.decorView, "57")
        assertTrue(HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "LikeDynamic") != null })
        val req = StandInServer.get().last("web.WebExtObj", "LikeDynamic").decode(WebExt.LikeDynamicReq::class.java)
        assertTrue(req.like)
        assertEquals(31L, req.unionKey.eventId)
        assertTrue(HomeJobSupport.idleUntil { AppStart.texts(page.window.decorView).contains("58") })
    }

    @Test
    fun refusedLikeIsTakenBack() {
        // The non-zero "@ret" with its "@desc" turns the answer into a failure; the test expects
        // that desc as the toast text.
        val page = topicPage("""{"@ret": 40012, "@desc": "too many likes"}""")
        tapLikeBeside(page.window.decorView, "57")
        assertTrue(HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "LikeDynamic") != null })
        assertTrue(HomeJobSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "too many likes" })
        val shown = AppStart.texts(page.window.decorView)
        // The count must be back at 57 with no 58 left on screen, so the increment made on tapping
        // was undone.
        assertTrue(shown.toString(), shown.contains("57") && !shown.contains("58"))
    }

    private fun topicPage(likeAnswer: String): DynamicTopicActivity {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetPostByTopic" to """{"hasMore": false, "topicDetail": {"ugcTopicId": 9, "topicName": "Racing Club"},
                "list": [{"uniqueTag": {"eventId": 31, "eventType": 1}, "commonModule": {"userName": "Ava", "content": "first lap", "likeNum": 57, "commentNum": 3}}]}""",
            "web.WebExtObj/LikeDynamic" to likeAnswer
        )
        ARouter.getInstance().build("/dynamic/DynamicTopicActivity").withString("topic", "racing").withInt("topic_id", 9).navigation(home)
        val page = HomeJobSupport.started(DynamicTopicActivity::class.java)
        // Waits for the count 57 to be shown before returning, so the post row exists when
        // tapLikeBeside searches for it.
        HomeJobSupport.idleUntil { AppStart.texts(page.window.decorView).contains("57") }
        return page
    }

    /** Taps the clickable item that comes just before the text [count] in the post row: the like icon. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun tapLikeBeside(v: View, count: String) {
        val roots = ArrayList<ViewRootForTest>()
        // Collects every Compose root under the view, since the post row is Compose content rather
        // than Android views.
        fun walk(x: View) {
            if (x is ViewRootForTest) roots += x
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        for (root in roots) {
            root.measureAndLayoutForTest()
            val nodes = root.semanticsOwner.getAllSemanticsNodes(false)
            // Nodes come in tree order, so the clickable closest before the count's text node is
            // taken as the icon. For example, with nodes [avatar click, icon click, "57"], index 2
            // is found and the icon click is picked.
            val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == count } }
            if (at < 0) continue
            // last throws if no clickable node comes before the count.
            val icon = nodes.subList(0, at).last { it.config.getOrNull(SemanticsActions.OnClick) != null }
            icon.config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        // Reached only when no root holds a text node equal to count.
        throw AssertionError("no text $count")
    }
}
