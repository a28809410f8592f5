package im.chat

/**
 * Reports unread counts and exposes the ids currently treated as unread.
 */
interface FeedbackObserver {
    fun onUnreadCountChanged(unReadCount: Int)
    fun getUnreadIds(): MutableList<Int>
}
