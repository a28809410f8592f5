package com.talmero.pcgo.im.api.bean

import androidx.annotation.Keep
import java.io.Serializable

/** A game shown in a say-hi message: its icon and the community it opens. */
@Keep
data class ChatSayHiGameBean(
    var gameIcon: String? = null,
    var communityId: Int = 0,
) : Serializable
