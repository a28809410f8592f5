package com.talmero.pcgo.im.api.data.bean

import androidx.annotation.Keep

/** One reaction on a message: the emoji, how many chose it, and whether the user did. */
@Keep
data class ImDeclareMessageAttitudeBean(
    var emoji: String? = null,
    var num: Int = 0,
    var voted: Boolean = false,
)
