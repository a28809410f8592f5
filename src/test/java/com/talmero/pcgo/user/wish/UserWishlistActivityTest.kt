package com.talmero.pcgo.user.wish

import androidx.compose.foundation.ExperimentalFoundationApi
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wishlist page (its route, from the Me tab's grid) shows the communities the server
 * lists as wished on its Library tab, and its Store tab the wished store goods.
 */
@OptIn(ExperimentalFoundationApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserWishlistActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeShowsWishedCommunitiesFromServer() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "web.WebExtObj", "GetWishlist",
            """{"library": [{"communityId": 3, "name": "Harbor Lights"}],
                "store": [{"goodsId": 7, "goodsName": "Night Ferry", "goodsDesc": "d", "price": 100}]}""")
        val home = UserJobs.toHomeLoggedIn(data)
        UserJobs.fromMeTab(home, home.getString(com.talmero.pcgo.user.R.string.t2))
        val page = UserJobs.started(UserWishlistActivity::class.java)

        UserJobs.waitFor { UserJobs.texts(page.window.decorView).contains("Harbor Lights") }
        assertEquals(listOf(7), page.mViewModel.mallGoods.value.items.map { it.goodsId })
        // The Store tab's page lists the wished goods by name.
        UserJobs.clickText(page.window.decorView, page.getString(com.talmero.pcgo.user.R.string.wish_tab_store))
        UserJobs.waitFor { "Night Ferry" in UserJobs.texts(page.window.decorView) }
    }
}
