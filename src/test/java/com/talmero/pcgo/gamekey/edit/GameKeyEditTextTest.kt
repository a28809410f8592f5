package com.talmero.pcgo.gamekey.edit

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.gamekey.GameKeyInternalService
import com.talmero.AppStart
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.key.view.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * r1 K04: in the key editor of a new set (play screen, settings, Controls, "add"), a bumper key from the add-key
 * panel is tapped with a finger: its editor opens; the text typed there goes into the key set and onto the key,
 * and with its "show text" switch turned off (offOnDesc) the key shows its name (LT) again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyEditTextTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aKeysTextAndLookAreEdited() {
        val play = KeyEditJobs.toPlayScreen(tmp.newFolder("data"))
        KeyEditJobs.click(KeyEditJobs.addKeySet(play), "Add key")
        val panel = play.supportFragmentManager.findFragmentByTag("KeyAddDialogFragment") as DialogFragment
        touch(panel.requireView().findViewById<View>(R.id.v0)!!, 5f, 5f)
        panel.dismiss()
        KeyEditJobs.idle()
        val gamepad = KeyEditJobs.gamepad(play)
        val key = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.single { it is ButtonView } as ButtonView
        touch(key, key.width / 2f, key.height / 2f)

        val editor = KeyEditJobs.waitForDialog(play, "GamekeyEditStageFragment").requireView()
        editor.findViewById<EditText>(R.id.button_desc_edit)!!.setText("Go")
        KeyEditJobs.idle()
        val desc = key.mTextLayout.descText
        assertEquals(listOf(113, "Go", false, "Go", View.VISIBLE), listOf(model().viewType, model().buttonDesc, model().offOnDesc, desc.text.toString(), desc.visibility))

        editor.findViewById<CompoundButton>(R.id.desc_switch)!!.isChecked = false
        KeyEditJobs.idle()
        assertEquals(listOf("Go", true, "LT"), listOf(model().buttonDesc, model().offOnDesc, desc.text.toString()))
    }

    private fun model() = GameKeyInternalService.sessionData.getKeyModel(0)!!.keyData

    private fun touch(v: View, x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        val now = SystemClock.uptimeMillis()
        val ev = MotionEvent.obtain(now, now, it, x, y, 0)
        ev.source = InputDevice.SOURCE_TOUCHSCREEN
        v.dispatchTouchEvent(ev)
    }
}
