package com.talmero.pcgo.user.me.achievement

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.me.achievement.widget.UserAchievementReceiveDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.TaskExt
import standin.server.StandInServer
import java.time.Duration

/**
 * On the achievements page a tapped finished achievement opens its claim dialog (name, reward gold);
 * its button claims it (ReceiveAchievement with its id) and, on the server's yes, shows it received;
 * on the server's no it flies no gold and still offers to receive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserAchievementClaimTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun claimSendsTheAchievementAndShowsItReceived() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "task.TaskExtObj", "GetAchievementList",
            """{"list": [{"id": 7, "name": "First win", "status": 1, "rewardGold": 50}]}""")
        UserJobs.toHomeLoggedIn(data)
        ARouter.getInstance().build("/user/achievement/UserAchievementActivity").navigation()
        val page = UserJobs.started(UserAchievementActivity::class.java) as FragmentActivity
        val list = page.requireViewById<RecyclerView>(R.id.recycler_view)
        UserJobs.waitFor { list.childCount == 1 }
        AppStart.tap(list.getChildAt(0).requireViewById<android.view.View>(R.id.achievement_item_layout))

        val dialog = { page.supportFragmentManager.fragments.filterIsInstance<UserAchievementReceiveDialogFragment>().firstOrNull()?.view }
        UserJobs.waitFor { dialog() != null }
        assertEquals("First win", dialog()!!.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("+50", dialog()!!.requireViewById<TextView>(R.id.tv_gold_num).text.toString())
        val button = dialog()!!.requireViewById<TextView>(R.id.btn_getit)
        assertEquals(page.getString(R.string.user_achievement_btn_receive), button.text.toString())

        // A refused claim flies no gold and leaves the button offering to receive.
        val gold = dialog()!!.requireViewById<ViewGroup>(R.id.gold_view)
        var coins = 0
        gold.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { coins++ }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        UserJobs.answer(data, "task.TaskExtObj", "ReceiveAchievement", """{"@ret": 1, "@desc": "no"}""")
        AppStart.tap(button)
        UserJobs.waitFor { StandInServer.get().last("task.TaskExtObj", "ReceiveAchievement") != null }
        // a second of app time; the button takes a new tap only after 800 ms of wall time
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals(0, coins)
        assertEquals(page.getString(R.string.user_achievement_btn_receive), button.text.toString())

        UserJobs.answer(data, "task.TaskExtObj", "ReceiveAchievement", "{}")
        AppStart.tap(button)

        UserJobs.waitFor { button.text.toString() == page.getString(R.string.user_achievement_btn_received) }
        assertEquals(7L, StandInServer.get().last("task.TaskExtObj", "ReceiveAchievement")
            .decode(TaskExt.ReceiveAchievementReq::class.java).achievementId)
    }
}
