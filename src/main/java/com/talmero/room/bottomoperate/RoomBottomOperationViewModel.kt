/*
 * Drives a bottom bar's visibility from EventBus events: a talk click shows it, while a hidden
 * keyboard or any room event message hides it. The ViewModel subscribes when constructed and
 * unsubscribes in onCleared. Every handler runs on the main thread, so visible is assigned
 * directly rather than posted.
 */
package com.talmero.room.bottomoperate

import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bus.BusHelper
import event.RoomEventMessage
import event.HiddenKeyboardEvent
import event.RoomTalkClickedEvent
import log.Logger
import org.greenrobot.eventbus.ThreadMode

class RoomBottomOperationViewModel : ViewModel() {

    companion object {}

    // Registered before the live data is created, as in the original initialisation order
    init {
        BusHelper.register(this)
    }

    /**
     * Holds no value until the first event arrives, so observers see nothing before that and only
     * true or false afterwards.
     */
    val visible = MutableLiveData<Boolean>()

    public override fun onCleared() {
        super.onCleared()
        // Unregistering stops the bus from holding and calling this ViewModel after it is cleared.
        BusHelper.unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHidenKeyboard(event: HiddenKeyboardEvent?) {
        Logger.info("RoomBottomOperationViewModel", "onHidenKeyboard hide $event", 50, "_RoomBottomOperationViewModel.kt")

        visible.value = false
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomTalkClickedAction(action: RoomTalkClickedEvent?) {
        Logger.info("RoomBottomOperationViewModel", "onRoomTalkClickedAction show $action", 38, "_RoomBottomOperationViewModel.kt")
        visible.value = true
    }

    /**
     * Any RoomEventMessage event hides the bar; its contents are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRootViewClickedAction(action: RoomEventMessage?) {
        Logger.info("RoomBottomOperationViewModel", "onRootViewClickedAction hide $action", 44, "_RoomBottomOperationViewModel.kt")
        visible.value = false
    }
}
