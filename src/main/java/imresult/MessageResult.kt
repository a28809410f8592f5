/*
 * One page of messages read from the IM SDK, with the newest timestamp and seq in it.
 */
package imresult

import com.talmero.component.dyim.bean.ImBaseMsg

class MessageResult {
    var msgList: List<ImBaseMsg> = emptyList()
    var lastTimestamp: Long = 0L
    var lastSeq: Long = 0L
}
