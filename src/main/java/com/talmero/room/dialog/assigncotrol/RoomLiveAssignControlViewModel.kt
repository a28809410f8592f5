/*
 * Lists the room's seated players for a live control-assignment dialog, and sends give-control and
 * take-back-control requests for one user at a time. Each rebuild reads the room session's chairs
 * and the live controllers map, adds ChairManager's controlled ids and the last user a request
 * succeeded for, then posts a fresh list to `chairs`. Rebuilds are triggered by ChairManager's
 * refresh callback and by three @Subscribe event handlers. The instance registers with AppLogger
 * in init and unregisters in onCleared. initChairs must run before ChairManager reports anything,
 * and releaseControl tears it down.
 */
package com.talmero.room.dialog.assigncotrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chair.ChairManager
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import controlapi.ControlListener
import room.control.ScenePlayerState
import room.control.UserController
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.report.ReportHub
import app.report.ReportParams
import roomevent.ChairMoveChange as ChairMoveEvent
import app.room.model.ChairPlayerChange as SelfChairChangeEvent
import roomevent.UpdateLiveRoomEvent as UpdateLiveEvent
import room.RoomService2 as RoomService
import pelbevio.nano.RoomExt

class RoomLiveAssignControlViewModel() : ViewModel(), ControlListener {
    val chairs = MutableLiveData<List<ScenePlayerState>>()
    private val chairManager = ChairManager(this)
    /**
     * -1 means no user recorded. It is set only after a successful request and is read by
     * markControlledChair on the next rebuild.
     */
    private var controlUserId: Long = -1
    /**
     * Fed only by onControlUserChanged from ChairManager, independently of controlUserId.
     */
    val controlUserIdLiveData = MutableLiveData<Long>()

    init {
        AppLogger.registerSafely(this)
    }

    fun initChairs() {
        Logger.i(TAG, "initChairs")
        chairManager.setup()
    }

    fun releaseControl() {
        chairManager.release()
        // Runs after release so the currently shown seats stop showing wantControl.
        resetChairControl()
    }

    fun hasMultiplePlayers(): Boolean {
        // False when gameNode or playerNum is null. For example, playerNum 1 gives false and
        // playerNum 2 gives true.
        return ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.gameNode?.playerNum?.let { it > 1 } ?: false
    }

    fun giveLiveControl(userId: Long, isAssistant: Boolean) {
        Logger.i(TAG, "giveLiveControl userId $userId  isAssistant: $isAssistant")
        viewModelScope.launch {
            // The request and all result handling, including the toast and report, run on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                val result = ServiceManager.getService(RoomService::class.java)
                    .roomBasicMgr.roomBasic.giveControl(userId, isAssistant)
                Logger.i(TAG, "giveLiveControl result $result")

                if (result.isSuccess) {
                    // Recorded without an immediate rebuild, so the selected mark appears on the
                    // next refresh or event.
                    controlUserId = userId
                    reportControlResult(true, isAssistant)
                } else {
                    result.error?.let {
                        ToastUtils.show(it.message)
                    }
                    reportControlResult(false, isAssistant)
                }
            }
        }
    }

    /**
     * Returns the first chair index whose controller has this userId. For example, {2: controller
     * of user 7} with userId 7 gives (true, 2), and a null map, an empty map or no match gives
     * (false, -1).
     */
    private fun findControllerChair(userId: Long, controllers: Map<Int, RoomExt.Controller>?): UserController {
        if (controllers.isNullOrEmpty()) return UserController(false, -1)
        for ((chairIndex, controller) in controllers) {
            if (controller.userId == userId) {
                return UserController(true, chairIndex)
            }
        }
        return UserController(false, -1)
    }

    private fun resetChairControl() {
        // When no list has been posted yet, nothing is reset or posted.
        chairs.value?.let { list ->
            list.forEach {
                it.wantControl = false
            }
            // Reposts the same list instance after mutating its entries in place.
            chairs.postValue(list)
        }
    }

    private fun reportControlResult(isSuccess: Boolean, isAssistant: Boolean) {
        ServiceManager.getService(ReportHub::class.java).reportEntry(ReportParams("dy_live_assign_ctrl_result").apply {
            putParam("result", "$isSuccess")
            putParam("isAssistant", "$isAssistant")
        })
    }

    fun takeBackControl(userId: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = ServiceManager.getService(RoomService::class.java)
                    .roomBasicMgr.roomBasic.takeBackControl(longArrayOf(userId))
                Logger.i(TAG, "takeBackControl result $result")
                if (result.isSuccess) {
                    controlUserId = userId
                } else {
                    result.error?.let {
                        // An error without a message shows no toast.
                        it.message?.let { message ->
                            ToastUtils.show(message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Produces one state per chair except the room owner's, in chair order, with selected left
     * false for markControlledChair to set.
     */
    private fun buildChairList(): List<ScenePlayerState> {
        val chairs = ServiceManager.getService(RoomService::class.java).roomSession.chairsInfo.chairs
        val scenePlayerStates = mutableListOf<ScenePlayerState>()
        val liveData = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.liveExtendData
        val controllers = liveData?.controllers
        for (i in 0 until chairs.size) {
            val chair = chairs[i]
            // A missing chair or player falls back to a default ScenePlayer, whose id is then used
            // for the owner check and the lookups.
            val player = chair?.chair?.player ?: RoomExt.ScenePlayer()
            // The room owner's seat is not offered for control
            if (ServiceManager.getService(RoomService::class.java).roomSession.roomOwnerInfo.isOwner(player.id)) continue

            // Membership in ChairManager's controlled ids becomes the last constructor argument.
            val isControlling = chairManager.controlledIds().contains(player.id)
            val findControllerChair = findControllerChair(player.id, controllers)
            val isCurrentLiveController = findControllerChair.isController
            val controlIndex = findControllerChair.controlIndex
            val scenePlayerState = ScenePlayerState(player, false, isCurrentLiveController, controlIndex, isControlling)
            Logger.d(TAG, "updateChairs payer ${player.id} is control false")
            scenePlayerStates.add(scenePlayerState)
        }
        return scenePlayerStates
    }

    /**
     * Marks every entry whose player id equals controlUserId. While it is -1, only a player with
     * id -1 could match.
     */
    private fun markControlledChair(originChairs: List<ScenePlayerState>) {
        originChairs.forEach {
            if (it.player.id == controlUserId) {
                it.selected = true
            }
        }
    }

    private fun refreshChairs() {
        val buildChairList = buildChairList()
        markControlledChair(buildChairList)
        // postValue lets this run from the main-thread event handlers and from ChairManager
        // callbacks alike.
        chairs.postValue(buildChairList)
    }

    /**
     * ChairManager calls this through ControlListener, and each call rebuilds the whole list.
     */
    override fun refresh() {
        refreshChairs()
    }

    /**
     * Each of these handlers runs on the main thread and does a full rebuild regardless of the
     * event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairMoveChangeEvent(moveChange: ChairMoveEvent) {
        Logger.i(TAG, "onSelfChairChange $moveChange")
        refreshChairs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfChairChange(event: SelfChairChangeEvent) {
        Logger.i(TAG, "onSelfChairChange $event")
        refreshChairs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveEvent(event: UpdateLiveEvent) {
        Logger.i(TAG, "onUpdateLiveEvent $event")
        refreshChairs()
    }

    override fun onControlUserChanged(userId: Long) {
        // Posted rather than set, so it may be called off the main thread.
        controlUserIdLiveData.postValue(userId)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    companion object {
        private const val TAG = "RoomLiveAssignControlViewModel"
    }
}
