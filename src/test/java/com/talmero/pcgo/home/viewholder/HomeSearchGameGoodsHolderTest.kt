package com.talmero.pcgo.home.viewholder

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.home.model.HomeSearchBean
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.StoreExt

/**
 * H: a gift bag found by the home search shows its name and price in the goods row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeSearchGameGoodsHolderTest {
    @Test
    fun goodsRowShowsNameAndPrice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        val view = LayoutInflater.from(app).inflate(R.layout.home_search_goods_item, null, false)
        val goods = StoreExt.GiftBagInfo().apply { name = "Starter pack"; giftBagId = 5; price = 199 }
        HomeSearchGameGoodsHolder(view).bind(HomeSearchBean(11, giftBagInfo = goods))
        assertEquals("Starter pack", view.findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tvPrice).text.isNotEmpty())
    }
}
