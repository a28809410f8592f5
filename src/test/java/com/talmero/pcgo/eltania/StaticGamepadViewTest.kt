/*
 * Feeds one key model into a static gamepad sized 960x540 and reads the layout params of the key
 * view it builds. The expected numbers scale the key's 1920x1080 standard-layout values by one
 * half. setupGamepad must come before refreshGamepad, which builds the views. findButton looks up
 * the resulting key view anywhere in the tree.
 */
package com.talmero.pcgo.eltania

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.gamekey4.GameKeyModelFactory
import com.talmero.pcgo.eltania.key.view.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaticGamepadViewTest {

    /**
     * Depth-first search that returns the first ButtonView found, or null when the tree has none.
     */
    private fun findButton(view: View): ButtonView? {
        if (view is ButtonView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findButton(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    @Test
    fun keysOfAConfigAreLaidOutScaledToTheViewSize() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A key placed on the 1920x1080 standard layout: centre (400, 300), 200 x 100, top-left.
        val key = GameKeyModelFactory.createCmdKeyModel(intArrayOf(65), "A").apply {
            keyLook.quadrant = 1
            keyLook.x = 400
            keyLook.y = 300
            keyLook.width = 200
            keyLook.height = 100
        }
        val gamepad = StaticGamepadView(context)

        // Half the standard width: every size and position is halved.
        gamepad.setupGamepad(960, 540, arrayOf(key))
        // The key views exist only after this call, so findButton would return null without it.
        gamepad.refreshGamepad()

        val button = findButton(gamepad)
        assertNotNull(button)
        val lp = button!!.layoutParams as FrameLayout.LayoutParams
        // Size scales by 960 / 1920 = 0.5, so 200x100 becomes 100x50.
        assertEquals(100, lp.width)
        assertEquals(50, lp.height)
        // The centre scales to (200, 150). The margins are the top-left corner, so half the size
        // is subtracted: 200 - 50 = 150 and 150 - 25 = 125.
        assertEquals(200 - 50, lp.leftMargin)
        assertEquals(150 - 25, lp.topMargin)
        // Quadrant 1 places the key from the top-left corner.
        assertEquals(Gravity.TOP or Gravity.LEFT, lp.gravity)
    }
}
