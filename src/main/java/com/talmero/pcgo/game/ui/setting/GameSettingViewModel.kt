/*
 * Backs the settings dialog: it turns control-change notifications into a one-way close signal and
 * loads the current game's key configs, skipping the load when a non-empty list is already cached.
 * The event subscription lasts from construction until onCleared.
 */
package com.talmero.pcgo.game.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import gamekey.GameKeyService
import game.session.GameSession
import game.session.GameService
import game.keyconfig.GameKeyConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.session.LiveControlUtils
import event.LiveRoomControlChangeEvent
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.util2.ScreenUtils

class GameSettingViewModel : ViewModel() {
    /**
     * Read once at construction; initGameKeyConfig takes its game id from this session.
     */
    private val gameSession: GameSession = ServiceManager.getService(GameService::class.java).gameSession

    val lostControlLiveData = MutableLiveData<Boolean>()
    val selectedTabLiveData = MutableLiveData<Int>()
    val keyConfigsLiveData = MutableLiveData<List<GameKeyConfig>>()

    init {
        AppLogger.registerSafely(this)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomControlChangeNotify(event: LiveRoomControlChangeEvent) {
        // Ignores changes that are not about the current user as controller.
        if (!LiveControlUtils.isCurrentUserController(event.notify)) {
            Logger.warn(TAG, "onLiveGameControlChangeEvent return, is not MyControlChange return")
            return
        }

        // Also ignored outside landscape, the only orientation the dialog stays open in.
        if (!ScreenUtils.isLandscape()) {
            Logger.warn(TAG, "onLiveGameControlChangeEvent return, is not isLandscape return")
            return
        }

        val changeType = event.notify.changeType
        // Only change types 2 and 3 count as lost control; any other value is logged and dropped.
        val isLostControl = changeType == 2 || changeType == 3
        Logger.info(TAG, "onLiveGameControlChangeEvent changeType:$changeType, isLostControl:$isLostControl")
        if (isLostControl) {
            // Only true is posted, so observers never receive a false reset.
            lostControlLiveData.postValue(isLostControl)
        }
    }

    fun initGameKeyConfig() {
        val keyConfigs = keyConfigsLiveData.value
        // A non-empty cached list skips the fetch; null or empty runs it again.
        if (!keyConfigs.isNullOrEmpty()) return
        // Launched in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            val configs = ServiceManager.getService(GameKeyService::class.java).getGameAllKeyConfigs(gameSession.getGameId())
            withContext(Dispatchers.Main) {
                keyConfigsLiveData.postValue(configs)
            }
        }
    }

    companion object {
        private const val TAG = "GameSettingViewModel"
    }
}
