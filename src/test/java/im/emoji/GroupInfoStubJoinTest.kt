/*
 * Builds a GroupInfoStub by hand and wraps it in a SlowModeInterceptor. With a 5-second slow mode,
 * an ordinary member's second send is blocked, but not once playerType is 1. The test then
 * registers the IM module and checks that the declare-emoji ctrl keeps an attitude only for the
 * message id it was given.
 */
package im.emoji

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.im.group.GroupInfoStub
import app.im.interceptor.SlowModeInterceptor
import app.im4.GroupService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.im.ImModuleInit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt

/**
 * The chat-room state (GroupInfoStub, now an app.im4.GroupInfo) drives the send-side slow-mode
 * interceptor, and the declare-emoji ctrl that GroupService hands out batches attitudes per message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupInfoStubJoinTest {

    @Test
    fun slowModeFollowsTheRoomStateAndDeclareEmojiBatches() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)

        val room = GroupInfoStub()
        room.playerType = 0
        room.slowMode = ChatRoomExt.ChatRoomSlowMode().apply { secondTime = 5 }
        val slowMode = SlowModeInterceptor(room)
        // The first send passes and starts the 5-second wait; the second comes at once, inside
        // that wait, so intercept returns true and the send is held back.
        assertFalse(slowMode.intercept(null))
        assertTrue(slowMode.intercept(null))
        room.playerType = 1 // the owner is not slowed down
        // The same interceptor gives a different answer after playerType changes, so it reads the
        // room state on each call.
        assertFalse(slowMode.intercept(null))

        // GroupService only becomes available from the service manager once the IM module's
        // services are registered.
        ImModuleInit().registerServices()
        val emojiCtrl = ServiceManager.getService(GroupService::class.java).imGroupDeclareEmojiCtrl
        emojiCtrl.updateAttitude(7L, ChatRoomExt.MessageAttitude().apply { emoji = "1"; voted = true })
        // An attitude was stored for message 7 only, so message 8 reports none.
        assertTrue(emojiCtrl.hasAttitude(7L))
        assertFalse(emojiCtrl.hasAttitude(8L))
    }
}
