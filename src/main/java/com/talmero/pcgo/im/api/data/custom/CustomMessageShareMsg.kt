package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Custom message "share": a shared link card with title, description and icon. */
@Keep
data class CustomMessageShareMsg(
    var title: String? = null,
    var desc: String? = null,
    var icon_url: String? = null,
)
