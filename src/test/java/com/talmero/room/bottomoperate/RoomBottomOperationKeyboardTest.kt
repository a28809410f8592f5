package com.talmero.room.bottomoperate

import com.talmero.AppStart
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.app.BaseApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The room's bottom bar: tapping the talk entry while the keyboard is already up keeps it up
 * (SoftKeyboardHelper.toggleKeyboard(…, true) opens, it does not flip).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomBottomOperationKeyboardTest {

    @Test
    fun talkClickWithKeyboardUpKeepsKeyboardUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BaseApp.gContext = activity.application
        val view = RoomBottomOperationView(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val imm = activity.getSystemService(InputMethodManager::class.java)
        imm.showSoftInput(view.binding.etContent, 0)

        AppStart.tap(view.binding.tvTalk)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.isOperationShown())
        assertTrue(shadowOf(imm).isSoftInputVisible)
    }
}
