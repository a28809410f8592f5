package com.talmero.pcgo.im.api.bean

import androidx.annotation.Keep
import java.io.Serializable

/** A user shown in a say-hi message: avatar and country flag. */
@Keep
data class ChatSayHiUserBean(
    var userIcon: String? = null,
    var countryIcon: String = "",
) : Serializable
