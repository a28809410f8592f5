package com.talmero.pcgo.user.me

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.IntSize
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.im.ui.msgcenter.ImMessageCenterActivity
import com.talmero.pcgo.user.me.achievement.UserAchievementActivity
import com.talmero.pcgo.user.userinfo.userpage.UserInfoActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Me tab's header links: the achievement count opens the achievements page, the message
 * icon the message centre, the copy icon beside the id puts the shown id on the clipboard and
 * the avatar (101dp) opens the user page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MeHeaderLinksTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun headerCountIconsAndAvatarDoTheirJobs() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "id2": 4242, "nickname": "Mia"}}}""")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCardV2", """{"@class": "pelbevio.nano.UserExt${'$'}UserCardV2Res", "player": {"id": 42, "nickname": "Mia"}}""")
        val home = UserJobs.toHomeLoggedIn(data)
        val root = UserJobs.meTab(home)
        UserJobs.waitFor { "Mia" in UserJobs.texts(root) }

        UserJobs.clickText(root, home.getString(R.string.user_me_achievement))
        UserJobs.started(UserAchievementActivity::class.java)
        UserJobs.clickDescribed(root, "msgCenter")
        UserJobs.started(ImMessageCenterActivity::class.java)
        // The header's undescribed clickable icons, by their size at xhdpi: the copy icon 16dp, the avatar 101dp.
        fun tap(px: Int) = UserJobs.click(root) { n ->
            n.size == IntSize(px, px) && SemanticsActions.OnClick in n.config && SemanticsProperties.ContentDescription !in n.config
        }
        tap(32)
        val clip = home.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, "4242" in clip && clip in UserJobs.texts(root))
        tap(202)
        UserJobs.started(UserInfoActivity::class.java)
    }
}
