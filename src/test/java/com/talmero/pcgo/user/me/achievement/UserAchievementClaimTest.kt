package com.talmero.pcgo.user.me.achievement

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
import org.robolectric.annotation.Config
import pelbevio.nano.TaskExt
import standin.server.StandInServer

/**
 * On the achievements page a tapped finished achievement opens its claim dialog (name, reward gold);
 * its button claims it (ReceiveAchievement with its id) and, on the server's yes, shows it received.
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
        AppStart.tap(button)

        UserJobs.waitFor { button.text.toString() == page.getString(R.string.user_achievement_btn_received) }
        assertEquals(7L, StandInServer.get().last("task.TaskExtObj", "ReceiveAchievement")
            .decode(TaskExt.ReceiveAchievementReq::class.java).achievementId)
    }
}
