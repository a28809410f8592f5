package com.talmero.pcgo.home.community.setting

import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.community.setting.admin.HomeCommunitySettingAdminActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The community settings menu's admins row opens the admins page with the community's members.
 * (Picking a member: CommunityAdminsPickFromPageTest, its own class since the app keeps its activity
 * stack in statics that a second start in the JVM sees stale.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityAdminsFromPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun adminsListsTheCommunitysMembers() {
        val admins = openAdmins(tmp)
        assertEquals(31, StandInServer.get().last("web.WebExtObj", "GetCommunityMembers").decode(WebExt.GetCommunityMembersReq::class.java).communityId)
        assertTrue(AppStart.texts(admins.window.decorView).containsAll(listOf("Ann", "Bo")))
    }

    companion object {
        /** Opens community 31's admins page (members Ann, power type 1000, and Bo, 200) from its settings menu. */
        fun openAdmins(tmp: TemporaryFolder): FragmentActivity {
            val page = CommunitySettingsFromPageTest.openPage(tmp,
                "web.WebExtObj/GetCommunityMembers" to """{"members": [{"uid": 7, "name": "Ann", "powerType": 1000}, {"uid": 8, "name": "Bo", "powerType": 200}]}""")
            CommunitySettingsFromPageTest.pickSetting(page, 2)
            val admins = HomeJobSupport.started(HomeCommunitySettingAdminActivity::class.java)
            HomeJobSupport.idleUntil { "Bo" in AppStart.texts(admins.window.decorView) }
            return admins
        }
    }
}
