/*
 * Turns each new SDK message into an ImBaseMsg and dispatches it, sending group messages a second
 * time to the group listeners. Read receipts, revokes and modifications are received but ignored.
 */
package app.im2

import com.tencent.imsdk.message.Message
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import log.Logger

/**
 * 全局消息监听实现类
 */
internal class ImMsgListener(
    private val messageConverter: ImMsgConverterProxy,
    private val messageDispatcher: ImMessageDispatcher
) : V2TIMAdvancedMsgListener() {

    companion object {
        private const val TAG = "ImGlobalMessageListenerImpl"

    }

    // 收到新消息
    override fun onRecvNewMessage(msg: V2TIMMessage) {
        // Counted before the listener check, so messages that are dropped still appear in the
        // logged count.
        val switch = record()

        // With no listeners, the message is not converted.
        if (!messageDispatcher.hasListeners()) {
            if (switch) {
                Logger.i(TAG, "onRecvNewMessage, no listeners, return", 42, "_ImGlobalMessageListenerImpl.kt")
            }
            return
        }

        // A null conversion drops the message without logging.
        messageConverter.convert(msg)?.let {
            val msgList = listOf(it)
            messageDispatcher.dispatchMessages(msgList)

            if (it.conversationType == Message.MESSAGE_TYPE_GROUP) {
                messageDispatcher.dispatchGroupMessages(msgList)
            }
        }
    }

    // 收到 C2C 已读回执
    override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
        // 可通知更新消息已读状态
    }

    // 收到消息撤回
    override fun onRecvMessageRevoked(msgID: String) {
        // 可通知更新消息 UI
    }

    // 收到消息修改
    override fun onRecvMessageModified(msg: V2TIMMessage) {
    }


    private var burstCount = 0
    private var lastNotifyTime: Long = 0L

    // 统计收到的消息数，每 3 秒最多打印一次，返回本次是否打印
    private inline fun record(): Boolean {
        val now = System.currentTimeMillis()

        burstCount++

        val switch = now - lastNotifyTime > 3000

        // lastNotifyTime starts at 0, so the first message always logs. After that, with messages
        // 1000, 2000 and 3500 ms later, only the one at 3500 logs, with count 3. A gap of exactly
        // 3000 ms does not log.
        if (switch) {
            Logger.i(TAG, "onRecvNewMessage, count:${burstCount}", 35, "_ImGlobalMessageListenerImpl.kt")

            lastNotifyTime = now
            burstCount = 0
        }
        return switch
    }

}
