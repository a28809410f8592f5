/*
 * The user left a chat room.
 */
package imevent

class QuitChatRoomEvent(val chatRoomId: Long = 0L)
