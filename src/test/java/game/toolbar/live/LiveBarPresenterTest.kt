/*
 * Exercises the live bar presenter against the real user and room services, with a recording view.
 * One test turns a message type's switch off in the key-value store, then posts a chat line and a
 * gift line through the app's event bus. The other marks the room as entered before the bar opens,
 * then posts a join-success event. Each test attaches the view, runs onCreate and onCreateView,
 * drains the main looper after posting, and calls onDestroy at the end.
 */
package game.toolbar.live

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import app.room.model.RoomJoinSuccessEvent
import app.room.model.TalkMessagesEvent
import app.user.ctrl.UserService2
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.UserModuleInit
import com.talmero.room.RoomInit
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.RoomService2
import storage.KeyValueStore

/**
 * The live bar's messages: posted chat lines reach the bar's view and its pending queue, except
 * the types whose switch the user turned off (here gifts, room_key_live_gift + user id).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveBarPresenterTest {

    @Test
    fun switchedOffTypeIsKeptFromTheBar() {
        val app = registerServices()
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        // The switch key is the prefix plus the session's user id, so user 42 would give
        // room_key_live_gift42; false turns that type off.
        KeyValueStore.getInstance(app).putBoolean("room_key_live_gift$userId", false)

        val shown = mutableListOf<String>()
        val view = object : LiveBarMessageView {
            override fun showWelcomeMessage(message: TalkMessage) {}
            override fun showNewMessages(msgList: List<TalkMessage>) { msgList.forEach { shown.add(it.content) } }
            override fun hideOwnerControl() {}
            override fun showTranslatedMessages(msgList: List<TalkMessage>) {}
            override fun showHistoryMessages(historyMsg: List<TalkMessage>) {}
        }
        // The view is attached before onCreate and onCreateView, so the presenter has somewhere to
        // send what it shows while it sets up.
        val presenter = LiveBarPresenterFactory()
        presenter.attachView(view)
        presenter.onCreate()
        presenter.onCreateView()

        val chat = TalkMessage(0L).apply { content = "hello bar"; data = TalkBean().apply { name = "Ann" } }
        // The constructor argument is the message type; 2 is the gift type whose switch was turned
        // off above, and 0 is a plain chat line.
        val gift = TalkMessage(2L).apply { content = "a rose"; data = TalkBean().apply { name = "Bob" } }
        AppLogger.postCallback(TalkMessagesEvent(listOf(chat, gift)))
        // Idling the main looper runs the delivery of the posted event before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("hello bar"), shown)
        // Only the chat line went into the pending queue; once it is polled, the queue is empty
        // and the next poll gives null.
        assertEquals(chat, presenter.pollPendingMessage())
        assertNull(presenter.pollPendingMessage())
        presenter.onDestroy()
    }

    /** A bar opened while already in the room shows the history once; the join that follows does not repeat it. */
    @Test
    fun historyShownOnOpenIsNotRepeatedByTheJoin() {
        registerServices()
        // With the session already marked as entered, onCreateView shows the history straight
        // away.
        ServiceManager.getService(RoomService2::class.java).roomSession.setIsEnterRoom(true)

        var historyShown = 0
        val view = object : LiveBarMessageView {
            override fun showWelcomeMessage(message: TalkMessage) {}
            override fun showNewMessages(msgList: List<TalkMessage>) {}
            override fun hideOwnerControl() {}
            override fun showTranslatedMessages(msgList: List<TalkMessage>) {}
            override fun showHistoryMessages(historyMsg: List<TalkMessage>) { historyShown++ }
        }
        val presenter = LiveBarPresenterFactory()
        presenter.attachView(view)
        presenter.onCreate()
        presenter.onCreateView()
        assertEquals(1, historyShown)

        // A join-success event arrives after the history is already shown; the count stays at 1,
        // so it is not shown twice.
        AppLogger.postCallback(RoomJoinSuccessEvent(0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, historyShown)
        presenter.onDestroy()
        // The entered flag is put back to false, so the session ends as the test found it.
        ServiceManager.getService(RoomService2::class.java).roomSession.setIsEnterRoom(false)
    }

    /**
     * Sets up app info and the base context, registers the user and room modules' services, and
     * returns the app for callers that need the key-value store.
     */
    private fun registerServices(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        UserModuleInit().registerServices()
        RoomInit().registerServices()
        return app
    }
}
