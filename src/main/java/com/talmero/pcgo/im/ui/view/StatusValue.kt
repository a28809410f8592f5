package com.talmero.pcgo.im.ui.view

/** A chat room's stored can-chat status flag (the server's canChatStatus value). */
data class StatusValue(val value: Int) {
    companion object {
        @JvmStatic
        fun fromValue(value: Int): StatusValue = StatusValue(value)
    }
}
