package com.talmero.room.minigame

import android.app.Application
import android.content.Intent
import android.widget.GridView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.mars.service.MarsServiceProxy
import app.navigation.RouterHelper
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.home.chair.userchair.MilaVanItemView
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The mini-game room (kind 2) entered by its link, whose enter answer has chairs,
 * shows a chair cell for each chair, the seated owner's with the owner's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MiniGameRoomChairsFromStartTest {
    /**
     * Gives each test a fresh folder for the server answers, removed after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun miniGameRoomShowsItsChairs() {
        val data = tmp.newFolder("server")
        File(data, "room.RoomExtObj").mkdirs()
        // Each answer file sits under its service's folder and is named after the method; "@class"
        // names the answer's type.
        File(data, "room.RoomExtObj/CheckIsCanEnterRoom.json").writeText(
            "{\"@class\": \"pelbevio.nano.RoomExt\$CheckEnterRoomRes\", \"success\": true, \"roomKind\": 2}")
        File(data, "room.RoomExtObj/EnterRoom.json").writeText(
            "{\"roomId\": 777, \"name\": \"Dice hall\", \"roomKind\": 2, \"master\": {\"id\": 5, \"name\": \"Owner\"}," +
                " \"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}, {\"id\": 1}]," +
                " \"recreationGameInfo\": {\"gameId\": 31, \"gameLink\": \"https://games.example/jump?percent=40\"}}")
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        // The account id 42 here is the userId the wait below checks for.
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.toHome(data)
        // Both login and connection must be in place before the deep link is sent.
        waitFor {
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L &&
                MarsServiceProxy.getInstance().isConnected
        }

        RouterHelper.toDeeplink("pcgo://app?dyaction=room&room_id=777", null)
        var started: Intent? = null
        waitFor {
            // nextStartedActivity pops one recorded intent per call. takeIf keeps only the
            // mini-game room's intent, and the elvis keeps an earlier match so a later pop does
            // not clear it.
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MiniGameRoomActivity::class.java.name } ?: started
            started != null
        }
        // Robolectric only records started intents, so the test builds the activity from the
        // captured intent itself.
        val controller = Robolectric.buildActivity(MiniGameRoomActivity::class.java, started)
        // The theme is set before setup, since setup runs onCreate and inflates the layout.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()
        val grid = page.findViewById<MiniRoomChairsView>(R.id.x2)!!.findViewById<GridView>(R.id.gv_players)!!
        // Two cells for the two chairs in the EnterRoom answer; cell 0 is chair 0, where "Owner"
        // sits.
        waitFor {
            grid.childCount == 2 && grid.getChildAt(0) is MilaVanItemView &&
                grid.getChildAt(0).findViewById<TextView>(R.id.tv_gv_head_name)!!.text.toString() == "Owner"
        }
    }
}
