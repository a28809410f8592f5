/*
 * Answers the user-center call with 2 fans and 1 follow, and the paged friend list with two ids.
 * It then opens Home logged in and taps the Me tab's fans and follow counts in turn. Each tap must
 * start ContactIndexActivity on its pager page: 2 for fans and 1 for follow. The fans page's rows
 * must read the two ids in the server's order. rows lays out every FansFragment's list on the page
 * and reads each row's name text.
 */
package com.talmero.pcgo.im.ui.friend

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.talmero.AppStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Me tab's fans count opens the contacts page on its fans list, which shows the fans the
 * friend server pages out (in its order); the follow count opens the same page on the follow list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MeFansAndFollowTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun fansAndFollowCountsOpenTheirLists() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2",
            """{"playerInfo": {"player": {"id": 42, "nickname": "Mia", "fansNum": 2, "followNum": 1}}}""")
        UserJobs.answer(data, "friend.FriendExtObj", "GetFriendListByPage",
            """{"list": [{"id": 7002, "created": 20}, {"id": 7001, "created": 10}], "hasMore": false}""")
        val home = UserJobs.toHomeLoggedIn(data)
        UserJobs.fromMeTab(home, "Me fans")
        val fans = UserJobs.started(ContactIndexActivity::class.java)
        assertEquals(2, fans.findViewById<ViewPager>(R.id.contact_pager).currentItem)
        // The poll calls rows afresh each time, measuring again, so rows bound after the answer
        // arrives are counted.
        UserJobs.waitFor { rows(fans) == listOf("7002", "7001") }

        UserJobs.fromMeTab(home, "Me follow")
        val follow = UserJobs.started(ContactIndexActivity::class.java)
        assertEquals(1, follow.findViewById<ViewPager>(R.id.contact_pager).currentItem)
    }

    /**
     * Gathers rows from every FansFragment on the page; with none attached yet it gives an empty
     * list and the poll keeps waiting.
     */
    private fun rows(page: ContactIndexActivity): List<String> =
        page.supportFragmentManager.fragments.filterIsInstance<FansFragment>().flatMap { f ->
            val list = f.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
            // Exact 720 by 1280 specs give the list a real size so it lays out child rows;
            // childCount covers only attached rows, which both are at this size.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 1280)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name_tv).text.toString() }
        }
}
