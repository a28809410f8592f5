/*
 * Writes the store and gift replies as JSON files and enters room 777 through RoomStart. It waits
 * until the gift availability service holds the configured gift list before tapping the gift icon.
 * The gift board and then the recharge dialog are found by fragment tag and polled until their
 * views hold the expected view or text. The last GetCommonRechargePage request the server recorded
 * is decoded to check what the page asked for.
 */
package com.talmero.pcgo.common.pay

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.app.modules.room.R as RoomR
import com.talmero.pcgo.gift.R
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertEquals
import com.dalvenix.core.service.ServiceManager
import giftapi.GiftAvailabilityService
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.StoreExt
import standin.server.StandInServer
import java.io.File

/**
 * In a room the gift board's recharge link opens the gold recharge page, which asks the server
 * for the gold page (recharge type 28) and shows the first goods picked, with what it holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GoldRechargeFromGiftBoardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun rechargeLinkOpensTheGoldPageWithTheServersGoods() {
        val data = tmp.newFolder("server")
        File(data, "store.StoreExtObj").mkdirs()
        // The single payment way holds one item of amount 500 with unit "Gold"; the wait below
        // expects the page to show it as "500 Gold".
        File(data, "store.StoreExtObj/GetCommonRechargePage.json").writeText(
            """{"paymentWays": [{"goodsInfo": {"goodsId": 3, "price": "4.99", "containItems": [{"showKind": 1, "amount": 500, "unitDesc": "Gold"}]}, "googlePay": true}]}""")
        File(data, "gift.GiftExtObj").mkdirs()
        // The single gift is enough to make the config list non-empty for the wait below.
        File(data, "gift.GiftExtObj/GetGiftConfigList.json").writeText(
            """{"@class": "pelbevio.nano.GiftExt.GetGiftConfigRes", "gifts": [{"base": {"itemId": 11, "name": "Rose", "type": 2, "status": 1}, "msg": {"gem": 5}}]}""")
        val room = RoomStart.enterRoom777(data) as FragmentActivity
        waitFor { ServiceManager.getService(GiftAvailabilityService::class.java).getConfigGiftList().isNotEmpty() }
        // Only an iv_gift view attached to the window qualifies, and the first such view is
        // tapped.
        AppStart.tap(RoomStart.find(room.window.decorView, ImageView::class.java).first { it.id == RoomR.id.iv_gift && it.isAttachedToWindow })
        fun board() = room.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment")
        // The board's view is created after the tap is handled, so it is polled until that view
        // can be found.
        waitFor { board()?.view?.findViewById<TextView>(R.id.c0) != null }
        AppStart.tap(board()!!.requireView().findViewById<TextView>(R.id.c0)!!)

        fun page() = room.supportFragmentManager.findFragmentByTag("ThirdPayRechargeDialog")
        // The page is polled until the text appears, which happens only after the server's reply
        // has been shown.
        waitFor { page()?.view?.let { AppStart.texts(it).contains("500 Gold") } == true }
        val asked = StandInServer.get().last("store.StoreExtObj", "GetCommonRechargePage")
            .decode(StoreExt.GetCommonRechargePageReq::class.java)
        assertEquals(28, asked.rechargeType)
    }
}
