package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/**
 * Group system message: an admin (admin_nickname) stopped a member (nickname) from speaking.
 */
@Keep
data class GroupSystemMsgProhibit(
    var nickname: String = "",
    var admin_nickname: String = "",
)
