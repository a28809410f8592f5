package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Group system message "recall_msg": an admin recalled the message with seq msg_seq. */
@Keep
data class CustomMessageRecallMsg(
    var admin_nickname: String = "",
    var msg_seq: Long = 0,
)
