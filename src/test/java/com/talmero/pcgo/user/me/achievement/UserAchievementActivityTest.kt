package com.talmero.pcgo.user.me.achievement

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The achievements page opened by its route (as an achievement tip's tap opens it) counts the
 * finished achievements (status 1 or 2) of the task server's list and shows one grid cell per
 * achievement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserAchievementActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeCountsFinishedAchievements() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "task.TaskExtObj", "GetAchievementList",
            """{"list": [{"id": 1, "name": "a", "status": 0}, {"id": 2, "name": "b", "status": 1},
                 {"id": 3, "name": "c", "status": 2}]}""")
        UserJobs.toHomeLoggedIn(data)
        ARouter.getInstance().build("/user/achievement/UserAchievementActivity").navigation()
        val page = UserJobs.started(UserAchievementActivity::class.java)

        val count = page.requireViewById<TextView>(R.id.count_text)
        UserJobs.waitFor { count.text.toString() == "2/3" }
        assertEquals(3, page.requireViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
