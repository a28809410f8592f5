package com.talmero.pcgo.game.ui.ingame

import android.widget.TextView
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pelbevio.nano.NodeExt
import standin.server.StandInServer

/**
 * In-game hints: the server's maintenance notice (push 600033, seconds left) shows the
 * minutes left on the play screen's hint overlay at every tenth minute and each of the last ten.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameHintFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun maintenanceNoticeShowsMinutesLeft() {
        val play = PlayScreenStart.toPlayScreen(tmp.newFolder("server"))
        val tips = play.findViewById<TextView>(R.id.maintain_tips)!!
        val notice = { seconds: Int ->
            StandInServer.get().push(600033, NodeExt.NoticeSvrCloseTimeLeftMsg::class.java, "{\"timeLeft\": $seconds}")
            PlayScreenStart.idle()
        }
        val text = { minutes: Int -> play.getString(R.string.game_maintenance_marquee_tips).format(minutes) }

        notice(1200)
        PlayScreenStart.waitFor("20 minutes") { tips.text.toString() == text(20) }
        // 25 minutes: neither a tenth minute nor one of the last ten; the tip stays.
        notice(1500)
        PlayScreenStart.idle(1000)
        assertEquals(text(20), tips.text.toString())
        // 299 s: 4 minutes (whole minutes). The scroll set of 20 minutes has ended by now (the host runs its
        // frames back to back), so this notice starts the endless scroll of the last ten minutes; frames are
        // paused for it, as the host's unpaused frames would run that scroll for ever within one idle.
        ShadowChoreographer.setPaused(true)
        notice(299)
        PlayScreenStart.waitFor("4 minutes") { tips.text.toString() == text(4) }
    }
}
