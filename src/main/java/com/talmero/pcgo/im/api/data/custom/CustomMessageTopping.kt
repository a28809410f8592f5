package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Group system message "topping_msg": the pinned content of a chat room. */
@Keep
data class CustomMessageTopping(
    var chat_id: Long = 0,
    var content: String? = null,
)
