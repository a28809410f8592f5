/*
 * Checks the enter-game dialog on a bare themed activity. The test shows the dialog with a
 * listener that records each callback as text, then taps the view with id g and expects exactly
 * one confirm with false. It then shows the dialog again and expects close() to remove the
 * fragment. show takes only a tag and a listener, so the activity pushed onto the app's stack is
 * the one whose fragment manager the test searches.
 */
package com.talmero.pcgo.game.ui.tips

import com.talmero.AppStart
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The enter-game dialog the queue shows when the game is ready: "enter" reaches the enter state's
 * listener (not in a live room's game here), and close() takes the dialog away again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnterGameDialogFragmentTest {

    @Test
    fun enterReachesListenerAndCloseDismisses() {
        AppInfo.init(ApplicationProvider.getApplicationContext())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompatActivity needs an AppCompat theme to
        // build its views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        BaseApp.gStack.pushActivity(activity)

        // Each entry is the callback's name plus its flag, so the list check at the end covers
        // which callbacks ran, how often, and with what value.
        val calls = mutableListOf<String>()
        val listener = object : EnterGameDialogFragment.Listener {
            override fun onConfirmBtnClick(isInLiveControl: Boolean) { calls.add("confirm:$isInLiveControl") }
            override fun onCancelBtnClick(isInLiveControl: Boolean) { calls.add("cancel:$isInLiveControl") }
            override fun onTimerFinish(isInLiveControl: Boolean) { calls.add("timer:$isInLiveControl") }
        }
        EnterGameDialogFragment.show("EnterGameDialogFragment", listener)
        // Idling runs the pending fragment transaction; without it findFragmentByTag would still
        // return null.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("EnterGameDialogFragment") as EnterGameDialogFragment?
        assertNotNull(dialog)
        AppStart.tap(dialog!!.dialog!!.findViewById<View>(R.id.g))
        shadowOf(Looper.getMainLooper()).idle()
        // Only confirm:false is expected, so cancel and the timer must not have fired during the
        // idles.
        assertEquals(listOf("confirm:false"), calls)

        // The dialog is shown again first, so close(), which takes no tag, has a dialog to remove.
        EnterGameDialogFragment.show("EnterGameDialogFragment", listener)
        shadowOf(Looper.getMainLooper()).idle()
        EnterGameDialogFragment.close()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("EnterGameDialogFragment"))
    }
}
