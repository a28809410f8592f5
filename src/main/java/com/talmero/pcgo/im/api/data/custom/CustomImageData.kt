package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Payload of an image chat message: local path and the thumbnail and large URLs. */
@Keep
data class CustomImageData(
    var path: String? = null,
    var thumbUrl: String? = null,
    var largeUrl: String? = null,
)
