/*
 * Turns game selection bus events into LiveData. Each GameNodeHolder that arrives on the main
 * thread is stored in selectedGame, and observers of getSelectedGame see every pick. Bus
 * registration lasts from construction until onCleared.
 */
package com.talmero.room.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config3.AppLogger
import app.room3.GameNodeHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.Common.GameSimpleNode

/** Holds the game picked on the game selection screen while the room settings sheet is open. */
class RoomSettingViewModel : ViewModel() {

    private val selectedGame = MutableLiveData<GameSimpleNode>()

    init {
        AppLogger.registerSafely(this)
    }

    fun getSelectedGame(): LiveData<GameSimpleNode> = selectedGame

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSelected(holder: GameNodeHolder) {
        selectedGame.value = holder.gameNode
    }

    /**
     * Unregistering here stops event delivery once the view model is cleared.
     */
    override fun onCleared() {
        AppLogger.unregisterSafely(this)
    }
}
