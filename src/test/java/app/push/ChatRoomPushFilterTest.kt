package app.push

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.google.firebase.messaging.RemoteMessage
import com.talmero.pcgo.im.ImModuleInit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat-room screen as the navigator knows it (by its class name). */
class ChatRoomActivity : Activity()

/**
 * A push naming msg_filter_chat_room asks the ChatRoomNavigator (bound by ImModuleInit) whether
 * the chat room is on top: it is dropped only then, and only for the listed group (0 = none).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRoomPushFilterTest {

    private fun push(filter: String) =
        RemoteMessage.Builder("sender@fcm").addData("msg_filter_chat_room", filter).build()

    @Test
    fun chatRoomPushIsDroppedOnlyInsideTheChatRoom() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        ImModuleInit().registerServices()
        val filter = PushMsgFilter()

        assertFalse(filter.matchesMessage(push("0;12")))
        // A trailing separator leaves an empty entry, which is skipped.
        assertFalse(filter.matchesMessage(push("12;")))

        val room = Robolectric.buildActivity(ChatRoomActivity::class.java).setup().get()
        BaseApp.gStack.pushActivity(room)
        try {
            assertTrue(filter.matchesMessage(push("0;12")))
            assertTrue(filter.matchesMessage(push("0;12;")))
            assertFalse(filter.matchesMessage(push("12")))
        } finally {
            room.finish()
        }
        assertFalse(filter.matchesMessage(push("0")))
    }
}
