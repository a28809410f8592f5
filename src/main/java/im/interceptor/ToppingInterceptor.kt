/*
 * Turns live topping custom messages into a ToppingContent and posts it through
 * AppLogger.postCallback as a ToppingHolder, together with the current group's enter time. Any
 * message that is not a CustomMessage carrying CustomMessageTopping returns false; history
 * messages return true without posting anything.
 */
package im.interceptor

import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.im.api.data.custom.CustomMessageTopping
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import app.friendship.ToppingHolder
import app.im5.CustomMessage
import app.im4.GroupService
import pelbevio.nano.ChatRoomExt

class ToppingInterceptor : MsgInterceptor {
    override fun intercept(viewModel: ImMessagePanelViewModel?, message: ImBaseMsg?): Boolean {
        if (message !is CustomMessage<*>) {
            return false
        }
        if (message.customData !is CustomMessageTopping) {
            return false
        }
        if (message.isHistoryMsg) {
            return true
        }
        // Becomes -1L when there is no current group or its enter time is null.
        val enterTime =
            ServiceManager.getService(GroupService::class.java).groupModule.getCurrentGroup()?.getEnterTime() ?: -1L
        val topping = message.customData as CustomMessageTopping
        val toppingContent = ChatRoomExt.ToppingContent().apply {
            chatId = topping.chat_id
            info = topping.content
        }
        AppLogger.postCallback(ToppingHolder(enterTime, toppingContent))
        return true
    }
}
