package com.talmero.pcgo.game.ui.ingame

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.report2.ReporterInternal
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * In-game recharge offer: an unpaid player's "get more saves" on the settings' Save tab
 * opens the recharge offer, which shows the VIP offer of the server's GameGuideRecharge (type 1)
 * and no gold offer when the answer has none; the VIP offer opens the VIP page and is reported as
 * the subscribe choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameRechargeOfferFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun saveTabOffersTheServersVipRecharge() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "store.StoreExtObj/GameGuideRecharge.json", "{\"vip\": {\"vipType\": 1, \"goldNum\": 300}}")
        val play = PlayScreenStart.toPlayScreen(data)
        val settings = PlayScreenStart.toSaveTab(play)
        PlayScreenStart.waitFor("save tab") { settings.requireView().findViewById<View>(R.id.btn_get) != null }
        AppStart.tap(settings.requireView().findViewById<View>(R.id.btn_get)!!)

        val offer = PlayScreenStart.waitForDialog(play, "GameRechargeDialogFragment").requireView()
        val vip = offer.findViewById<View>(com.talmero.pcgo.R.id.rl_vip_layout)!!
        // The VIP part is laid out visible before the answer comes: wait for the answer's text.
        PlayScreenStart.waitFor("vip offer") { vip.visibility == View.VISIBLE && offer.findViewById<TextView>(R.id.tv_vip_type_desc)!!.text.isNotEmpty() }
        assertEquals(play.getString(R.string.game_recharge_vip_type_one), offer.findViewById<TextView>(R.id.tv_vip_type_desc)!!.text.toString())
        assertEquals(View.GONE, offer.findViewById<View>(com.talmero.pcgo.R.id.rl_recharge_layout)!!.visibility)

        AppStart.tap(vip)
        val app = ApplicationProvider.getApplicationContext<Application>()
        var opened: String? = null
        PlayScreenStart.waitFor("vip page") {
            opened = shadowOf(app).nextStartedActivity?.component?.className ?: opened
            opened?.endsWith("VipPageActivity") == true
        }
        // The VIP offer's tap is reported as the subscribe choice.
        val clicks = { ReporterInternal.sent().filter { it.first == "game_recharge_guide_click" } }
        PlayScreenStart.waitFor("click report") { clicks().isNotEmpty() }
        assertEquals("subscribe", clicks().last().second["type"])
    }
}
