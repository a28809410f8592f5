package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/**
 * Group system message "shut_up_member": a member was muted (way 1, command 1), unmuted (way 1,
 * another command) or had the mute removed (another way); durantion is the shown mute time.
 */
@Keep
data class GroupSystemMsgShutUp(
    var player_id: Long = 0,
    var nickname: String = "",
    var way: Int = 0,
    var command: Int = 0,
    var durantion: String? = null,
)
