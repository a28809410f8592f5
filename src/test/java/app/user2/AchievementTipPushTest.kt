package app.user2

import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.TaskExt
import standin.server.StandInServer

/**
 * An achievement push (210001) to a logged-in user on the home screen shows a floating tip for each
 * finished achievement (status 1): its name, description and "+" reward; one not finished shows none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AchievementTipPushTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun achievementPushShowsTheTip() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        StandInServer.get().push(210001, TaskExt.AchievementFinishPush::class.java,
            "{\"redCount\": 1, \"list\": [{\"name\": \"First win\", \"desc\": \"Win a match\", \"rewardGold\": 50, \"status\": 1}," +
                " {\"name\": \"Not yet\", \"status\": 0}]}")
        val root = home.window.decorView
        UserJobs.waitFor { UserJobs.texts(root).containsAll(listOf("First win", "Win a match", "+50")) }
        assertFalse("Not yet" in UserJobs.texts(root))
    }
}
