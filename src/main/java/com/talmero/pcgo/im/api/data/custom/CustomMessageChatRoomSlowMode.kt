package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Group system message "chat_room_slow_model": the slow mode now set on a chat room. */
@Keep
data class CustomMessageChatRoomSlowMode(
    var group_id: Long = 0,
    var slow_model_id: Int = 0,
    var slow_time: Long = 0,
    var surplus_time: Int = 0,
)
