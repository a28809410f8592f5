package gameevent

/** Asks open game dialogs to close. */
class DismissEvent
