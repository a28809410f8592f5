package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/**
 * A chat-room dice message: the uuid of the dice game it starts (the server's StartNewGameDice
 * result) and the user who threw it.
 */
@Keep
data class CustomMessageDice(
    var uuid: String? = null,
    var userId: Long = 0,
)
