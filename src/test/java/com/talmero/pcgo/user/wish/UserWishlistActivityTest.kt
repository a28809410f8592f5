package com.talmero.pcgo.user.wish

import androidx.compose.foundation.ExperimentalFoundationApi
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * U40/J40: the wishlist page (its route, from the Me tab's grid) shows the communities the server
 * lists as wished on its Library tab and holds the wished store goods for its Store tab.
 */
@OptIn(ExperimentalFoundationApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class UserWishlistActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeShowsWishedCommunitiesFromServer() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "web.WebExtObj", "GetWishlist",
            """{"library": [{"communityId": 3, "name": "Harbor Lights"}],
                "store": [{"goodsId": 7, "goodsName": "Night Ferry", "goodsDesc": "d", "price": 100}]}""")
        UserJobs.toHomeSignedIn(data)
        ARouter.getInstance().build("/user/wish/UserWishlistActivity").navigation()
        val page = UserJobs.started(UserWishlistActivity::class.java)

        UserJobs.waitFor { UserJobs.texts(page.window.decorView).contains("Harbor Lights") }
        assertEquals(listOf(7), page.mViewModel.mallGoods.value.items.map { it.goodsId })
    }
}
