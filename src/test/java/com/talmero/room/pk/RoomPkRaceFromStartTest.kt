package com.talmero.room.pk

import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.bottomoperate.RoomBottomOperationView
import com.talmero.room.home.BelroVexFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A viewer enters room 777 from the start while its race runs (status 2, Ann and Bob in it,
 * 30 gold to join); the PK entry shows the race, and a tap opens the race dialog with both racers
 * and the price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomPkRaceFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun runningRaceOpensTheRaceDialogWithItsRacers() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"), "\"raceInfo\": {\"raceStatus\": 2, \"consumeGoldNum\": 30," +
            " \"participant\": [{\"uid\": 8, \"nickName\": \"Ann\"}, {\"uid\": 9, \"nickName\": \"Bob\"}]}")
        val fm = (room as FragmentActivity).supportFragmentManager
        val home = fm.fragments.first { it is BelroVexFragment }.requireView()
        AppStart.tap(home.findViewById<RoomBottomOperationView>(R.id.a2)!!.binding.flPk)
        var dialog: RoomPkDialog? = null
        waitFor {
            dialog = fm.fragments.firstOrNull { it is RoomPkDialog } as RoomPkDialog?
            dialog?.view != null
        }
        waitFor { texts(dialog!!.requireView()).containsAll(listOf("Ann", "Bob")) }
        assertTrue(texts(dialog!!.requireView()).contains("x30"))
    }
}
