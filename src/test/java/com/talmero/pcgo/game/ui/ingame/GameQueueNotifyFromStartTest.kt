package com.talmero.pcgo.game.ui.ingame

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.platform.app.InstrumentationRegistry
import appstate.AppState
import com.dalvenix.core.app.BaseApp
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt
import standin.server.StandInServer

/**
 * Background queue notification: a queued user leaves the app (its screens stop); the
 * queue moves to index 3 (push 600004), and the user is notified of position 4.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameQueueNotifyFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aQueueMoveInTheBackgroundNotifiesThePosition() {
        val home = PlayScreenStart.toQueue(tmp.newFolder("server"))
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Each activity still held by gStack is paused and then stopped, in that order. References
        // that have been cleared are dropped by mapNotNull. The background assertion below depends
        // on this step.
        BaseApp.gStack.activities.mapNotNull { it.get() }.forEach { instrumentation.callActivityOnPause(it); instrumentation.callActivityOnStop(it) }
        assertTrue(AppState.isBackground())

        // queueSeq 3 is a zero-based index, so the text checked below expects position 4 (3 + 1).
        StandInServer.get().push(600004, NodeExt.CltQueChangeNotify::class.java, "{\"queueSeq\": 3, \"queueInfo\": {\"queueId\": 3}}")
        val manager = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is posted asynchronously, so the test polls for id 10001 before it
        // reads the extras.
        PlayScreenStart.waitFor("notified") { manager.getNotification(10001) != null }
        val extras = manager.getNotification(10001).extras
        assertEquals(home.getString(R.string.M1), extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(home.getString(R.string.L1, 4), extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
