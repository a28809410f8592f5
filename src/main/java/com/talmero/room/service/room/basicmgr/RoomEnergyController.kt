/*
 * Holds the room's latest energy info and animates its progress locally between server updates. A
 * pushed event or the enter-room response replaces the stored info and starts a poll timer. Each
 * poll moves process one speedPerSec step toward limit, notifies listeners and schedules the next
 * tick, stopping once process equals limit. New listeners get the current state at once, and
 * leaving the room stops the timer and resets everything.
 */
package com.talmero.room.service.room.basicmgr

import org.greenrobot.eventbus.Subscribe
import log.Logger
import polling.PollTimer
import roomctrl.EnergyApi
import pelbevio.nano.Common.RoomEnergyInfo
import pelbevio.nano.RoomExt
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min

class RoomEnergyController : BaseRoomCtrl(), PollTimer.Callback, EnergyApi {

    /**
     * Time of the last accepted update; cleared on exit so the first update in the next room is
     * never throttled.
     */
    private var lastNotifyTime = 0L;
    private val pollTimer: PollTimer = PollTimer(this)
    /**
     * Each poll changes process inside the held object, which is the same instance listeners
     * receive.
     */
    private val energyInfo: AtomicReference<RoomEnergyInfo> = AtomicReference(RoomEnergyInfo())
    /**
     * Copy-on-write lets notifyChanged iterate while listeners are added or removed from other
     * calls.
     */
    private var listeners: CopyOnWriteArrayList<EnergyApi.EnergyListener>? = CopyOnWriteArrayList()

    override fun registerEnergyListener(listener: EnergyApi.EnergyListener) {
        Logger.info(TAG, "registerEnergyListener listener:${listener.hashCode()}", 26, "_RoomEnergyCtrl.kt")
        // addIfAbsent keeps a listener from being registered twice. The following notify reaches
        // every listener, not only the new one.
        listeners?.addIfAbsent(listener)

        val energyInfo = energyInfo.get()
        notifyChanged(energyInfo)
    }

    override fun unregisterEnergyListener(listener: EnergyApi.EnergyListener) {
        Logger.info(TAG, "unregisterEnergyListener listener:${listener.hashCode()}", 32, "_RoomEnergyCtrl.kt")
        listeners?.remove(listener)
    }

    override fun getPlayDesc(): String {
        return energyInfo.get().playDesc ?: ""
    }

    @Subscribe
    fun onEnergyChangedNotify(energyInfo: RoomEnergyInfo) {
        // Stored before the throttle check, so an update arriving within 500 ms still replaces the
        // data that the next tick of a running timer reads.
        this.energyInfo.set(energyInfo)
        val now = System.currentTimeMillis()
        if (now - lastNotifyTime <= 500L) {
            Logger.warn(TAG, "onEnergyChangedNotify return, cause interval < 500", 45, "_RoomEnergyCtrl.kt")
            return
        }
        lastNotifyTime = now
        Logger.info(TAG, "onEnergyChangedNotify startPoll, energyInfo:$energyInfo", 50, "_RoomEnergyCtrl.kt")
        pollTimer.start()
    }

    override fun poll() {
        val energyInfo = energyInfo.get()
        val limit = energyInfo.limit
        var process = energyInfo.process
        // At the target, listeners get the final state and the timer stops without scheduling
        // again.
        if (limit == process) {
            Logger.warn(TAG, "poll return, cause limit == process", 58, "_RoomEnergyCtrl.kt")
            notifyChanged(energyInfo)
            pollTimer.stop()
            return
        }

        // Positive speed climbs and is capped at limit: process 40, speed 15, limit 50 gives 50.
        // Zero or negative speed uses the limit as a floor: 40, -15, limit 30 gives 30. Both
        // results are floored at 0.
        process = if (energyInfo.speedPerSec > 0) {
            max(0, min(limit, process + energyInfo.speedPerSec))
        } else {
            max(0, max(limit, process + energyInfo.speedPerSec))
        }
        energyInfo.apply { this.process = process }
        Logger.info(TAG, "poll limit:${energyInfo.limit}, process:$process", 70, "_RoomEnergyCtrl.kt")
        notifyChanged(energyInfo)
        pollTimer.scheduleNext()
    }

    private fun notifyChanged(energyInfo: RoomEnergyInfo) {
        val process = energyInfo.process
        val total = energyInfo.total
        // A total of zero or less means nothing is sent to listeners, including on registration
        // and on each poll tick.
        if (total <= 0) {
            Logger.warn(TAG, "notifyChanged return, cause total <= 0", 82, "_RoomEnergyCtrl.kt")
            return
        }

        Logger.info(TAG, "notifyChanged total:$total, process:$process", 85, "_RoomEnergyCtrl.kt")
        listeners?.forEach {
            it.onEnergyChanged(energyInfo)
        }
    }

    override fun onEnterRoom(response: RoomExt.EnterRoomRes?) {
        val energyInfo = response?.energyInfo
        if (energyInfo != null) {
            Logger.info(TAG, "onEnterRoom onEnergyChangedNotify", 97, "_RoomEnergyCtrl.kt")
            // Reuses the push path, so the 500 ms throttle and timer start apply to the entry data
            // too.
            onEnergyChangedNotify(energyInfo = energyInfo)
        } else {
            Logger.warn(TAG, "onEnterRoom onEnergyChangedNotify energyInfo == null", 100, "_RoomEnergyCtrl.kt")
        }
    }

    override fun onExitRoom() {
        super.onExitRoom()
        Logger.info(TAG, "onLeaveRoom resetEnergy", 106, "_RoomEnergyCtrl.kt")
        resetEnergy()
    }

    private fun resetEnergy() {
        Logger.info(TAG, "reset", 111, "_RoomEnergyCtrl.kt")
        // The timer is stopped before the info is replaced with an empty instance.
        pollTimer.stop()
        energyInfo.set(RoomEnergyInfo())
        lastNotifyTime = 0L
    }

    companion object {
        private const val TAG = "RoomEnergyCtrl"
    }
}
