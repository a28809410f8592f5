package com.talmero.pcgo.user.me

import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.dress.UserPersonalDressActivity
import com.talmero.pcgo.user.userinfo.edit.UserInfoEditActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * On the Me tab (the home screen's fifth tab), the header of the server's user centre shows
 * the player's name; its dress icon opens the dress-up page and its edit icon the profile editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MeHeaderActionsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun dressAndEditIconsOpenTheirPages() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "nickname": "Mia"}}}""")
        val root = UserJobs.meTab(UserJobs.toHomeLoggedIn(data))
        UserJobs.waitFor { "Mia" in UserJobs.texts(root) }

        UserJobs.clickDescribed(root, "drerss_ic")
        UserJobs.started(UserPersonalDressActivity::class.java)
        UserJobs.clickDescribed(root, "user_edit_info_ic")
        UserJobs.started(UserInfoEditActivity::class.java)
    }
}
