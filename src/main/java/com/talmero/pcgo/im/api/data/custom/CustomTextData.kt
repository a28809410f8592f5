package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Payload of a text chat message: all text elements joined. */
@Keep
data class CustomTextData(var text: String? = null)
