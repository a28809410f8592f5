package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Custom data that no registered type decoded: the raw type and data fields of the JSON. */
@Keep
data class CustomSendOnlineMessage(
    var type: String? = null,
    var data: String? = null,
)
