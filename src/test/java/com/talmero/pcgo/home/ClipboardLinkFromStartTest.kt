/*
 * Reaches the home screen, puts a search deep link on the clipboard, gives the home screen focus
 * and advances the main looper by one second. It then checks that SearchActivity was asked for and
 * that its SearchSummaryV2 request carries the link's searchKey. The clipboard is filled before
 * the focus change, because the focus starts the read.
 */
package com.talmero.pcgo.home

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.SearchExt
import standin.server.StandInServer
import java.time.Duration

/**
 * A deep link the user copied (here to the search with a key) is opened when the home
 * screen gets its focus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class ClipboardLinkFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun copiedLinkOpensWhenHomeHasFocus() {
        val home = HomeJobSupport.toHome(tmp.newFolder("server"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("link", "gameapp://www.game.example?dyaction=search&searchKey=drift"))
        home.onWindowFocusChanged(true)
        // the home screen reads the clipboard half a second after it got the focus
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The activity is built and set up from the started intent, and that setup is what sends
        // the search request.
        val search = HomeJobSupport.started(SearchActivity::class.java)
        HomeJobSupport.idleUntil { StandInServer.get().last("search.SearchExtObj", "SearchSummaryV2") != null }
        // searchKey=drift from the copied link must arrive as searchMsg.
        assertEquals("drift", StandInServer.get().last("search.SearchExtObj", "SearchSummaryV2").decode(SearchExt.SearchSummaryV2Req::class.java).searchMsg)
        assertEquals(SearchActivity::class.java, search.javaClass)
    }
}
