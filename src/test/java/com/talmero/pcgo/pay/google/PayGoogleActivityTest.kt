package com.talmero.pcgo.pay.google

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.StoreExt
import standin.server.StandInServer

/**
 * The recharge page as the Me tab's Recharge entry opens it: the gold cards come from the store
 * server's recharge list, and a card's row shows its golds with the giveaway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayGoogleActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun meTabRechargeShowsTheServersGoldCardsWithTheirGiveaway() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "store.StoreExtObj", "BuyAndRechargeList",
            """{"goldCardList": [{"id": 11, "amount": 99, "golds": 100, "giveawayGolds": 20, "defaultGiveawayGolds": 20,
                 "hasAddBuff": true, "googlePlaySku": "sku.gold.100"},
                {"id": 12, "amount": 499, "golds": 600, "googlePlaySku": "sku.gold.600"}]}""")
        val home = UserJobs.toHomeLoggedIn(data)
        UserJobs.fromMeTab(home, home.getString(com.talmero.pcgo.user.R.string.user_me_recharge))
        val page = UserJobs.started(PayGoogleActivity::class.java)

        // A lambda, so each poll of waitFor looks the view up again, and a missing list or adapter
        // gives null instead of throwing.
        val list = { page.findViewById<RecyclerView>(R.id.recharge_recycler) }
        UserJobs.waitFor { list()?.adapter?.itemCount == 2 }
        assertEquals(2, StandInServer.get().last("store.StoreExtObj", "BuyAndRechargeList")
            .decode(StoreExt.BuyAndRechargeListReq::class.java).payChannel)
        val rows = list()!!
        // The host does not draw, and a RecyclerView creates its row views only when laid out;
        // without this, getChildAt(0) would be null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        // The first card's 100 golds plus its 20 giveaway golds give 120.
        assertEquals(" 120 ", rows.getChildAt(0).requireViewById<TextView>(R.id.tv_gold_num).text.toString())
    }
}
