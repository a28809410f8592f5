package com.talmero

import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The activity a route navigation started (waited for up to 5 s while the main looper runs),
 * checked to be [cls] and set up with the AppCompat theme.
 */
fun <T : Activity> setUpStartedActivity(app: Application, cls: Class<T>): T = startedActivityController(app, cls).get()

/** As [setUpStartedActivity], giving the activity's controller (to take it through its later states). */
fun <T : Activity> startedActivityController(app: Application, cls: Class<T>): ActivityController<T> {
    var started = shadowOf(app).nextStartedActivity
    val end = System.currentTimeMillis() + 5000
    while (started == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
        started = shadowOf(app).nextStartedActivity
    }
    assertNotNull(started)
    assertEquals(cls.name, started.component!!.className)
    val controller = Robolectric.buildActivity(cls, started)
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    return controller.setup()
}
