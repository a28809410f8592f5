/*
 * A chat room's event (activity) finished or restarted; the room's screen refreshes.
 */
package events

class FinishEvent(val chatRoomId: Long, val isFinished: Boolean)
