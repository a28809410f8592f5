package com.talmero.pcgo.im.api.data.custom

/**
 * The message a chat message replies to: its sender (id and name), a summary of its content, its
 * seq, and the channel it was in.
 */
data class CustomMessageReply(
    val userId: Long,
    val name: String,
    val content: String,
    val msgSeq: Long,
    val channelId: Long,
)
