/*
 * Decides whether an ad is shown when entering a room, and the interval between ads, from a
 * dynamic config read at most once per instance. Both needShowAd and getAdIntervalMillis load that
 * config on first use, so either can be called first. The adDisplayed flag is cleared on room
 * entry and set by a finished ad or by leaving the room, so at most one ad is offered per entry.
 */
package com.talmero.room.service.room.basicmgr

import app.config.AppComponent
import com.dalvenix.core.service.ServiceManager
import log.Logger
import org.json.JSONObject
import roomctrl.AdvancedMsgListener
import room.RoomService2
import app.user.ctrl.UserService2
import pelbevio.nano.RoomExt

class RoomAdController : BaseRoomCtrl(), AdvancedMsgListener {
    /**
     * True after an ad finished or the room was exited; onEnterRoom sets it back to false.
     */
    private var adDisplayed = false
    private var configLoaded = false
    private var adEnabled = true
    /**
     * 15 000 ms, kept when the config is missing, unparsable or lacks a key.
     */
    private var intervalMs = 1000 * 15L

    override fun needShowAd(): Boolean {
        if (!configLoaded) {
            loadConfig()
        }

        if (!this.adEnabled) {
            return false
        }
        val showOpen = ServiceManager.getService(UserService2::class.java).userSession.statusInfo.allowPlayingSameGame()
        val isSelf = ServiceManager.getService(RoomService2::class.java).roomSession.isSelfRoom
        Logger.info(TAG, "needShowAd : $showOpen , $adDisplayed , $isSelf", 68, "_RoomAdCtrl.kt")
        // An ad is offered only if every check fails: for example showOpen false, not the user's
        // own room and no ad yet gives true.
        return !showOpen && !isSelf && !this.adDisplayed
    }

    override fun getAdIntervalMillis(): Long {
        if (!configLoaded) {
            loadConfig()
        }
        return intervalMs
    }

    // A shown ad counts once a room entry, like leaving the room does.
    override fun onAdFinished() {
        adDisplayed = true
    }

    override fun onReset() {
        super.onReset()
    }

    override fun onEnterRoom(res: RoomExt.EnterRoomRes?) {
        super.onEnterRoom(res)
        adDisplayed = false
    }

    override fun onExitRoom() {
        adDisplayed = true
    }

    fun loadConfig() {
        // Set before the try, so a failed read or parse is never retried and the defaults stay.
        configLoaded = true
        try {
            val configStr = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getConfig("room_enter_ad_config")
            Logger.info(TAG, "getConfig configStr : $configStr", 33, "_RoomAdCtrl.kt")
            // JSONObject throws on null or malformed text, and getBoolean/getLong throw on a
            // missing or mistyped key; all land in the catch.
            val configObj = JSONObject(configStr)
            val switch = configObj.getBoolean("switch")
            val time = configObj.getLong("time")
            Logger.info(TAG, "getConfig : $switch , $time", 37, "_RoomAdCtrl.kt")
            // Both fields are assigned only after both keys parsed, so a config with "switch" but
            // no "time" changes neither.
            adEnabled = switch
            intervalMs = time
        } catch (e: Exception) {
            Logger.error(TAG, "getConfig ", e, 41, "_RoomAdCtrl.kt")
        }
    }

    companion object {
        private const val TAG = "RoomAdCtrl"
    }
}
