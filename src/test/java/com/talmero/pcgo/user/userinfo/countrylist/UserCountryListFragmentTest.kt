/*
 * Opens the profile editor from the Me tab once the header shows GetUserCenterV2's nickname. It
 * then taps the country field and waits until the picker fragment, found by its tag, has a list
 * adapter with the two countries from GetAllCountryInfo. The list is measured and laid out by hand
 * so its rows exist as children before one is picked by its text. A second part reopens the
 * picker, recreates the activity and checks the new instance holds no fragment under that tag.
 */
package com.talmero.pcgo.user.userinfo.countrylist

import android.widget.TextView
import app.util2.ActivityUtil2
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.userinfo.edit.UserInfoEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The profile editor's country field (the Me header's edit icon) opens the country picker on
 * the user server's country list; the tapped country closes the picker and shows in the field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserCountryListFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pickedCountryShowsInTheEditor() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetAllCountryInfo",
            """{"@class": "pelbevio.nano.UserExt${'$'}GetAllCountryRes", "countrys": [{"code": "BR", "name": "Brazil"}, {"code": "JP", "name": "Japan"}]}""")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "nickname": "Mia"}}}""")
        val root = UserJobs.meTab(UserJobs.toHomeLoggedIn(data))
        UserJobs.waitFor { "Mia" in UserJobs.texts(root) }
        UserJobs.clickDescribed(root, "user_edit_info_ic")
        val page = UserJobs.started(UserInfoEditActivity::class.java)
        AppStart.tap(page.requireViewById<TextView>(AppR.id.tv_country))

        // A lambda rather than a value: the fragment is looked up afresh on each call, since it
        // appears, closes and is recreated during the test.
        val picker = { page.supportFragmentManager.findFragmentByTag("user_country_list_frag_tag") }
        UserJobs.waitFor { picker()?.view?.findViewById<RecyclerView>(AppR.id.recycler_view)?.adapter?.itemCount == 2 }
        val list = picker()!!.requireView().requireViewById<RecyclerView>(AppR.id.recycler_view)
        // Measure and layout give the list child views to search; without them the row search
        // below could find no children.
        list.measure(0, 0)
        // 1080 by 2000 pixels leaves room for both rows, so "Japan" is among the children.
        list.layout(0, 0, 1080, 2000)
        val japan = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(AppR.id.country_name).text == "Japan" }
        AppStart.tap(japan)
        // The picker goes away after a pick, so a null lookup marks that the choice has been
        // handed back to the editor.
        UserJobs.waitFor { picker() == null }
        assertEquals("Japan", page.requireViewById<TextView>(AppR.id.tv_country).text.toString())

        // A rotation with the picker open: the restored copy has no callback, so it closes.
        Thread.sleep(850) // a tap within 800 ms of the one before is dropped
        AppStart.tap(page.requireViewById<TextView>(AppR.id.tv_country))
        UserJobs.waitFor { picker()?.view != null }
        page.recreate()
        ShadowLooper.idleMainLooper()
        // recreate builds a new activity, so the test takes the top activity again instead of
        // reusing page.
        val turned = ActivityUtil2.getTopActivity() as UserInfoEditActivity
        assertNotSame(page, turned)
        assertNull(turned.supportFragmentManager.findFragmentByTag("user_country_list_frag_tag"))
    }
}
