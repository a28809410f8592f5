package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Payload of a face (sticker) message: the face index. */
@Keep
data class CustomFaceData(var id: Int = 0)
