/*
 * A chat room's screen has entered its group: the room's membership is confirmed to whoever
 * follows it (ChatRoomJoinEvent, joined), the counterpart of the not-a-member failure that
 * GroupStateObserver posts.
 */
package groupentry

import android.content.Context
import app.config3.AppLogger
import imevent.ChatRoomJoinEvent
import log.Logger

object GroupEntryHelper {
    fun onGroupEntered(context: Context?, chatRoomId: Long) {
        Logger.i("GroupEntryHelper", "onGroupEntered chatRoomId:$chatRoomId")
        AppLogger.postCallback(ChatRoomJoinEvent(chatRoomId))
    }
}
