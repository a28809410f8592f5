package app.chat.step

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.im4.GroupService
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.HomeCommunityFunctionView
import com.talmero.pcgo.home.community.detail.HomeJoinCommunityActivity
import com.talmero.pcgo.im.ImStart
import com.talmero.setUpStartedActivity
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Leaving a community's IM group: a community page shown again after one of its entries was tapped enters the
 * community's group (the server's first IM group); entering another community the same way quits the first one's
 * group (the community quit step), so the app is in the second community's group only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunitySwitchQuitTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun enteringAnotherCommunityQuitsTheFirstGroup() {
        val dir = tmp.newFolder("server")
        val app = ImStart.imLoggedIn(dir)
        val groups = ServiceManager.getService(GroupService::class.java).communityGroupCtrl

        enter(dir, app, 7)
        ImStart.waitFor { groups.isInCommunity(7) }
        enter(dir, app, 8)
        ImStart.waitFor { groups.isInCommunity(8) }
        ImStart.waitFor { !groups.isInCommunity(7) }
        assertFalse(groups.isInCommunity(7))
    }

    /** Opens the community's page, taps its function entry, and opens the page again. */
    private fun enter(dir: File, app: android.app.Application, id: Int) {
        ImStart.write(dir, "web.WebExtObj/GetCommunityDetail.json",
            """{"data": {"baseInfo": {"communityId": $id, "name": "C$id"}, "gameInfo": {}, "dynModelOpt": [{"desc": "f"}],
               "imGroupIds": [{"groupId": ${id}0, "imGroupId": "@TGS#c$id"}]}}""")
        val page = open(app, id)
        val function = page.findViewById<HomeCommunityFunctionView>(R.id.functionView)!!
        function.measure(1080, 300)
        function.layout(0, 0, 1080, 300)
        AppStart.tap((function as RecyclerView).getChildAt(0)!!)
        page.finish()
        open(app, id)
    }

    private fun open(app: android.app.Application, id: Int): Activity {
        ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withInt("community_id", id).navigation(app)
        val page = setUpStartedActivity(app, HomeJoinCommunityActivity::class.java)
        ImStart.waitFor { page.findViewById<HomeCommunityFunctionView>(R.id.functionView) != null }
        return page
    }
}
