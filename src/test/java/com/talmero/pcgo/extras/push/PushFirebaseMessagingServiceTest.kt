/*
 * Checks the push service's page filter against the top of the app's activity stack. A push whose
 * msg_filter_local_page differs from that activity is posted as a notification, and one naming the
 * activity's localClassName is dropped. Both pushes go to one service, and the second case reads
 * the first case's notification again, so the two cases must run in this order.
 */
package com.talmero.pcgo.extras.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push is shown as a notification, unless its msg_filter_local_page names the page the
 * user is on (PushMsgFilter), in which case it is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushFirebaseMessagingServiceTest {

    @Test
    fun pushForCurrentPageIsDroppedOthersShown() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The filter compares the page in the push with this activity, so the activity must be on
        // the stack before any push arrives.
        BaseApp.gStack.pushActivity(activity)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val service = Robolectric.buildService(PushFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(push("Shown", "SomeOtherActivity"))
        // Posting may happen later on the main looper, so the helper keeps idling it until a
        // notification exists.
        waitFor { manager.allNotifications.isNotEmpty() }
        assertEquals("Shown", manager.getNotification(1002).extras.getString("android.title"))

        service.onMessageReceived(push("Dropped", activity.localClassName))
        // A dropped push leaves nothing to wait for, so the main looper is idled for a fixed
        // second instead.
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the second push had been posted under the same id, its title would now be Dropped and
        // this check would fail.
        assertEquals("Shown", manager.getNotification(1002).extras.getString("android.title"))
    }

    private fun push(title: String, page: String): RemoteMessage {
        val bundle = Bundle()
        bundle.putString("gcm.n.e", "1")
        bundle.putString("gcm.n.title", title)
        bundle.putString("gcm.n.body", "body")
        bundle.putString("deep_link", "pcgo://home")
        bundle.putString("msg_filter_local_page", page)
        return RemoteMessage(bundle)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The wait polls for at most 10 s; done is evaluated once more here, so a timeout fails
        // with this message.
        assertTrue("timed out", done())
    }
}
