package com.talmero.pcgo.home

import android.net.Uri
import app.home.ActivityService
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.home.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import pelbevio.nano.SearchExt
import standin.server.StandInServer

/**
 * The link that Facebook's deferred app link gave the start (kept in the home session) is
 * opened by the start-up dialog chain once the home screen has its focus, and opened once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class FacebookAppLinkChainTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun deferredLinkOpensFromTheChain() {
        val home = HomeJobSupport.toHome(tmp.newFolder("server"), "web.WebExtObj/UpdateWindows" to """{"isPop": false}""")
        // the start's own fetch of the deferred link (no Facebook server here) may answer null: let it come first
        HomeJobSupport.idleUntil { ShadowLog.getLogs().any { "fetchDeferredAppLinkData" in it.msg } }
        val session = ServiceManager.getService(ActivityService::class.java).homeSession
        session.targetUri = Uri.parse("gameapp://www.game.example?dyaction=search&searchKey=kart")
        home.onWindowFocusChanged(true)
        HomeJobSupport.started(SearchActivity::class.java)
        HomeJobSupport.idleUntil { StandInServer.get().last("search.SearchExtObj", "SearchSummaryV2") != null }
        assertEquals("kart", StandInServer.get().last("search.SearchExtObj", "SearchSummaryV2").decode(SearchExt.SearchSummaryV2Req::class.java).searchMsg)
        assertNull(session.targetUri)
    }
}
