package com.talmero.pcgo.game.ui.ingame

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Settings head and mouse mode: the in-game settings' head shows the user's gold, the play
 * time it buys at the game's price per minute and the game's goods button; the controls page's
 * mouse-mode row marks the mode in use and a tap sets the gamepad's mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameSettingRowsFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun headAndMouseModeRows() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "assets.AssetsExtObj/GetMoney.json", "{\"@class\": \"pelbevio.nano.AssetsExt${'$'}AssetsMoneyRes\", \"money\": {\"gold\": 250}}")
        val play = PlayScreenStart.toPlayScreen(data,
            ", \"gameTimeConf\": {\"minutePrice\": 10}, \"buttonContent\": \"Buy Racer\", \"goodsDeepLink\": \"pcgo://goods/7\"")

        AppStart.tap(play.findViewById<View>(R.id.game_btn_setting)!!)
        val root = PlayScreenStart.waitForDialog(play, "GameSettingDialogFragment").requireView()
        val text = { id: Int -> root.findViewById<TextView>(id)!!.text.toString() }
        PlayScreenStart.waitFor("gold ${text(R.id.tv_gold)}") { text(R.id.tv_gold) == "250" }
        // 250 gold at 10 a minute: 25 minutes.
        assertEquals(" 25" + play.getString(R.string.game_setting_minute), text(R.id.tv_time))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_time)!!.visibility)
        assertEquals("Buy Racer", text(R.id.tv_buy))

        AppStart.tap(root.findViewById<View>(R.id.w2)!!)
        var rows: RecyclerView? = null
        PlayScreenStart.waitFor("mouse modes") {
            rows = root.findViewById(R.id.rv_mouse_mode)
            (rows?.childCount ?: 0) == 4
        }
        val modeText = { i: Int -> rows!!.getChildAt(i).findViewById<TextView>(R.id.tv_mouse_mode)!! }
        val on = play.getColor(com.talmero.pcgo.modules_api.R.color.dy_p_70_white)
        // Mode 0 (disabled) is in use: the last row is marked.
        assertEquals(on, modeText(3).currentTextColor)
        AppStart.tap(rows!!.getChildAt(2))
        PlayScreenStart.idle()
        assertEquals(1, ServiceManager.getService(GameKeyService::class.java).gameKeySession.mouseMode)
        assertEquals(play.getString(R.string.game_setting_tab_mouse_child_touch), modeText(2).text.toString())
        assertEquals(on, modeText(2).currentTextColor)
    }
}
