package com.talmero.pcgo.home.widget.hometab

import android.view.View
import android.view.ViewGroup
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeFeedSupport
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.pay.vip.PayVipPageActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.KeyValueStore

/**
 * With the server's dynamic config "home_vip_guide_tip" on, a user without VIP who
 * picks a tab sees the VIP tip over the tabs; its button opens the VIP page, and once closed it
 * stays hidden for the day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HomeVipTipTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tipOpensVipPageAndStaysClosedForTheDay() {
        val home = HomeJobSupport.toHome(tmp.newFolder("server"),
            "web.WebExtObj/GetDynConfig" to """{"@class": "pelbevio.nano.WebExt${'$'}DynConfigGetRes", "mapBools": [{"key": "home_vip_guide_tip", "value": true}]}""")
        HomeJobSupport.idleUntil { KeyValueStore.getInstance(home).getBoolean("home_vip_guide_tip", false) }
        val bar = home.findViewById<View>(R.id.tabLayout)!!
        val tabs = (bar.findViewById<View>(R.id.main)!!.parent as ViewGroup).getChildAt(1) as ViewGroup // the bottom row
        val tip = bar.findViewById<View>(R.id.layout_vip_tip)!!
        AppStart.tap(tabs.getChildAt(1))
        assertEquals(View.VISIBLE, tip.visibility)
        // The tip was just shown: a user sees it once it is laid out.
        HomeJobSupport.idleUntil { bar.findViewById<View>(R.id.btn_open_vip)!!.width > 0 }

        AppStart.tap(bar.findViewById<View>(R.id.btn_open_vip)!!)
        assertEquals("home", HomeFeedSupport.startedIntent(PayVipPageActivity::class.java.name)!!.getStringExtra("from"))

        AppStart.tap(bar.findViewById<View>(R.id.iv_tip_close)!!)
        AppStart.tap(tabs.getChildAt(0))
        assertEquals(View.GONE, tip.visibility)
    }
}
