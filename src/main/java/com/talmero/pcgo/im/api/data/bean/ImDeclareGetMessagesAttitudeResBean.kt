package com.talmero.pcgo.im.api.data.bean

import androidx.annotation.Keep

/** Group system message "custom_attitude": the reactions of each listed message, by seq. */
@Keep
data class ImDeclareGetMessagesAttitudeResBean(
    var data: List<MessageAttitudes>? = null,
) {
    @Keep
    data class MessageAttitudes(
        var msg_seq: Long = 0,
        var attitude_list: List<ImDeclareMessageAttitudeBean>? = null,
    )
}
