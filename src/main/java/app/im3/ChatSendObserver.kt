/*
 * Follows one chat session's message lifecycle events to report send results, show a toast when a
 * chat message fails to send, and send a prepared share message once history has loaded. On init
 * it reads the friend and optional pre-send share data from the event bundle. Each start
 * completion resets the history flag, so the next history load triggers at most one share send.
 * Sending goes through mViewModel, so nothing is sent when it is absent or its conversation id is
 * null or empty.
 */
package app.im3

import log.Logger
import json.FriendBeanJsonCodec
import androidx.fragment.app.FragmentActivity
import app.systemmsg.PreSendMessageUtils
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.talmero.pcgo.im.api.data.message.MessageChat
import im.chatroom.report.ChatRoomReporter

/**
 * 记录整个会话生命周期中的消息发送状态
 */
class ChatSendObserver(context: FragmentActivity) : BaseMessageObserver(context) {
    companion object {
        private const val TAG = "ChatSendObserver"
    }

    /**
     * Guards sendShareMessages so that repeated history loads after one start send the share
     * message only once; OnStartCompletedEvent resets it.
     */
    private var historyLoaded = false
    private var friend: FriendBean.SimpleBean? = null
    private var sharePreSendData: CustomPreSendMessageData? = null

    // The panel posts the init event sticky before its observers register.
    @SubscribeMessageEvent(sticky = true)
    fun onEvent(event: MessageLifecycleEvent.OnInitEvent) {
        Logger.info(TAG, "OnInitEvent")
        // Without a bundle, both friend and sharePreSendData keep their earlier values.
        val bundle = event.bundle ?: return
        val friendBeanString = bundle.getString("FriendBean")
        friend = FriendBeanJsonCodec.fromJson(friendBeanString, FriendBean.SimpleBean::class.java)
        sharePreSendData = bundle.getParcelable<CustomPreSendMessageData>("arg_pre_send_msg_data")
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnStartCompletedEvent) {
        Logger.info(TAG, "OnStartCompletedEvent")
        historyLoaded = false
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnSendingMessageEvent) {
        ChatRoomReporter.reportSingleSendResult(0, true)
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnSendMessageCompletedEvent) {
        Logger.info(TAG, "OnSendMessageCompletedEvent")
        mViewModel?.highlightMessage(event.sendMsg)
        // Every completion is highlighted and reported; only a non-zero code on a MessageChat
        // raises a toast showing the code in parentheses followed by the message.
        ChatRoomReporter.reportSingleSendResult(event.code)
        //只有聊天消息发送失败时才弹出提示
        if (event.code != 0 && event.sendMsg is MessageChat<*>) ToastUtils.show(
            "(${event.code}) ${event.msg}"
        )
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnHistoryMessageCompletedEvent) {
        Logger.info(TAG, "OnHistoryMessageCompletedEvent")
        if (historyLoaded) return
        historyLoaded = true
        sendShareMessages()
    }

    private fun sendShareMessages() {
        val conversationId = mViewModel?.conversationId ?: return
        if (conversationId.isNullOrEmpty()) {
            Logger.warn(
                TAG,
                "sendShareMessages return, cause conversationId <= 0"
            )
            return
        }
        // No message is sent when getPreSendMessage returns null.
        val message = PreSendMessageUtils.getPreSendMessage(conversationId, 1, sharePreSendData)?: return
        Logger.info(TAG, "sendShareMessages message:$message")
        mViewModel?.sendMessage(message)
    }
}
