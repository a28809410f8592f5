package gameevent

/** Asks open game dialogs to close; notify is false when the queue dialog closed itself. */
class DismissEvent(val notify: Boolean = true)
