/*
 * A Robolectric test that reaches the play screen and then sets off two error paths in turn: an
 * authentication callback from the media events and a push from the server. Each dialog is found
 * by its fragment tag, and confirming the second one must lead to the login screen.
 */
package com.talmero.pcgo.game.ui.ingame

import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.play.PlayGameMediaEvents
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.login.UserLoginActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserStatusExt
import standin.server.StandInServer

/**
 * The play screen's dialogs: the stream's authentication error 21002 shows the
 * reconnect-failed dialog with its timeout message, and a kick-out push (501002) while playing the
 * account-error dialog, whose confirm logs out to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameStreamErrorDialogsFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun streamAndAccountErrorsShowTheirDialogs() {
        val play = PlayScreenStart.toPlayScreen(tmp.newFolder("server"))
        // onAuth is called directly on a new PlayGameMediaEvents with code 21002, without a stream
        // running.
        PlayGameMediaEvents(1).onAuth(21002)
        val retry = PlayScreenStart.waitForDialog(play, "game_dialog_reconnect_failed").requireView()
        // The message is found by searching the dialog's view tree for a TextView with exactly
        // that text, so no view id is needed.
        assertTrue(PlayScreenStart.find(retry) { it is android.widget.TextView && it.text.toString() ==
            play.getString(R.string.game_reconnect_failed_message_alternate) } != null)

        StandInServer.get().push(501002, UserStatusExt.BroadcastTakeLeave::class.java, "{}")
        val account = PlayScreenStart.waitForDialog(play, "flag_show_account_exception") as NormalAlertDialogFragment
        // startsWith lets the title carry more text after the kick-out tip.
        assertTrue(account.titleView.text.startsWith(play.getString(com.talmero.pcgo.user.R.string.user_login_kick_out_tips)))
        AppStart.tap(account.confirmButton)
        // This waits until the login screen has been started after the confirm tap.
        UserJobs.started(UserLoginActivity::class.java)
    }
}
