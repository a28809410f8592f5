package roomapi

import com.talmero.room.api.bean.TalkMessage

/**
 * Chat lines to show as danmaku over the room, in order.
 */
class DanMuMessageEvent(val messages: List<TalkMessage>) {
    fun getTalkMessages(): List<TalkMessage> = messages
}
