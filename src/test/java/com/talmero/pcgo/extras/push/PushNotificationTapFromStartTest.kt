/*
 * Drives a push through the logged-in app: onMessageReceived posts a notification, and its content
 * intent is sent as a tap would send it. The activity started in response is then read from the
 * shadow application. Activities started earlier are drained first, so only the tap's result is
 * read.
 */
package com.talmero.pcgo.extras.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.talmero.AppStart
import com.talmero.pcgo.home.search.SearchActivity
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * After a logged-in start, a Firebase push with a deep link is shown as a notification;
 * tapping it reaches the manifest's tap receiver, which opens the link's page (here the search page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PushNotificationTapFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tappedNotificationOpensItsDeepLink() {
        UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Each nextStartedActivity call takes one recorded start, so this loop empties the queue
        // the logged-in start filled.
        while (shadowOf(app).nextStartedActivity != null) continue
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New search")
            putString("gcm.n.body", "Find a game")
            // The dyaction=search query picks the search page.
            putString("deep_link", "pcgo://app?dyaction=search")
        }
        Robolectric.buildService(PushFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        UserJobs.waitFor { manager.allNotifications.isNotEmpty() }
        // single() also fails if anything else posted a notification.
        val shown = manager.allNotifications.single()
        assertEquals("New search", shown.extras.getString("android.title"))

        shown.contentIntent.send()
        var started = shadowOf(app).nextStartedActivity
        val end = System.currentTimeMillis() + 10000
        // Polls for up to 10 s, advancing the main looper 50 ms per round. The elvis keeps the
        // last intent seen, so a round with no new start does not erase an earlier one.
        while (started?.component?.className != SearchActivity::class.java.name && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = shadowOf(app).nextStartedActivity ?: started
        }
        assertEquals(SearchActivity::class.java.name, started?.component?.className)
    }
}
