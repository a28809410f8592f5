package com.talmero.pcgo.home.ui.dailySign

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation.TabConfig
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.widget.hometab.HomeTabView
import com.talmero.pcgo.user.me.compose.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Me tab's daily reward opens the daily sign-in dialog, which asks
 * GetDailySignInfoList and lays the sign days out a week a page (9 days: two pages, two dots).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class DailySignFromMeTabTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun dailyRewardShowsTheSignDaysAWeekAPage() {
        // Builds nine day entries, with days 1 to 3 complete and a reward of ten times the day, so
        // day 9 gives 90.
        val days = (1..9).joinToString { """{"day": $it, "isComplete": ${it <= 3}, "rewardNum": ${it * 10}}""" }
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "user.UserExtObj/GetUserCenterV2" to """{"playerInfo": {"player": {"id": 2201, "nickname": "Tester"}}}""",
            "web.WebExtObj/GetDailySignInfoList" to """{"list": [$days]}"""
        ) as FragmentActivity
        // The Me tab's index is looked up in TabConfig.tabNames, so the tap follows that tab
        // wherever the config places it.
        AppStart.tap(home.findViewById<HomeTabView>(R.id.tabLayout)!!.getTabItemView(TabConfig.tabNames.indexOf("me"))!!)
        // Waits until MeFragment is resumed so its view exists before requireView() below.
        HomeJobSupport.idleUntil { home.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
        val me = home.supportFragmentManager.fragments.first { it is MeFragment }
        assertTrue(HomeJobSupport.click(me.requireView(), home.getString(com.talmero.pcgo.user.R.string.P)))

        fun sign() = home.supportFragmentManager.findFragmentByTag("HomeDailySignDialogFragment") as? HomeDailySignDialogFragment
        HomeJobSupport.idleUntil { sign()?.dialog?.findViewById<LinearLayout>(R.id.indicator_layout)?.childCount == 2 }
        val window = sign()!!.dialog!!
        assertEquals(2, window.findViewById<LinearLayout>(R.id.indicator_layout)!!.childCount)
        // Nine days at seven a page give two pages, so the pager's adapter has 2 items, matching
        // the two dots.
        assertEquals(2, window.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
    }
}
