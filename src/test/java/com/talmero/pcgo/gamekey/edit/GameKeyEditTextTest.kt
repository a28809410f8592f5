package com.talmero.pcgo.gamekey.edit

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import app.gamekey.GameKeyInternalService
import com.talmero.AppStart
import com.talmero.pcgo.eltania.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In the key editor of a new set (play screen, settings, Controls, "add"), a bumper key from the add-key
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
        val (key, editor) = KeyEditJobs.editNewKey(KeyEditJobs.toPlayScreen(tmp.newFolder("data")))
        editor.findViewById<EditText>(R.id.button_desc_edit)!!.setText("Go")
        KeyEditJobs.idle()
        val desc = key.mTextLayout.descText
        assertEquals(listOf(113, "Go", false, "Go", View.VISIBLE), listOf(model().viewType, model().buttonDesc, model().offOnDesc, desc.text.toString(), desc.visibility))

        editor.findViewById<CompoundButton>(R.id.desc_switch)!!.isChecked = false
        KeyEditJobs.idle()
        assertEquals(listOf("Go", true, "LT"), listOf(model().buttonDesc, model().offOnDesc, desc.text.toString()))
    }

    private fun model() = GameKeyInternalService.sessionData.getKeyModel(0)!!.keyData
}
