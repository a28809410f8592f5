/*
 * The ChatRoomNavigator service (bound by ImModuleInit): opens the chat-room screen by its route,
 * closes it, and tells whether it is the activity on top (the push filter asks this).
 */
package app.im4

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceBase
import log.Logger

class ChatRoomNavigatorImpl : ServiceBase(), ChatRoomNavigator {
    companion object {
        private const val TAG = "ChatRoomNavigator"
        private const val CHAT_ROOM_ACTIVITY = "ChatRoomActivity"
    }

    override fun enterChatRoom(gameId: Long) {
        Logger.i(TAG, "enterChatRoom $gameId")
        ARouter.getInstance().build("/im/ui/ChatRoomActivity")
            .withLong("chat_room_id", gameId)
            .navigation()
    }

    override fun exitChatRoom() {
        val top = BaseApp.gStack.topActivity()
        if (top != null && top.javaClass.simpleName == CHAT_ROOM_ACTIVITY) {
            Logger.i(TAG, "exitChatRoom finish")
            top.finish()
        }
    }

    override fun isInChatRoomActivity(): Boolean =
        BaseApp.gStack.topActivity()?.javaClass?.simpleName == CHAT_ROOM_ACTIVITY
}
