/*
 * Splits assistant message text at unescaped asterisks and caches the result per message sendTime.
 * Text between a pair of asterisks becomes a segment flagged true, and other text is flagged
 * false. entryFor returns the cached entry or lazily creates an unsplit one. splitSegments always
 * replaces the entry, so refreshSegments overwrites an old split. Entries are keyed only by
 * sendTime, so messages with equal sendTime share one slot.
 */
package aigc.chat

import aigc.segment.ChatSegmentEntry
import aigc.segment.IndexSplitSegment
import com.talmero.chikii.aigc.ui.chat.db.AIGCChat

/**
 * ChatSegmentCache - 聊天消息段落缓存
 *
 * 管理 *action* 分段结果，并通过 sendTime 索引复用。
 */
class ChatSegmentCache {

    /** action 分段结果缓存：按 sendTime 索引 */
    val entriesBySendTime = mutableMapOf<Long, ChatSegmentEntry>()

    fun entryFor(chat: AIGCChat): ChatSegmentEntry {
        // A lazily created entry holds the content but no splitSegments.
        return entriesBySendTime[chat.sendTime]
            ?: ChatSegmentEntry(chat.content).also { entriesBySendTime[chat.sendTime] = it }
    }

    /**
     * 分段并按 sendTime 缓存
     */
    fun splitSegments(chat: AIGCChat) {
        // Messages without sendIDType 1 and msgState 2 return before any entry is written, so an
        // entry already cached for them stays as it was.
        if (chat.sendIDType != 1) return
        if (chat.msgState != 2) return

        val text = chat.content
        val len = text.length

        // 1. 扫描未转义的 *
        val indices = mutableListOf<Int>()
        for (i in 0 until len) {
            if (text[i] == '*') {
                // An asterisk preceded by a backslash is skipped, and the backslash itself stays
                // in the text.
                if (i > 0 && text[i - 1] == '\\') continue
                indices.add(i)
            }
        }

        // 2. 配对并拆分
        val item = ChatSegmentEntry(chat.content)
        // The entry is stored before the empty check, so text without asterisks leaves
        // splitSegments null.
        entriesBySendTime[chat.sendTime] = item

        if (indices.isEmpty()) return
        item.splitSegments = mutableListOf()
        val size = indices.size
        var start = 0

        // For "a*b*c", indices are [1,3]: i=0 adds plain "a", i=1 adds "b" flagged true, then adds
        // plain "c".
        for (i in 0 until size) {
            val end = indices[i]

            // start holds the previous asterisk index, or 0 before the first one. Even i opens a
            // pair, and start + 1 skips the previous closing asterisk.
            if (i % 2 == 0) {
                if (i == size - 1) {
                    if (i == 0) {
                        // A trailing unpaired asterisk is kept inside the plain rest of the text.
                        item.splitSegments?.add(IndexSplitSegment(text.substring(start, len), false))
                    } else {
                        item.splitSegments?.add(IndexSplitSegment(text.substring(start + 1, len), false))
                    }
                    break
                }

                // Empty plain runs are skipped, because for i > 0 a difference of 1 means two
                // adjacent asterisks.
                if (end - start > (if (i == 0) 0 else 1)) {
                    if (i == 0) {
                        item.splitSegments?.add(IndexSplitSegment(text.substring(start, end), false))
                    } else {
                        item.splitSegments?.add(IndexSplitSegment(text.substring(start + 1, end), false))
                    }
                }
            } else {
                val contentLen = end - start
                if (contentLen == 1) {
                    // An empty pair such as "**" is kept literally as a plain segment.
                    item.splitSegments?.add(IndexSplitSegment(text.substring(start, end + 1), false))
                } else if (contentLen > 1) {
                    item.splitSegments?.add(IndexSplitSegment(text.substring(start + 1, end), true))
                }

                if (i == size - 1) {
                    if (end < len - 1) {
                        item.splitSegments?.add(IndexSplitSegment(text.substring(end + 1, len), false))
                    }
                    break
                }
            }
            start = end
        }
    }

    /**
     * 批量分段所有消息
     */
    fun parseAll(chatList: List<AIGCChat>) {
        chatList.forEach { splitSegments(it) }
    }

    /** The list form the chat model calls: splits every message. */
    fun splitSegments(chatList: List<AIGCChat>) = parseAll(chatList)

    /** Splits a message again after its content changed (a reply filled in place). */
    fun refreshSegments(chat: AIGCChat) = splitSegments(chat)
}
