/*
 * Opens the topic page for topic 9 from the home screen against a StandInServer answer with two
 * posts and two tabs. It waits until the view model's paging items hold both posts, then checks
 * the request's topic id, the tab names kept in the view model and the texts on screen.
 */
package com.talmero.pcgo.dynamic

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
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The topic page asks GetPostByTopic for its topic and shows the answer's topic name, its
 * tab sets and its posts, each as a feed item with its author and text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class TopicPageFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun topicPageShowsTheAnswersPosts() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetPostByTopic" to """{"hasMore": false, "topicDetail": {"ugcTopicId": 9, "topicName": "Racing Club", "tabSets": [{"name": "Hot"}, {"name": "New"}]},
                "list": [{"uniqueTag": {"eventId": 1, "eventType": 1}, "commonModule": {"userName": "Ava", "content": "first lap"}},
                         {"uniqueTag": {"eventId": 2, "eventType": 1}, "commonModule": {"userName": "Bo", "content": "pit stop"}}]}"""
        )
        ARouter.getInstance().build("/dynamic/DynamicTopicActivity").withString("topic", "racing").withInt("topic_id", 9).navigation(home)
        val page = HomeJobSupport.started(DynamicTopicActivity::class.java)
        // Waiting on the paging item count, rather than on screen text, makes sure both posts are
        // loaded before anything is read.
        HomeJobSupport.idleUntil { page.viewModel.pagingItems.itemCount == 2 }

        // The topic id sent must match the route's topic_id extra, 9.
        assertEquals(9, StandInServer.get().last("web.WebExtObj", "GetPostByTopic").decode(WebExt.GetPostByTopicReq::class.java).topicId)
        assertEquals(listOf("Hot", "New"), page.viewModel.tabSets.map { it.name })
        // texts gathers the shown strings, which must include the topic name from topicDetail and
        // each post's userName and content.
        val shown = AppStart.texts(page.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Racing Club", "Ava", "first lap", "Bo", "pit stop")))
    }
}
