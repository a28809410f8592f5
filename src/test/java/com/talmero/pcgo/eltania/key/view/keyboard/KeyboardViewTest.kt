/*
 * Builds the key-adding keyboard view with a listener that records changed key models, then checks
 * its rows against the bundled layout and taps the first key. Global app state is set up first:
 * BaseApp context, process info, the screen context provider and the key sessions. The view's
 * first child is the first row, and a click on a key text reports one model to the listener.
 */
package com.talmero.pcgo.eltania.key.view.keyboard

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.gamekey.GameKeyInternalService
import app.keyboard.KeyListener
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.Gameconfig

/** The key-adding keyboard lays its keys out from assets/keyboard.json; a tap hands the key's command model on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardViewTest {

    @Test
    fun keysComeFromTheBundledLayoutAndATapGivesTheKeyCommand() {
        // The setup steps run before KeyboardView is created, so they are done first.
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.initProcessInfo(app)
        ScreenUtils.setContextProvider { app }
        GameKeyInternalService.initSessions()
        // Collects every model the keyboard reports, so the test can require exactly one per tap.
        val changed = mutableListOf<Gameconfig.KeyModel>()
        val view = KeyboardView(app)
        view.bindGesture(object : KeyListener {
            override fun onKeyPressed(keyModel: Gameconfig.KeyModel?, add: View, isDown: Boolean) {}
            override fun onKeyModelChanged(keyModel: Gameconfig.KeyModel) {
                changed += keyModel
            }
        }, false)

        // keyboard.json: four rows of 10, 9, 7 and 2 keys, starting with Q (key code 81).
        assertEquals(4, view.childCount)
        // Each row is a LinearLayout whose children are the key TextViews.
        val firstRow = view.getChildAt(0) as LinearLayout
        assertEquals(10, firstRow.childCount)
        val q = firstRow.getChildAt(0) as TextView
        assertEquals("Q", q.text.toString())

        q.performClick()
        // single() fails if the tap reported no model or more than one.
        val model = changed.single()
        // The key's command is taken from the bundled layout, not from the text shown.
        assertEquals(81, model.keyData.cmd[0])
        assertEquals("Q", model.keyData.name)
    }
}
