/*
 * Sends a one-to-one text through ImMessagePanelViewModel after a full IM login. A SendWatcher
 * observer turns the history-loaded and send-completed events into latches the test thread can
 * await. An added-message callback collects what the panel adds. Each await is followed by idling
 * the main looper so posted work finishes before the asserts. The result is cross-checked against
 * the IM conversation page for user 30003.
 */
package com.talmero.pcgo.im.chat

import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.im.MessageHelper
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import imservice.ImServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * One-to-one chat panel: the panel view model opened for a friend (chat type 1, the
 * FriendBean JSON the chat route carries) loads the conversation, and a text sent through it goes
 * out through the IM service: the panel gets it as an added message, its observers get the send
 * result, and the IM conversation with the friend then ends with that text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatPanelSendTest {

    /**
     * Each latch starts at 1, so it opens on the first matching event. sendCode starts at -1, so a
     * send event that never arrives cannot pass the check for 0.
     */
    class SendWatcher(activity: FragmentActivity) : BaseMessageObserver(activity) {
        val historyLoaded = CountDownLatch(1)
        val sent = CountDownLatch(1)
        var sendCode = -1
        var sentMsg: ImBaseMsg? = null

        /**
         * The parameter type selects the event: this overload only runs for history-completed
         * events, the next one for send-completed events.
         */
        @SubscribeMessageEvent
        fun onEvent(event: MessageLifecycleEvent.OnHistoryMessageCompletedEvent) {
            historyLoaded.countDown()
        }

        @SubscribeMessageEvent
        fun onEvent(event: MessageLifecycleEvent.OnSendMessageCompletedEvent) {
            sendCode = event.code
            sentMsg = event.sendMsg
            sent.countDown()
        }
    }

    @Test
    fun textSentFromChatPanelReachesConversation() {
        // The defaults log in user 10001, so friend 30003 is a different account.
        ImStart.imLoggedIn()
        val im = ServiceManager.getService(ImServiceProvider::class.java)

        // setup() takes the activity through create, start and resume, which the observer needs
        // before it is registered.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ImMessagePanelViewModel()
        val watcher = SendWatcher(activity)
        viewModel.registerMessageObserver(watcher)
        val added = ArrayList<ImBaseMsg>()
        // The callback may be handed null; only non-null messages are kept, so added.single()
        // below fails on none or several.
        viewModel.setCallback(ImMessagePanelViewModel.AddedMessageCallback::class.java,
            object : ImMessagePanelViewModel.AddedMessageCallback {
                override fun onChanged(data: ImBaseMsg?) { data?.let { added.add(it) } }
            })

        // The Bundle carries the friend as the FriendBean JSON the chat route uses, with chat type
        // 1. The second, argument-less start() follows this configuring call.
        viewModel.start(Bundle().apply { putString("FriendBean", """{"id":30003,"name":"Mia","icon":""}""") }, 1)
        viewModel.start()
        // await blocks the test thread for up to 5 s and returns false on timeout, which fails the
        // assertion.
        assertTrue(watcher.historyLoaded.await(5, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        // The test expects draftText to hold the friend id "30003" once history has loaded.
        assertEquals("30003", viewModel.draftText)

        viewModel.sendMessage(ImBaseMsg(1, "30003", MessageHelper.buildTextMessage("hi Mia")))
        assertTrue(watcher.sent.await(5, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, watcher.sendCode)
        assertEquals(2, watcher.sentMsg?.status)
        assertEquals("hi Mia", MessageHelper.getTextContent(added.single().message))
        var page: V2TIMConversationResult? = null
        // Reads the first page of up to 50 conversations. page is only read after the call
        // returns; if onError runs instead, page stays null and the !! fails.
        im.imConversationCtrl().getConversationPage(0, 50, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { page = t }
            override fun onError(code: Int, desc: String) {}
        })
        // single also fails if more than one C2C conversation with 30003 exists.
        val conv = page!!.conversationList.single { it.type == V2TIMConversation.V2TIM_C2C && it.userID == "30003" }
        assertEquals("hi Mia", MessageHelper.getTextContent(conv.lastMessage))
    }
}
