package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Group system message "out_of_group": a player left (way 2) or the group was dismissed (way 1). */
@Keep
data class GroupSystemMsgExit(
    var player_id: Long = 0,
    var nickname: String = "",
    var way: Int = 0,
)
