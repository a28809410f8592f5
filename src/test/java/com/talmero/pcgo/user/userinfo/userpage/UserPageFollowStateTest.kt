package com.talmero.pcgo.user.userinfo.userpage

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R as HomeR
import com.talmero.pcgo.home.explore.discover.ui.UserSearchItemContainer
import com.talmero.pcgo.home.search.SearchActivity
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.room.RoomStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pelbevio.nano.FriendExt
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * Follow relations on the user page: a returning user (the friend server's lists name player 77 at
 * login) searches "rac" from the home screen, taps a player, and the card's profile button opens the player's
 * page. Ava (77), followed before, shows as followed (no "+ Follow", the menu offers Unfollow). Back on the
 * search, Bo's (78) page: a refused Follow leaves "+ Follow", an agreed one turns it to followed, and the menu's
 * Unfollow back. (One test: the app keeps its activity stack in statics that a second test of the JVM sees stale.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserPageFollowStateTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun followStateOnPlayerPages() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "friend.FriendExtObj", "friendList", """{"@class": "pelbevio.nano.FriendExt${'$'}FriendListRes", "list": [{"id": 77, "created": 1700}]}""")
        UserJobs.answer(data, "search.SearchExtObj", "SearchSummaryV2", """{"communityList": [{"baseInfo": {"communityId": 31, "name": "Racers"}}],
            "playerList": [{"id": 77, "nickname": "Ava"}, {"id": 78, "nickname": "Bo"}]}""")
        val home = HomeJobSupport.toHome(data)
        ARouter.getInstance().build("/home/search/SearchActivity").withString("searchKey", "rac").navigation(home)
        val search = UserJobs.started(SearchActivity::class.java) as FragmentActivity

        val ava = playerPage(data, search, 0, 77, "Ava")
        assertFalse(follow(ava) in UserJobs.texts(ava.window.decorView))
        assertTrue(UserJobs.texts(openMenu(ava.window.decorView)).contains(ava.getString(CommonR.string.common_unfollow)))
        ava.finish()

        val page = playerPage(data, search, 1, 78, "Bo")
        val root = page.window.decorView
        assertTrue(follow(page) in UserJobs.texts(root))
        // the friend server refuses once: the button stays
        UserJobs.answer(data, "friend.FriendExtObj", "friendOper", """{"@ret": 30001, "@desc": "refused"}""")
        UserJobs.clickText(root, follow(page))
        UserJobs.waitFor { StandInServer.get().received().count { it.func == "friendOper" } == 1 }
        assertEquals(listOf(78L, 1L), sent())
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertTrue(follow(page) in UserJobs.texts(root))

        File(data, "friend.FriendExtObj/friendOper.json").delete()
        UserJobs.clickText(root, follow(page))
        UserJobs.waitFor { follow(page) !in UserJobs.texts(root) }
        assertEquals(listOf(78L, 1L), sent())

        UserJobs.clickText(openMenu(root), page.getString(CommonR.string.common_unfollow))
        UserJobs.waitFor { follow(page) in UserJobs.texts(root) }
        assertEquals(listOf(78L, 2L), sent())
    }

    /** The search screen's player [index] (of Ava 77 and Bo 78) tapped, then its card's profile button: the page. */
    private fun playerPage(data: File, search: FragmentActivity, index: Int, id: Long, name: String): UserInfoActivity {
        UserJobs.answer(data, "user.UserExtObj", "GetUserCardV2", """{"@class": "pelbevio.nano.UserExt${'$'}UserCardV2Res", "player": {"id": $id, "nickname": "$name"}}""")
        val list = search.findViewById<RecyclerView>(HomeR.id.recycle_view)!!
        UserJobs.waitFor { (list.adapter?.itemCount ?: 0) > 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        fun card() = search.supportFragmentManager.fragments.lastOrNull { it.tag?.startsWith("UserInfoCardDialog") == true }
        val shown = card()
        AppStart.tap(RoomStart.find(list.findViewHolderForAdapterPosition(3)!!.itemView, UserSearchItemContainer::class.java).first().getChildAt(index))
        UserJobs.waitFor { card().let { it != null && it !== shown && (it.view?.findViewById<View>(R.id.user_info_button)?.width ?: 0) > 0 } }
        AppStart.tap(card()!!.requireView().findViewById<View>(R.id.user_info_button)!!)
        val page = UserJobs.started(UserInfoActivity::class.java)
        UserJobs.waitFor { name in UserJobs.texts(page.window.decorView) }
        return page
    }

    private fun follow(page: Activity) = "+ " + page.getString(CommonR.string.G2)

    private fun sent(): List<Long> = StandInServer.get().last("friend.FriendExtObj", "friendOper")
        .decode(FriendExt.FriendOperReq::class.java).let { listOf(it.friendId, it.type.toLong()) }

    /** Taps the top bar's more icon (24dp, undescribed: 48px at xhdpi); gives the menu's window (a Compose popup). */
    private fun openMenu(root: View): View {
        val before = windowRoots().size
        // the menu's popup asks for frames without end; frames then follow the test's clock only
        ShadowChoreographer.setPaused(true)
        UserJobs.click(root) { n ->
            n.size == IntSize(48, 48) && SemanticsActions.OnClick in n.config && SemanticsProperties.ContentDescription !in n.config &&
                SemanticsProperties.Text !in n.config
        }
        UserJobs.waitFor { windowRoots().size > before }
        return windowRoots().last()
    }

    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        @Suppress("UNCHECKED_CAST")
        return ArrayList(views as List<View>)
    }
}
