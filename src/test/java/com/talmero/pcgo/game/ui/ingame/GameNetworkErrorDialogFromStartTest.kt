package com.talmero.pcgo.game.ui.ingame

import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.ui.play.PlayGameMediaEvents
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The play screen's dialogs: while the user's game runs (started from its card), a stream
 * connection error that no success follows within 4.5 s shows the network-error dialog with its code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameNetworkErrorDialogFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun connectionErrorWhilePlayingShowsTheNetworkDialog() {
        val play = PlayScreenStart.toPlayScreen(tmp.newFolder("server"))
        PlayGameMediaEvents(1).onConnect(7)
        val dialog = PlayScreenStart.waitForDialog(play, "flag_show_network_exception") as NormalAlertDialogFragment
        val title = dialog.titleView.text.toString()
        assertTrue(title, title.startsWith(play.getString(com.talmero.pcgo.common.R.string.common_network_exception_message)) && title.contains("7"))
    }
}
