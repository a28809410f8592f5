package com.talmero.pcgo.game.ui.ingame

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import app.user.ctrl.GameAccountService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Game account helper: on the play screen the input button opens the input
 * panel; its account tab's save opens the account helper, and a confirmed login is stored for
 * the game (a new account: the "added" toast).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameAccountHelperFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun savesTheGameLoginTypedInGame() {
        val play = PlayScreenStart.toPlayScreen(tmp.newFolder("server"))
        AppStart.tap(play.findViewById<View>(R.id.game_btn_input_text)!!)
        PlayScreenStart.idle()
        AppStart.tap(play.findViewById<View>(R.id.rb_account_helper)!!)
        val helper = play.findViewById<ViewGroup>(R.id.account_helper_view)!!
        assertEquals(View.VISIBLE, helper.visibility)
        helper.getChildAt(1).performClick()

        val dialog = PlayScreenStart.waitForDialog(play, "EnterGameDialogFragment") as NormalAlertDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.r0)!!.setText("racer@example.org")
        dialog.requireView().findViewById<EditText>(R.id.s0)!!.setText("secret")
        AppStart.tap(dialog.confirmButton)
        PlayScreenStart.idle()

        assertEquals(play.getString(R.string.y3), ShadowToast.getTextOfLatestToast())
        val accounts = ServiceManager.getService(GameAccountService::class.java)
        // Stored for the game (the cipher's key suffix is hidden in the given code, so the
        // stored name cannot be read back here).
        assertEquals(1, accounts.getAccountListByCurrentGame()!!.size)
    }
}
