package com.talmero.room.service.room.basicmgr

import android.os.Looper
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import room.RoomService2
import roomctrl.EnergyApi
import standin.server.StandInServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Room 777 is entered from the start with its energy at 20 of 100, going up 20 a second to 60;
 * the room's energy bar (a listener as the home page's circle view is) gets the steps up to 60 and
 * no further; an energy push (1100309) then sets the new state and play description.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomEnergyFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun energyRisesToItsLimitAndFollowsThePush() {
        RoomStart.enterRoom777(tmp.newFolder("server"),
            "\"energyInfo\": {\"process\": 20, \"limit\": 60, \"speedPerSec\": 20, \"total\": 100, \"playDesc\": \"Warm up\"}")
        val ctrl = ServiceManager.getService(RoomService2::class.java).roomBasicMgr.roomEnergyCtrl
        val seen = CopyOnWriteArrayList<Int>()
        ctrl.registerEnergyListener(object : EnergyApi.EnergyListener {
            override fun onEnergyChanged(energyInfo: Common.RoomEnergyInfo) {
                seen += energyInfo.process
            }
        })
        waitFor { seen.lastOrNull() == 60 }
        assertEquals("Warm up", ctrl.playDesc)
        // Two more seconds of polling leave it at its limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(60, seen.max())

        StandInServer.get().push(1100309, Common.RoomEnergyInfo::class.java,
            "{\"process\": 90, \"limit\": 90, \"total\": 100, \"playDesc\": \"Almost full\"}")
        waitFor { seen.lastOrNull() == 90 && ctrl.playDesc == "Almost full" }
    }
}
