/*
 * Applies live slow-mode settings from custom messages to their group, unless the role returned
 * for the message's group_id is exempt. In that case it returns false, so the message is not
 * consumed here. History messages are consumed without changing anything, and messages that are
 * not CustomMessageChatRoomSlowMode return false.
 */
package im.interceptor

import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.im.api.data.custom.CustomMessageChatRoomSlowMode
import com.dalvenix.core.service.ServiceManager
import app.im5.CustomMessage
import app.im4.GroupService
import app.im.util.ImUserUtil
import log.Logger
import pelbevio.nano.ChatRoomExt

/**
 * 慢速模式拦截器
 */
class SlowModeInterceptor : MsgInterceptor {

    companion object {
        private const val TAG = "MessageSlowModeMsgInterceptor"
    }

    override fun intercept(viewModel: ImMessagePanelViewModel?, message: ImBaseMsg?): Boolean {
        if (message !is CustomMessage<*>) {
            return false
        }
        if (message.customData !is CustomMessageChatRoomSlowMode) {
            return false
        }
        val slowMode = message.customData as CustomMessageChatRoomSlowMode
        val canSlowMode = !ImUserUtil.isOnlineOrBusy(
            ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(
                slowMode.group_id
            )
        )
        Logger.info(TAG, "slowMode $slowMode canSlowMode:$canSlowMode", 35, "_MessageSlowModeMsgInterceptor.kt")
        if (!canSlowMode) {
            return false
        }
        if (message.isHistoryMsg) {
            return true
        }
        // 构造slow mode
        val modeObject = ChatRoomExt.ChatRoomSlowMode().apply {
            slowModeId = slowMode.slow_model_id
            secondTime = slowMode.slow_time
            surplusTime = slowMode.surplus_time
        }
        // The group is looked up by the message's conversationId, not by group_id. If no group is
        // found, nothing is set, but the message is still consumed.
        val group = ServiceManager.getService(GroupService::class.java).groupModule.findGroupStub(message.conversationId)
        group?.setSlowMode(modeObject)
        return true
    }

}
