package com.talmero.pcgo.im

import app.im4.GroupService
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.tencent.imsdk.v2.V2TIMManager
import imservice.ImServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A returning user's IM login takes the IM identity from the long login's answer (its account id); the IM
 * SDK login is that id without its last two digits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ImLoginIdTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun imLoginUsesTheLoginAnswersId() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "userstatus.UserStatusExtObj/Login.json", """{"accountId": 1000101}""")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        AppStart.toHome(dir)
        val user = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        ImStart.waitFor { user.loginId == 1000101L }
        ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.login(null)
        ImStart.waitFor { ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl().isLogin() }
        assertEquals("10001", V2TIMManager.getInstance().loginUser)
    }
}
