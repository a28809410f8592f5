package com.talmero.pcgo.im.api.event

/** Posted when joining a chat room ends; success tells whether the room was entered. */
class JoinChatRoomEvent(private val success: Boolean) {
    fun isSuccess(): Boolean = success
}
