/*
 * Pairs a chat-room slow mode option with a selected flag, compared by value.
 */
package slowmode

import pelbevio.nano.ChatRoomExt

data class SlowModeWrapper(
    val slowModel: ChatRoomExt.ChatRoomSlowMode,
    val isSelect: Boolean
) {
    override fun toString(): String {
        return "ImSlowModelWrapper(slowModel=$slowModel, isSelect=$isSelect)"
    }
}
