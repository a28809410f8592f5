/*
 * Sets up the app context and user services, then attaches a DanmakuView to a DanMuHelper. It
 * posts one DanMuMessageEvent holding a chat line and a gift line through AppLogger. After the
 * main looper runs, it reads the items on the view in order and releases the helper.
 */
package app.danmu

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.user.UserModuleInit
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import master.flame.danmaku.ui.widget.DanmakuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import roomapi.DanMuMessageEvent

/**
 * The chat lines the talk buffer posts as danmaku (DanMuMessageEvent) are put on the room's
 * danmaku view by DanMuHelper: a chat line shows its text, a gift line "name + sent + gift xN".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DanMuHelperTest {
    @Test
    fun postedChatLinesBecomeDanmakuOnTheView() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        // The user module's services are registered before the helper is created.
        UserModuleInit().registerServices()
        val view = DanmakuView(app)
        val helper = DanMuHelper()
        helper.setupDanmaku(view)

        val chat = TalkMessage(0L).apply { content = "hello room"; data = TalkBean().apply { name = "Ann" } }
        // Type 2 with gift fields is the line expected in gift form, while type 0 with text
        // content is expected to show that content alone.
        val gift = TalkMessage(2L).apply {
            content = ""
            data = TalkBean().apply { name = "Bob"; giftName = "Rose"; giftNum = 3 }
        }
        AppLogger.postCallback(DanMuMessageEvent(listOf(chat, gift)))
        // Runs the posted work, so the items are on the view before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = view.getDanmakus().map { it.text.toString() }
        assertEquals(2, shown.size)
        assertEquals("hello room", shown[0])
        // The gift text starts with the sender's name and ends with "Rose x3 ", trailing space
        // included. The middle is not checked.
        assertTrue(shown[1], shown[1].startsWith("Bob") && shown[1].endsWith("Rose x3 "))
        helper.release()
    }
}
