package com.talmero.pcgo.im.ui.msgcenter

import app.im4.GroupService
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.setUpStartedActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * IM pushes: at the user's login the server's check finds no message missed, so IM stays logged out; a
 * push 502007 (a one-to-one message sent while IM was logged out) marks the IM login as needed, and the message
 * centre then logs into IM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ImNotLoginPushTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun missedMessagePushLogsTheMessageCentreIntoIm() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)
        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "CheckLatestC2CMsgOrAtMe") != null }
        val imLogin = ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl
        assertFalse(imLogin.isLoggedIn())
        assertNull(V2TIMManager.getInstance().loginUser)

        StandInServer.get().push(502007, ChatRoomExt.NotLoginC2CSendMessageNotify::class.java, """{"msgSeq": 3, "msgTime": 9}""")
        ImStart.waitFor { imLogin.isLoggedIn() }
        ARouter.getInstance().build("/im/ui/ImMessageCenterActivity").navigation(app)
        setUpStartedActivity(app, ImMessageCenterActivity::class.java)
        ImStart.waitFor { V2TIMManager.getInstance().loginUser == "10001" }
    }
}
