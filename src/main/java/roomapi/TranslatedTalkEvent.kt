package roomapi

import com.talmero.room.api.bean.TalkMessage

/**
 * Chat lines after auto translation, in order.
 */
class TranslatedTalkEvent(val messages: List<TalkMessage>)
