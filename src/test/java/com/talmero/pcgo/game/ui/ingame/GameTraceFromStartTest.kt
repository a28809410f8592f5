package com.talmero.pcgo.game.ui.ingame

import app.report2.ReporterInternal
import com.talmero.AppStart
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Trace of the delivery steps: the player-status poll that lets the queued player enter
 * reports a game_trace step under the server's game session id, with the user, game and status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameTraceFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun playerStatusPollIsTracedUnderTheServersSession() {
        PlayScreenStart.toPlayScreen(tmp.newFolder("server"), ", \"gameSessionId\": \"trace-7\"")
        val trace = ReporterInternal.sent().map { it.second }
            .last { it["game_session_id"] == "trace-7" && it["step_id"] == "client_get_player_status" }
        assertEquals(listOf<Any>(42L, 7L, 1), listOf(trace["uid"]!!, trace["game_id"]!!, trace["source_id"]!!))
        val content = JSONObject(trace["content"].toString())
        assertEquals(listOf("true", "0", "3"), listOf("isSuccess", "code", "status").map { content.getString(it) })
    }
}
