package com.talmero

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program's start as StartRunner runs it, for the tests of the jobs that a user reaches from it: a test class
 * runs with `@Config(application = StartRunner.HostedApplication::class)` (the manifest's Application with the
 * host's part), gives the stand-in server its data, then calls [toHome] and goes on from the screen reached.
 */
object AppStart {
    /** Launches the launcher activity and each activity that the shown one starts; returns the last one. */
    fun toHome(): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher activity", intent)
        var reached: Activity? = null
        var count = 0
        while (intent != null && count++ < 10) {
            reached = launch(app, intent)
            intent = shadowOf(app).nextStartedActivity
        }
        return reached!!
    }

    private fun launch(app: Application, intent: Intent): Activity {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: throw AssertionError("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }
}
