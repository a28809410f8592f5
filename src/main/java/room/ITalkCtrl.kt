package room

import com.talmero.room.api.bean.TalkMessage

/**
 * Adds a local line (not sent to the server) to the room chat.
 */
interface ITalkCtrl {
    fun addMessage(talkMessage: TalkMessage)
}
