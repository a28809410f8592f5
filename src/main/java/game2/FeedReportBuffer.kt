/*
 * Keeps the latest non-empty report messages in arrival order, at most maxSize of them, and hands
 * them out as one JSON string, emptying the buffer each time.
 */
package game2

import android.text.TextUtils
import json.FriendBeanJsonCodec
import log.Logger
import app.report.GameFeedReport
import java.util.LinkedList

//缓存最近的上报消息，最多保留 maxSize 条
class FeedReportBuffer:GameFeedReport {

    private val tag = "GameFeedReport"
    private val messages = LinkedList<String>()
    private val maxSize = 3

    override fun logMessage(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            messages.add(msg)
            if (messages.size > maxSize) {
                // remove() drops the head, which is the oldest message: adding a, b, c and d
                // leaves b, c, d.
                messages.remove()
            }
        }
    }

    override fun buildRttInfo(): List<String> = ArrayList(messages)

    override fun pollAllReportMsg(): String {
        val data = FriendBeanJsonCodec.toJson(messages)
        Logger.debug(tag, "pollAllReportMsg: $data", 38, "_GameFeedReport.kt")
        messages.clear()
        return data
    }

}
