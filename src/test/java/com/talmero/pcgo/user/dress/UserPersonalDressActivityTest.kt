package com.talmero.pcgo.user.dress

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
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * The dress-up page (the Me header's dress icon) lists the user's avatar frames from the
 * server on its first tab, the frame the server marks chosen over them; tapping another frame and
 * then the use button dresses that one (DressMakeup with its id and type).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserPersonalDressActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun framesOfTheServerAreListedAndTheChosenOneIsDressed() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "ObtainMyMakeupPage",
            """{"pageIndex": "", "list": {"makeups": [
                {"id": 7, "confId": 70, "name": "Gold Frame", "makeupType": 1, "own": true, "expireAt": 4102444800},
                {"id": 8, "confId": 80, "name": "Star Frame", "makeupType": 1, "own": true, "expireAt": 4102444800, "selected": true}]}}""")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "nickname": "Mia"}}}""")
        val me = UserJobs.meTab(UserJobs.toHomeLoggedIn(data))
        UserJobs.waitFor { "Mia" in UserJobs.texts(me) }
        UserJobs.clickDescribed(me, "drerss_ic")
        val page = UserJobs.started(UserPersonalDressActivity::class.java)
        val root = page.window.decorView

        // The frame the server marks chosen is shown over the grid of both frames.
        UserJobs.waitFor { UserJobs.texts(root).count { it == "Star Frame" } == 2 && "Gold Frame" in UserJobs.texts(root) }
        assertEquals(1, StandInServer.get().last("user.UserExtObj", "ObtainMyMakeupPage")
            .decode(UserExt.ObtainMyMakeupPageReq::class.java).makeupType)

        UserJobs.clickText(root, "Gold Frame")
        UserJobs.waitFor { UserJobs.texts(root).count { it == "Gold Frame" } == 2 }
        UserJobs.clickText(root, page.getString(R.string.Z))
        UserJobs.waitFor { StandInServer.get().last("user.UserExtObj", "DressMakeup") != null }
        val sent = StandInServer.get().last("user.UserExtObj", "DressMakeup").decode(UserExt.DressMakeupReq::class.java)
        assertEquals(7L, sent.id)
        assertEquals(1, sent.makeupType)
    }

    /** The badge tab (the second) asks the server for the user's badges (type 2) and lists them. */
    @Test
    fun badgeTabListsTheServersBadges() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "ObtainMyMakeupPage",
            """{"pageIndex": "", "list": {"makeups": [{"id": 9, "confId": 90, "name": "Moon Badge", "makeupType": 2, "own": true, "expireAt": 4102444800}]}}""")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "nickname": "Mia"}}}""")
        val me = UserJobs.meTab(UserJobs.toHomeLoggedIn(data))
        UserJobs.waitFor { "Mia" in UserJobs.texts(me) }
        UserJobs.clickDescribed(me, "drerss_ic")
        val page = UserJobs.started(UserPersonalDressActivity::class.java)
        val root = page.window.decorView

        UserJobs.clickText(root, page.getString(R.string.j0))
        UserJobs.waitFor {
            StandInServer.get().last("user.UserExtObj", "ObtainMyMakeupPage")
                ?.decode(UserExt.ObtainMyMakeupPageReq::class.java)?.makeupType == 2 && "Moon Badge" in UserJobs.texts(root)
        }
    }
}
