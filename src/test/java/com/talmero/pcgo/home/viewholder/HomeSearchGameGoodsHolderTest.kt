package com.talmero.pcgo.home.viewholder

import android.app.Application
import android.view.View
import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.home.model.HomeSearchBean
import app.home.search.HomeSearchRecommendView
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import pelbevio.nano.StoreExt

/**
 * H: a gift bag found by the home search shows its name and price in the goods row.
 * A recommend cell bound to an empty list and then to communities shows them.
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

    @Test
    fun recommendationsShowAfterASearchWithoutAny() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        // The recycled recommend cell is bound first to an empty list, then to one community.
        val holder = HomeSearchRecommendHolder(HomeSearchRecommendView(app))
        holder.bind(HomeSearchBean(2, searchCommunityList = emptyList()))
        val community = Common.SearchCommunityData().apply { baseInfo = Common.CommunityBase().apply { communityId = 3; name = "Racers" } }
        holder.bind(HomeSearchBean(2, searchCommunityList = listOf(community)))
        assertEquals(View.VISIBLE, holder.view.visibility)
    }
}
