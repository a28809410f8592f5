package com.talmero.pcgo.dynamic.share

import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.talmero.AppStart
import com.talmero.pcgo.dynamic.detail.DynamicDetailActivity
import com.talmero.pcgo.dynamic.postMenuOf
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.im.ImStart
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The post menu's "share to group" opens the user's joined chat rooms (GetJoinedCommunityChatRoom); a
 * tapped room's confirm joins its community group and shares the post into the room's IM topic, the share is recorded
 * (RecordUserShareUgc) and the finish dialog shows. From a fresh start (no IM login yet) the join logs in
 * to IM first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PostShareToChatGroupTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun postSharedToTheSecondJoinedRoomReachesItsGroup() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "web.WebExtObj/GetUgcDetail.json", """{"detail": {"commonModule": {"title": "Boss guide", "content": "Use the shield", "uid": 5}}}""")
        ImStart.write(dir, "web.WebExtObj/GetUgcOverview.json", """{"overView": {"commonModule": {"title": "Boss guide", "content": "Use the shield", "userName": "Kai"}}}""")
        ImStart.write(dir, "web.WebExtObj/GetJoinedCommunityChatRoom.json", """{"list": [
            {"communityName": "Racers", "imGroupId": "@TGS#racers", "chatRoomId": 71, "chatRoomName": "Lobby", "imTopicId": "@TGS#racers@TOPIC#lobby"},
            {"communityName": "Racers", "imGroupId": "@TGS#racers", "chatRoomId": 72, "chatRoomName": "Pit stop", "imTopicId": "@TGS#racers@TOPIC#pit"}]}""")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        // the server has the member in the IM topics of the rooms it joined
        V2TIMManager.getInstance().apply {
            initSDK(null, 1, V2TIMSDKConfig()); login("10001", "sig", null); joinGroup("@TGS#racers@TOPIC#pit", "", null); logout(null)
        }
        // a fresh start: no chat or community opened, so no IM login before the share's own
        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)
        val tag = WebExt.DynamicOnlyTag().apply { eventId = 77; eventType = 11; dynamicOwnerId = 5 }
        ARouter.getInstance().build("/dynamic/post/DynamicDetailActivity").withByteArray("dynamic_uni", MessageNano.toByteArray(tag)).navigation(app)
        val post = HomeJobSupport.started(DynamicDetailActivity::class.java)

        val menu = postMenuOf(post).dialog!!.window!!.decorView
        assertTrue(HomeJobSupport.idleUntil { "Share to group" in AppStart.texts(menu) })
        HomeJobSupport.click(menu, "Share to group")
        val page = HomeJobSupport.started(DynamicShare2ChatGroupActivity::class.java)
        assertTrue(HomeJobSupport.idleUntil { "Pit stop" in AppStart.texts(page.window.decorView) })
        assertTrue(HomeJobSupport.click(page.window.decorView, "Pit stop"))

        val confirm = { page.supportFragmentManager.findFragmentByTag("SolraFenComfirnDialogFragment") as? DialogFragment }
        assertTrue(HomeJobSupport.idleUntil { confirm()?.dialog?.isShowing == true })
        assertNull(V2TIMManager.getInstance().loginUser)
        assertTrue(HomeJobSupport.click(confirm()!!.dialog!!.window!!.decorView, "Okay"))

        val finish = { page.supportFragmentManager.findFragmentByTag("HomeSolraFenFinishDialogFragment") as? DialogFragment }
        assertTrue(HomeJobSupport.idleUntil { finish()?.dialog?.isShowing == true })
        assertTrue("Share finish title" in AppStart.texts(finish()!!.dialog!!.window!!.decorView))
        // the post went into the picked room's topic, and the share was recorded
        var sent: List<V2TIMMessage> = emptyList()
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply {
            groupID = "@TGS#racers@TOPIC#pit"; count = 10; getType = V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG
        }, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { sent = t }
            override fun onError(code: Int, desc: String?) = Unit
        })
        assertEquals(1, sent.size)
        assertTrue(String(sent[0].customElem.data).contains("Boss guide"))
        assertTrue(HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "RecordUserShareUgc") != null })
        assertEquals(77L, StandInServer.get().last("web.WebExtObj", "RecordUserShareUgc")
            .decode(WebExt.RecordUserShareUgcReq::class.java).uniqueTag.eventId)
    }
}
