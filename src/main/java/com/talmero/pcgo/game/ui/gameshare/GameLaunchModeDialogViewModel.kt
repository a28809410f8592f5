/*
 * Relays PlayGameFromH5Event from the event bus into LiveData that the UI can observe. The
 * instance hands itself to AppLogger.registerSafely when created and to unregisterSafely in
 * onCleared, so its @Subscribe handler only runs while it is registered. Each event is logged and
 * then posted to playGameEvent.
 */
package com.talmero.pcgo.game.ui.gameshare

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import pay.PlayGameFromH5Event

@StabilityInferred(parameters = 0)
class GameLaunchModeDialogViewModel : ViewModel() {
    private val playGameEvent = MutableLiveData<PlayGameFromH5Event>()

    fun getPlayGameEvent(): MutableLiveData<PlayGameFromH5Event> {
        return playGameEvent
    }

    companion object {
        const val TAG = "GameLaunchModeDialogViewModel"
    }

    init {
        AppLogger.registerSafely(this)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayGameFromH5Event(event: PlayGameFromH5Event) {
        Logger.i(TAG, "onPlayGameFromH5Event event:$event")
        // postValue hands the event to observers on the main thread later; if two events arrive
        // before that happens, observers see only the later one.
        playGameEvent.postValue(event)
    }
}
