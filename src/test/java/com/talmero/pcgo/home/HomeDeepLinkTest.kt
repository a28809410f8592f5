package com.talmero.pcgo.home

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.router.RouteTable
import deeplink.RouterCallback
import deeplink.RouterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With the home module's actions registered by HomeModuleInit, a "home" deep link goes to
 * "/home/HomeActivity" with the tab and community from the link, and a "search" link to the search
 * screen with its key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDeepLinkTest {

    @Test
    fun homeAndSearchLinksCarryTheirParameters() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RouteTable.install()
        ARouter.init(app)
        HomeModuleInit().registerRouterAction()

        val home = route(app, "gameapp://www.game.example?dyaction=home&tab=group&community_id=5&limit_gift=true")
        assertEquals("/home/HomeActivity", home.path)
        assertEquals("group", home.extras.getString("tab"))
        assertEquals(5, home.extras.getInt("community_id"))
        assertTrue(home.extras.getBoolean("limit_gift"))

        val search = route(app, "gameapp://www.game.example?dyaction=search&searchKey=88")
        assertEquals("/home/search/SearchActivity", search.path)
        assertTrue(search.extras.getString("searchKey")!!.contains("searchKey=88"))
    }

    /** Dispatches the link and returns the postcard it was routed with (found or not). */
    private fun route(app: Application, link: String): Postcard {
        var routed: Postcard? = null
        val callback = object : NavigationCallback {
            override fun onFound(postcard: Postcard) { routed = postcard }
            override fun onLost(postcard: Postcard) { routed = postcard }
            override fun onArrival(postcard: Postcard) { routed = postcard }
            override fun onInterrupt(postcard: Postcard) { routed = postcard }
        }
        assertTrue(RouterManager.dispatch(RouterCallback(app, Uri.parse(link), callback)))
        assertNotNull(routed)
        return routed!!
    }
}
