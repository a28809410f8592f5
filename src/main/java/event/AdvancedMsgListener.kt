package event

/**
 * Posted when the user taps the error mark of a chat image to retry it; [position] is the
 * message's row in the chat list.
 */
class AdvancedMsgListener(val position: Int)
