/*
 * Runs hangup detection for a live game in which control passes between users. Detection runs only
 * while this user holds control in a room that is not their own. onGameControlChange sets
 * hasControl from the new controller and then either starts detection through startDetect or calls
 * onGameStop. executeHangupTesting schedules detectTask through getConfig().postDelayed after
 * hangupDetectMs. Resuming the game hands control back.
 */
package app.game.control

import com.dalvenix.core.service.ServiceManager
import log.Logger
import room.RoomService2

class LiveGameHangupCtrl : BaseGameHangupCtrl() {

    /**
     * Starts without control; only onGameControlChange grants it.
     */
    init {
        hangupType = 2
        hasControl = false
    }

    companion object {
    }

    override fun canHangup(): Boolean {
        return checkControl()
    }

    /**
     * Ignored in the user's own room. Gaining control starts detection only if isSelfControl is
     * also true; otherwise, and on losing control, onGameStop runs.
     */
    override fun onGameControlChange(controlUserId: Long) {
        Logger.info(
            "LiveGameHangupCtrl",
            "gameControlChange controlUserId:$controlUserId",
            55,
            "_LiveGameHangupCtrl.kt"
        )
        val isSelfRoom = ServiceManager.getService(RoomService2::class.java).getRoomSession().isSelfRoom()
        if (!isSelfRoom) {
            if (getUserId() == controlUserId) {
                Logger.info("LiveGameHangupCtrl", "get control..", 59, "_LiveGameHangupCtrl.kt")
                hasControl = true
                if (canHangup()) {
                    startDetect()
                } else {
                    onGameStop()
                }
            } else {
                Logger.info("LiveGameHangupCtrl", "out of control..", 68, "_LiveGameHangupCtrl.kt")
                hasControl = false
                onGameStop()
            }
        }
    }

    override fun onInit() {
        super.onInit()
        Logger.info("LiveGameHangupCtrl", "onLogout..", 46, "_LiveGameHangupCtrl.kt")
        onGameStop()
    }

    override fun onGameResume() {
        Logger.info("LiveGameHangupCtrl", "handleExitGame...", 40, "_LiveGameHangupCtrl.kt")
        returnControl()
    }

    override fun executeHangupTesting() {
        Logger.info("LiveGameHangupCtrl", "executeHangupTesting......", 90, "_LiveGameHangupCtrl.kt")
        if (!isHangupOpen) {
            Logger.warn("LiveGameHangupCtrl", "executeHangupTesting open=false, return", 93, "_LiveGameHangupCtrl.kt")
            onGameStop()
            return
        }

        // onGameStop runs before the game-info and control checks, so it is called even when those
        // checks then return without scheduling. isDetecting and detectStartTime are set only once
        // detectTask is posted.
        onGameStop()
        val game = getLiveSession()?.getGameInfo()
        if (game == null) {
            Logger.warn("LiveGameHangupCtrl", "executeHangupTesting game info is null", 100, "_LiveGameHangupCtrl.kt")
            return
        }

        if (!hasControl) {
            Logger.warn("LiveGameHangupCtrl", "executeHangupTesting without control. ", 104, "_LiveGameHangupCtrl.kt")
            return
        }

        Logger.info(
            "LiveGameHangupCtrl",
            "start detection hangupDetectTime ${hangupDetectMs}",
            107,
            "_LiveGameHangupCtrl.kt"
        )
        detectStartTime = System.currentTimeMillis()
        getConfig().postDelayed(detectTask, hangupDetectMs)
        isDetecting = true
    }

    fun startDetect() {
        Logger.info("LiveGameHangupCtrl", "startDetect......", 79, "_LiveGameHangupCtrl.kt")
        initConfig()
        executeHangupTesting()
    }

    fun checkControl(): Boolean {
        return isSelfControl
    }

    /**
     * hasControl is cleared on every call, but the room is asked to take control back only when
     * isSelfControl holds.
     */
    fun returnControl() {
        hasControl = false
        if (isSelfControl) {
            Logger.info("LiveGameHangupCtrl", "returnControl......", 119, "_LiveGameHangupCtrl.kt")
            ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().getLiveControlCtrl().returnControl()
        }
    }
}
