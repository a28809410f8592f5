/*
 * Drives a logged-in room from end to end under Robolectric, polling with waitFor between steps
 * because each screen arrives asynchronously. Canned server answers for the recharge page and the
 * gift config are written to a temporary folder, and RoomStart.enterRoom777 takes that folder. The
 * test then taps the gift icon, the gift board's recharge text and the gold page's buy row, and
 * reads the order back from StandInServer's record of RechargeGold calls. After the Google Play
 * step closes, pressing back on the gold page must open PayFailGuideDialog with four choices. The
 * activity-scoped PayFailGuideViewModel must then hold the ordered goods id and way name.
 */
package com.talmero.pcgo.common.pay

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.ViewModelUtils
import com.talmero.AppStart
import com.talmero.app.modules.room.R as RoomR
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.pay.thirdPay.PayFailGuideViewModel
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.user.UserJobs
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
 * From the gold page: the gift board's recharge link opens the gold page; buying its goods
 * with Google Play orders it, Play answers unpaid here, and closing the page (back) opens the pay
 * failure guide for that goods and way, with its four choices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayFailGuideFromGoldRechargeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun closingTheGoldPageAfterTheUnpaidAnswerOpensTheFailGuide() {
        // Each answer sits in a folder named after its service, in a JSON file named after its
        // method. The recharge page answer holds one Google Play way for goods 3 at 4.99 USD,
        // which the later assertions match.
        val data = tmp.newFolder("server")
        File(data, "store.StoreExtObj").mkdirs()
        File(data, "store.StoreExtObj/GetCommonRechargePage.json").writeText(
            """{"paymentWays": [{"goodsInfo": {"goodsId": 3, "price": "4.99", "containItems": [{"showKind": 1, "amount": 500, "unitDesc": "Gold"}]},
                "googlePay": true, "googlePayWay": {"paymentName": "Google Play", "paymentPlatform": 0, "currency": "USD", "amount": "4.99"}}]}""")
        File(data, "gift.GiftExtObj").mkdirs()
        File(data, "gift.GiftExtObj/GetGiftConfigList.json").writeText(
            """{"@class": "pelbevio.nano.GiftExt.GetGiftConfigRes", "gifts": [{"base": {"itemId": 11, "name": "Rose", "type": 2, "status": 1}, "msg": {"gem": 5}}]}""")
        val room = RoomStart.enterRoom777(data) as FragmentActivity
        // The gift config answer must reach GiftAvailabilityService before the gift icon is
        // tapped; this wait ends once its list is non-empty.
        waitFor { ServiceManager.getService(GiftAvailabilityService::class.java).getConfigGiftList().isNotEmpty() }
        // More than one ImageView can carry iv_gift, so only one that is attached to the window is
        // tapped.
        AppStart.tap(RoomStart.find(room.window.decorView, ImageView::class.java).first { it.id == RoomR.id.iv_gift && it.isAttachedToWindow })
        fun board() = room.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment")
        waitFor { board()?.view?.findViewById<TextView>(R.id.c0) != null }
        AppStart.tap(board()!!.requireView().findViewById<TextView>(R.id.c0)!!)

        fun page() = room.supportFragmentManager.findFragmentByTag("ThirdPayRechargeDialog") as DialogFragment?
        val buy = "USD " + room.getString(CommonR.string.pay_amount_format, "4.99")
        waitFor { page()?.view?.let { buy in AppStart.texts(it) } == true }
        UserJobs.clickText(page()!!.requireView(), buy)
        waitFor { StandInServer.get().last("store.StoreExtObj", "RechargeGold") != null }
        val ordered = StandInServer.get().last("store.StoreExtObj", "RechargeGold").decode(StoreExt.RechargeGoldReq::class.java)
        // Goods 3 is the goodsId in the recharge page answer written above.
        assertEquals(3L, ordered.rechargeGoldCardId)
        // Google Play answers unpaid here (no Play services on the host): the pay step closes.
        waitFor { room.supportFragmentManager.findFragmentByTag("GooglePayDialog") == null }
        // Back is pressed on the page's own dialog, so the guide must come from the page closing
        // and not from the pay step.
        page()!!.dialog!!.onBackPressed()

        val guide = { room.supportFragmentManager.findFragmentByTag("PayFailGuideDialog") as DialogFragment? }
        waitFor { guide()?.view != null }
        // The guide's texts must be exactly these four strings, in this order.
        val choices = listOf(CommonR.string.h2, CommonR.string.i2, CommonR.string.k2, CommonR.string.l2)
        assertEquals(choices.map { room.getString(it) }, UserJobs.texts(guide()!!.requireView()))
        // The view model is taken from the room activity's scope; goods 3 and the way name "Google
        // Play" both trace back to the recharge page answer.
        val order = ViewModelUtils.getOwnActivityViewModel(room, PayFailGuideViewModel::class.java)
        assertEquals(3, order.goodsId)
        assertEquals("Google Play", order.rechargeWay)
    }
}
