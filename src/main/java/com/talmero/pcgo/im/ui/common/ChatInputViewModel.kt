package com.talmero.pcgo.im.ui.common

import androidx.lifecycle.ViewModel

class ChatInputViewModel : ViewModel() {
    /**
     * Starts at 1 and lives as long as this ViewModel, so it survives configuration changes.
     */
    var count = 1

    companion object
}
