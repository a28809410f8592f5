package immessage

import app.chat.topic.BaseChatTemplate
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImBaseTipMsg
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads and edits the message list the panel shows (the template's panel provider gives it) and
 * makes the time lines between messages: a time tip goes before a message that comes more than
 * five minutes after the one before it, and before the first message of the list.
 */
class ImMessagePanelHelper(private val template: BaseChatTemplate) {

    /** The messages on screen, tips included, or null while no panel is attached. */
    val messages: List<ImBaseMsg>?
        get() = template.getPanelMessages()

    /** The newest real message on screen (tips skipped). */
    val lastMessage: ImBaseMsg?
        get() = messages?.lastOrNull { it !is ImBaseTipMsg }

    fun findMsgBySeq(seq: Long): ImBaseMsg? =
        messages?.firstOrNull { it !is ImBaseTipMsg && it.message.seq == seq }

    /**
     * Puts msg in place of the shown message with that seq; returns its index, or -1 when no such
     * message is shown.
     */
    fun replaceMsgBySeq(seq: Long, msg: ImBaseMsg): Int {
        val list = messages as? MutableList<ImBaseMsg> ?: return -1
        val index = list.indexOfFirst { it !is ImBaseTipMsg && it.message.seq == seq }
        if (index >= 0) list[index] = msg
        return index
    }

    /** The oldest shown message that has been sent (status 2). */
    fun findFirstSentMsg(): ImBaseMsg? =
        messages?.firstOrNull { it !is ImBaseTipMsg && it.status == 2 && it.message.seq > 0 }

    /**
     * How many messages lie between the oldest shown one and the message the page was opened at
     * (the template's msgSeq); 0 when the page was not opened at a message or it is shown.
     */
    fun calculateUnReadHistoryMsgCount(oldest: ImBaseMsg): Int {
        val target = template.msgSeq
        val oldestSeq = oldest.message.seq
        if (target <= 0 || oldestSeq <= target) return 0
        return (oldestSeq - target).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    /**
     * True for a message this user sent that is going out or went through (status 1 or 2): the
     * panel adds it while it is still sending, and it shows at once.
     */
    fun isSelfSentSuccess(msg: ImBaseMsg): Boolean = msg.message.isSelf && (msg.status == 1 || msg.status == 2)

    /** The time tip to show before msg when it is appended after the shown messages, or null. */
    fun buildTimeTip(msg: ImBaseMsg): ImBaseMsg? {
        val previous = lastMessage
        return if (needsTimeTip(previous, msg)) timeTip(msg) else null
    }

    /** list with a time tip before each message that needs one (the list is ordered oldest first). */
    fun addTimeTips(list: List<ImBaseMsg>): List<ImBaseMsg> {
        val result = ArrayList<ImBaseMsg>(list.size + 4)
        var previous: ImBaseMsg? = null
        for (msg in list) {
            if (msg is ImBaseTipMsg) {
                result.add(msg)
                continue
            }
            if (needsTimeTip(previous, msg)) result.add(timeTip(msg))
            result.add(msg)
            previous = msg
        }
        return result
    }

    private fun needsTimeTip(previous: ImBaseMsg?, msg: ImBaseMsg): Boolean {
        val time = msg.message.timestamp
        if (time <= 0) return false
        return previous == null || time - previous.message.timestamp > TIME_TIP_GAP_SECONDS
    }

    private fun timeTip(msg: ImBaseMsg): ImBaseMsg =
        ImBaseTipMsg(msg.conversationId, TIME_TIP_CATEGORY, formatTime(msg.message.timestamp * 1000))

    private fun formatTime(millis: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val sameDay = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
        val pattern = if (sameDay) "HH:mm" else "yyyy-MM-dd HH:mm"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    companion object {
        /** Messages more than five minutes apart get a time line between them (timestamps are in seconds). */
        const val TIME_TIP_GAP_SECONDS = 5 * 60L
        const val TIME_TIP_CATEGORY = 1
    }
}
