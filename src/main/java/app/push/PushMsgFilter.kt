/*
 * Checks a push's data payload against filters chosen by data key. It returns true as soon as any
 * filter matches.
 */
package app.push

import log.Logger
import com.google.firebase.messaging.RemoteMessage

class PushMsgFilter {
    companion object {
        private const val TAG = "PushFirebaseMsgFilter"
    }

    /**
     * Data entries whose key is not registered here count as no match.
     */
    private val filters = mutableMapOf<String, MsgFilter>(
        "msg_filter_chat_room" to ChatRoomFilter(),
        "msg_filter_local_page" to LocalPageFilter()
    )

    fun matchesMessage(message: RemoteMessage): Boolean {
        // The loop follows the data map's iteration order. The first matching entry ends it, so
        // the remaining filters are never run.
        for ((key, value) in message.data) {
            val filter = filters[key]
            val matchesFilter = filter?.matchesFilter(value) ?: false
            Logger.i(TAG, "filterMsgMap key $key value: $value filter $matchesFilter", 31, "_PushFirebaseMsgFilter.kt")
            if (matchesFilter) {
                return true
            }
        }
        return false
    }
}
