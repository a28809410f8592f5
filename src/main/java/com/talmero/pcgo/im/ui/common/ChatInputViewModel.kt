package com.talmero.pcgo.im.ui.common

import androidx.lifecycle.ViewModel

class ChatInputViewModel : ViewModel() {
    /**
     * Starts at 1 and lives as long as this ViewModel, so it survives configuration changes.
     */
    var count = 1

    /** The input type callers set: 2 one-to-one chat, 3 assistant chat. */
    fun setChatType(type: Int) {
        count = type
    }

    companion object
}
