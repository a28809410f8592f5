/*
 * Handles the sending side of a group chat panel: it reacts to message lifecycle events, adds the
 * group's notification tip and any pre-send share message once history has loaded, reports send
 * attempts and results, and shows per-error-code feedback. The init event stores preSendData. Each
 * start-completed event resets historyLoaded, so the next history-completed event runs the
 * insert-and-send step exactly once. Send-completed events go through handleSendResult for
 * reporting, and then through handleSendMsgError when the code is non-zero.
 */
package im.group.observer

import log.Logger
import app.systemmsg.PreSendMessageUtils as ShareMessageCreator
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import androidx.fragment.app.FragmentActivity
import app.report.ReportHub
import app.report.ReportParams
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import im.chatroom.report.ChatRoomReporter
import app.im4.GroupService
import app.im5.MessageBuilder

class GroupSendObserver(context: FragmentActivity) : BaseMessageObserver(context) {

    /**
     * Read from the init bundle. It stays null when that bundle is missing, and it is passed as-is
     * to the share message creator.
     */
    private var preSendData: CustomPreSendMessageData? = null

    /**
     * Guards against adding the notification tip and sending the share message twice when several
     * history-completed events follow one start.
     */
    private var historyLoaded = false

    fun createNotificationMessages(): List<ImBaseMsg>? {
        // 处理notification消息数据
        val groupId = mViewModel?.lastMessageSeq ?: return null
        val groupStub = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(groupId)

        if (null == groupStub || groupStub.getNotification().isNullOrEmpty()) {
            Logger.warn(TAG, "createNotificationMsg, groupStub null is " + (groupStub == null) + ", notification null is " + groupStub?.getNotification()
                .isNullOrEmpty() + ", return", 140, "_GroupSendObserver.kt")
            return emptyList()
        }
        val message = mViewModel?.draftText!!
        // Always a single tip built from the draft text and the group's notification text, so an
        // added list never holds more than one message.
        return listOf(
            MessageBuilder.createGroupTipsMessage(
                message,
                groupStub.getNotification()!!, 3
            )
        )
    }

    fun handleSendMsgError(errorCode: Int, msg: String?, chatMessage: MessageChat<*>) {
        // Dispatches on the raw error code. Most codes show a toast, but one re-triggers login and
        // another leaves the group.
        Logger.infoFormat(TAG, "handleSendMsgError errorCode = %d, msg:%s ", arrayOf(errorCode, msg), 91, "_GroupSendObserver.kt")
        when (errorCode) {
            10017 -> {
                ToastUtils.showRes(R.string.x)
            }
            6008 -> {
                ToastUtils.showRes(R.string.Q)
            }
            6014 -> {
                // IM未登录状态
                ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.login(null)
            }
            10007 -> {
                // 移除已有的群
                ToastUtils.showText("$msg($errorCode)")
                // Both the missing-stub return inside these inline lambdas and the early return
                // below exit handleSendMsgError itself, so no further toast is shown.
                mViewModel?.run {
                    lastMessageSeq?.apply {
                        val groupStub = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(this)
                        if (groupStub == null) {
                            Logger.warn(TAG, "CHAT_ERROR_CODE_USER_NO_PERMISSION code, groupStub = null, break", 106, "_GroupSendObserver.kt")
                            return
                        }
                        // The group is left using the id reported by the stub rather than the
                        // lastMessageSeq lookup value.
                        val groupId = groupStub.getGroupId()

                        ServiceManager.getService(GroupService::class.java).groupModule.leaveGroup(groupId)
                    }
                }
            }
            10015 -> {
                ToastUtils.showText(ResourceUtil.getString(R.string.n0))
            }
            80001 -> {
                ToastUtils.showRes(R.string.s)
            }
            else -> {
                // An image message failing with 10016 and a non-null message shows no toast.
                // handleSendResult reports the same code as "reject".
                if (errorCode == 10016 && msg != null && chatMessage.isImageChat()) {
                    return
                }
                // 发送错误，弹出toast
                ToastUtils.showText("$msg($errorCode)")
            }
        }
    }

    fun handleSendResult(errorCode: Int, sendMsg: ImBaseMsg?) {
        // Only image chat messages get the extra image report. For example, code 0 maps to
        // "success", 10016 to "reject", and any other code such as 500 to "fail".
        if (sendMsg is MessageChat<*> && sendMsg.isImageChat()) {
            val reportParams = ReportParams("dy_im_send_image_result")
            reportParams.putParam(
                "status", when (errorCode) {
                    10016 -> "reject"
                    0 -> "success"
                    else -> "fail"
                }
            )
            ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
        }
        mViewModel?.apply {
            // 统计发送聊天消息结果
            lastMessageSeq?.let {
                ChatRoomReporter.reportRoomSendResult(it, errorCode)
            }
        }
    }

    // The panel posts the init event sticky before its observers register.
    @SubscribeMessageEvent(sticky = true)
    fun onEvent(msgLifecycleEvent: MessageLifecycleEvent.OnInitEvent) {
        Logger.info(TAG, "OnInitEvent", 43, "_GroupSendObserver.kt")

        val bundle = msgLifecycleEvent.bundle ?: return
        preSendData = bundle.getParcelable("arg_pre_send_msg_data")
    }

    @SubscribeMessageEvent
    fun onEvent(msgLifecycleEvent: MessageLifecycleEvent.OnStartCompletedEvent) {
        Logger.info(TAG, "OnStartCompletedEvent", 50, "_GroupSendObserver.kt")
        // Re-arms the one-time history handling for each new start of the panel.
        historyLoaded = false
    }

    @SubscribeMessageEvent
    fun onEvent(msgLifecycleEvent: MessageLifecycleEvent.OnHistoryMessageCompletedEvent) {
        Logger.info(TAG, "OnHistoryMessageCompletedEvent", 56, "_GroupSendObserver.kt")
        if (historyLoaded) return
        historyLoaded = true

        val messageList = createNotificationMessages()
        // A null list (no view model or id) adds nothing, while an empty list is passed on
        // unchanged.
        messageList?.let { mViewModel?.addMessages(it) }

        sendShareMessages()
    }

    @SubscribeMessageEvent
    fun onEvent(msgLifecycleEvent: MessageLifecycleEvent.OnSendingMessageEvent) {
        // 统计发送聊天消息，请求下发
        var groupId = mViewModel?.lastMessageSeq
        if (null == groupId) {
            // Falls back to 0 so the sending report is always emitted, even without a view model
            // or id.
            groupId = 0L
        }
        ChatRoomReporter.reportRoomSendResult(groupId, 0, true)
    }

    @SubscribeMessageEvent
    fun onEvent(msgLifecycleEvent: MessageLifecycleEvent.OnSendMessageCompletedEvent) {
        Logger.info(TAG, "OnSendMessageCompletedEvent", 76, "_GroupSendObserver.kt")
        // Highlighting runs 1000 ms later on a posted runnable, even for failed sends, and
        // re-reads mViewModel at that time.
        ThreadUtil.postDelayed(Runnable {
            mViewModel?.highlightMessage(msgLifecycleEvent.sendMsg)
        }, 1000)

        handleSendResult(
            msgLifecycleEvent.code,
            msgLifecycleEvent.sendMsg
        )
        // Reporting above happens for every result. Only non-zero codes go on to the error
        // handling below.
        if (msgLifecycleEvent.code == 0) {
            return
        }
        msgLifecycleEvent.sendMsg.apply {
            // Error feedback is limited to MessageChat messages. Other message types with a
            // failure code are only reported.
            if (this is MessageChat<*>) {
                handleSendMsgError(
                    msgLifecycleEvent.code,
                    msgLifecycleEvent.msg, this
                )
            }
        }
    }

    private fun sendShareMessages() {
        val groupId = mViewModel?.lastMessageSeq ?: 0L
        // A missing id maps to 0 and is skipped here, as is any negative id.
        if (groupId <= 0) {
            Logger.warn(TAG, "sendShareMessages return, cause groupId <= 0", 154, "_GroupSendObserver.kt")
            return
        }
        // Built from the draft text, the value 2 and preSendData. A null result means there is
        // nothing to send.
        val messageChat = ShareMessageCreator.getPreSendMessage(mViewModel?.draftText!!, 2, preSendData)
        if (null != messageChat) {
            Logger.info(TAG, "sendShareMessages message:$messageChat", 160, "_GroupSendObserver.kt")
            mViewModel?.sendMessage(messageChat)
        }
    }

    companion object {
        private const val TAG = "GroupSendObserver"
    }
}
