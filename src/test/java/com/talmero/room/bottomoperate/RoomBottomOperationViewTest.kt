package com.talmero.room.bottomoperate

import com.talmero.AppStart
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.config3.AppLogger
import com.dalvenix.core.app.BaseApp
import event.HiddenKeyboardEvent
import event.RoomEventMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The room home page's bottom bar. Tapping the talk entry posts RoomTalkClickedEvent on the
 * app bus; the activity's RoomBottomOperationViewModel turns visible on and the bar shows its input
 * row, and a keyboard already up stays up. A touch on the room page (RoomEventMessage) or a closed
 * keyboard hides it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomBottomOperationViewTest {

    @Test
    fun talkClickShowsInputAndRoomTouchHidesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BaseApp.gContext = activity.application
        val view = RoomBottomOperationView(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.isOperationShown())
        val imm = activity.getSystemService(InputMethodManager::class.java)
        imm.showSoftInput(view.binding.etContent, 0)

        AppStart.tap(view.binding.tvTalk)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.isOperationShown())
        assertTrue(shadowOf(imm).isSoftInputVisible)
        assertEquals(View.GONE, view.binding.llEntry.visibility)

        AppLogger.postCallback(RoomEventMessage())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.isOperationShown())

        AppStart.tap(view.binding.tvTalk)
        AppLogger.postCallback(HiddenKeyboardEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.isOperationShown())
        assertEquals(View.VISIBLE, view.binding.llEntry.visibility)
    }
}
