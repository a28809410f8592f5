package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Group system message "enter_group": a player joined; member_num is the group's new size. */
@Keep
data class GroupSystemMsgEnter(
    var player_id: Long = 0,
    var nickname: String = "",
    var member_num: Int = 0,
)
