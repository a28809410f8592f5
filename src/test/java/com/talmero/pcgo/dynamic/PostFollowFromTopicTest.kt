/*
 * Opens the topic page for topic 9 from the home screen against a StandInServer whose topic answer
 * holds two posts: one owned by the signed-in user (HomeJobSupport.USER_ID) and one by user 77.
 * The test taps the single "P" text and decodes the friendOper request the server received.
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
import pelbevio.nano.FriendExt
import standin.server.StandInServer

/**
 * A post's follow button (on another user's post) follows the post's owner (friendOper, type 1)
 * and goes away; the user's own post has none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PostFollowFromTopicTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun followButtonFollowsThePostsOwner() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetPostByTopic" to """{"hasMore": false, "topicDetail": {"ugcTopicId": 9, "topicName": "Racing Club"},
                "list": [{"uniqueTag": {"eventId": 1, "eventType": 1, "dynamicOwnerId": ${HomeJobSupport.USER_ID}}, "commonModule": {"userName": "Me", "content": "mine"}},
                         {"uniqueTag": {"eventId": 2, "eventType": 1, "dynamicOwnerId": 77}, "commonModule": {"userName": "Ava", "content": "first lap"}}]}"""
        )
        ARouter.getInstance().build("/dynamic/DynamicTopicActivity").withString("topic", "racing").withInt("topic_id", 9).navigation(home)
        val page = HomeJobSupport.started(DynamicTopicActivity::class.java)
        val root = page.window.decorView
        HomeJobSupport.idleUntil { AppStart.texts(root).containsAll(listOf("mine", "first lap")) }
        // Only the other user's post shows a follow button labelled "P", so exactly one is
        // expected.
        assertEquals(1, AppStart.texts(root).count { it == "P" })

        assertTrue(HomeJobSupport.click(root, "P"))
        // The result of idleUntil is not asserted here, so a friendOper request that never arrives
        // shows up as a failure in the lines below instead.
        HomeJobSupport.idleUntil { StandInServer.get().received().any { it.func == "friendOper" } }
        val sent = StandInServer.get().last("friend.FriendExtObj", "friendOper").decode(FriendExt.FriendOperReq::class.java)
        // friendId comes from the second post's dynamicOwnerId (77), and type must be 1.
        assertEquals(listOf(77L, 1L), listOf(sent.friendId, sent.type.toLong()))
        assertTrue(AppStart.texts(root).none { it == "P" })
    }
}
