package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Group system message "dice_open_msg": who guessed a dice game, whose game it was, and if they won. */
@Keep
data class CustomMessageDiceOpen(
    var nickname: String? = null,
    var initiator_name: String? = null,
    var guess_result: Boolean = false,
)
