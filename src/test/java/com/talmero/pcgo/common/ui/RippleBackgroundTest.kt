/*
 * Tests RippleBackground with its default config. After startRipple and scheduleRepeat, one second
 * of main-looper time must hide the whole view, and a new startRipple must show it again. rebuild
 * leaves one child per ripple: six with the defaults, three after rippleAmount = 3.
 */
package com.talmero.pcgo.common.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The ripple: a scheduled hide hides the whole view, and the next start shows it again; a rebuild
 * replaces the circles instead of adding to them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RippleBackgroundTest {

    @Test
    fun startAfterHideShowsTheRippleAgain() {
        val ripple = RippleBackground(ApplicationProvider.getApplicationContext<Application>())
        ripple.setRippleConfig()
        ripple.rebuild()
        ripple.startRipple()
        ripple.scheduleRepeat()
        // idleFor runs the posted tasks that fall due within one second, including the scheduled
        // hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, ripple.visibility)

        ripple.startRipple()
        assertEquals(View.VISIBLE, ripple.visibility)
    }

    @Test
    fun rebuildReplacesTheOldCircles() {
        val ripple = RippleBackground(ApplicationProvider.getApplicationContext<Application>())
        ripple.setRippleConfig()
        ripple.rebuild()
        assertEquals(6, ripple.childCount)

        ripple.setRippleConfig(rippleAmount = 3)
        ripple.rebuild()
        assertEquals(3, ripple.childCount)

        ripple.clearRipples()
        ripple.rebuild()
        // clearRipples followed by rebuild must still leave three children, from the last config.
        assertEquals(3, ripple.childCount)
    }
}
