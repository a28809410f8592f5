/*
 * Answers GetPlayer and GetUserCenterV2 with the same profile and opens the editor from the Me tab
 * once both the header and the session hold the nickname. It checks that the form is filled with
 * the stored name and birthday. It then tries a two-letter nickname and checks that no SetUserInfo
 * request was recorded and the page stayed open. Finally it saves a valid name after the
 * tap-throttle window and reads back the fields of the request.
 */
package com.talmero.pcgo.user.userinfo.edit

import android.widget.EditText
import android.widget.TextView
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * The edit-profile route (the Me header's edit icon, the user page's edit button) opens the
 * editor on the signed-in user's profile; a changed nickname is saved with the SetUserInfo call
 * and the page closes; a nickname under 3 characters is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserInfoEditActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun shortNicknameIsRefusedAndAChangedOneIsSaved() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer",
            """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "player": {"id": 42, "nickname": "Old Name", "birthday": "2000-01-05", "sex": 1}}""")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "nickname": "Old Name"}}}""")
        val root = UserJobs.meTab(UserJobs.toHomeLoggedIn(data))
        UserJobs.waitFor { "Old Name" in UserJobs.texts(root) }
        // The birthday comes only in GetPlayer's reply, so the form can show it only after that
        // reply has reached the session.
        UserJobs.waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.nickname == "Old Name" }
        UserJobs.clickDescribed(root, "user_edit_info_ic")
        val page = UserJobs.started(UserInfoEditActivity::class.java)
        val name = page.requireViewById<EditText>(R.id.et_nickname)
        assertEquals("Old Name", name.text.toString())
        assertEquals("2000-01-05", page.requireViewById<TextView>(R.id.tv_birthday).text.toString())

        name.setText("ab")
        AppStart.tap(page.requireViewById<TextView>(R.id.btn_next))
        UserJobs.waitFor { true }
        assertNull(StandInServer.get().last("user.UserExtObj", "SetUserInfo"))
        // "ab" has two characters, under the three-character minimum, so nothing is sent and the
        // page stays open.
        assertFalse(page.isFinishing)

        name.setText("New Name")
        Thread.sleep(900) // the button takes one tap in 800 ms
        AppStart.tap(page.requireViewById<TextView>(R.id.btn_next))
        UserJobs.waitFor { page.isFinishing }
        val sent = StandInServer.get().last("user.UserExtObj", "SetUserInfo").decode(UserExt.UserInfoReq::class.java)
        assertEquals("New Name", sent.nickname)
        // Sex and birthday were left untouched, yet the request carries GetPlayer's values for
        // them: a save sends the whole profile, not only the edited name.
        assertEquals(1, sent.sex)
        assertEquals("2000-01-05", sent.birthday)
    }
}
