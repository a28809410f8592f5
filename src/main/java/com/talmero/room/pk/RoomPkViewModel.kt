package com.talmero.room.pk

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.room.model.DecisionRaceEvent
import app.rpc.RoomRequest2
import app.util2.DialogFragmentUtils
import bus.BusHelper
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.RoomExt
import room.RoomService2

/**
 * The room's PK (race) state, shared by the room screen's views through the activity: the race set
 * the room was entered with, refreshed from the server after each race request, and the decision
 * results the bus brings.
 */
class RoomPkViewModel : ViewModel() {

    companion object {
        private const val TAG = "RoomPkViewModel"
    }

    private val raceRoomSet = MutableLiveData<RoomExt.RaceRoomSet>()
    private val decisionResult = MutableLiveData<RoomExt.DecisionRaceResult?>()

    init {
        BusHelper.register(this)
        ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.raceRoomSet?.let {
            raceRoomSet.value = it
        }
    }

    fun getRaceRoomSet(): LiveData<RoomExt.RaceRoomSet> = raceRoomSet

    fun getDecisionResult(): LiveData<RoomExt.DecisionRaceResult?> = decisionResult

    /** The host opens the race pattern for the room. */
    fun startPk() {
        viewModelScope.launch {
            val res = RoomRequest2.StartRacePatternRequest(RoomExt.StartRacePatternReq()).awaitResponse()
            Logger.info(TAG, "startPk success:${res.isSuccess} error:${res.error}")
            afterRequest(res.isSuccess, res.error)
        }
    }

    fun joinRace() {
        viewModelScope.launch {
            val res = RoomRequest2.JoinRaceRequest(RoomExt.JoinRaceReq()).awaitResponse()
            Logger.info(TAG, "joinRace success:${res.isSuccess} error:${res.error}")
            afterRequest(res.isSuccess, res.error)
        }
    }

    /** The host ends the race matching. */
    fun cancelRace() {
        viewModelScope.launch {
            val res = RoomRequest2.EndRaceRoomMatchingRequest(RoomExt.EndRaceRoomMatchingReq()).awaitResponse()
            Logger.info(TAG, "cancelRace success:${res.isSuccess} error:${res.error}")
            afterRequest(res.isSuccess, res.error)
        }
    }

    /**
     * Takes a participant ([self]: the user) out of the race. The room protocol of this tree has no
     * call for it (RoomExt has no race kick or quit message), so nothing is sent; the race set is
     * read again.
     */
    fun removeParticipant(uid: Long, self: Boolean) {
        Logger.warn(TAG, "removeParticipant uid:$uid self:$self: no race call for it in RoomExt")
        queryRaceRoomSet()
    }

    /** Reads the room's race set from the server into [getRaceRoomSet]. */
    fun queryRaceRoomSet() {
        viewModelScope.launch {
            val res = RoomRequest2.GetRaceRoomSetRequest(RoomExt.GetRaceRoomSetReq()).awaitResponse()
            val info = res.data?.raceRoomInfo
            if (!res.isSuccess || info == null) {
                Logger.warn(TAG, "queryRaceRoomSet failed:${res.error}")
                return@launch
            }
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.setRaceRoomSet(info)
            raceRoomSet.value = info
        }
    }

    /** The host's entry while the race can be opened: the start dialog. */
    fun openRacePattern(activity: Activity?) {
        DialogFragmentUtils.showDialogByClass(RoomPkStartDialog::class.java.name, activity, RoomPkStartDialog::class.java)
    }

    /** The race in progress: its detail dialog. */
    fun showRaceDetail(activity: Activity?) {
        DialogFragmentUtils.showDialogByClass(RoomPkDialog::class.java.name, activity, RoomPkDialog::class.java)
    }

    private fun afterRequest(success: Boolean, error: Any?) {
        if (success) {
            queryRaceRoomSet()
        } else {
            Logger.warn(TAG, "race request failed: $error")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecisionRace(event: DecisionRaceEvent) {
        decisionResult.value = event.result
    }

    override fun onCleared() {
        super.onCleared()
        BusHelper.unregister(this)
    }
}
