package com.talmero.pcgo.im.api.bean

import androidx.annotation.Keep
import java.io.Serializable

/** A tag shown in a say-hi message; a tap opens the classify page of tagId. */
@Keep
data class ChatSayHiTagBean(
    var tagId: Int = 0,
    var tagName: String? = null,
) : Serializable
