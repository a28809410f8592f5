/*
 * One page of messages read from the IM SDK, with the newest timestamp and seq in it.
 */
package imresult

import com.talmero.component.dyim.bean.ImBaseMsg

class MessageResult {
    var msgList: List<ImBaseMsg> = emptyList()
    var lastTimestamp: Long = 0L
    var lastSeq: Long = 0L

    /** The page's messages, its newest timestamp and seq, under the names the chat templates read. */
    val messages: List<ImBaseMsg> get() = msgList
    val timestamp: Long get() = lastTimestamp
    val seq: Long get() = lastSeq
}
