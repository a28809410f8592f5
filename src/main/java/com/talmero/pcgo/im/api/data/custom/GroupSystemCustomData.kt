package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/**
 * Envelope of a group system / custom message after decoding: the custom type name and the
 * payload decoded into the class registered for that type.
 */
@Keep
class GroupSystemCustomData {
    var type: String? = null
    var data: Any? = null
}
