/*
 * A message was pinned in a chat room: the room and its new pinned content.
 */
package events

import pelbevio.nano.ChatRoomExt

class SetTopContentSuccessEvent(val chatRoomId: Long, val toppingContent: ChatRoomExt.ToppingContent)
