package im.chat

/**
 * Registration point for observers that receive unread feedback count changes.
 */
interface ObserverRegistry {
    fun addObserver(observer: FeedbackObserver)
    fun removeObserver(observer: FeedbackObserver)
}
