package com.talmero.pcgo.home.search

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.talmero.pcgo.StartRunner
import connect.MarsProfileHelper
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
import java.io.File
import java.net.InetAddress

/**
 * A search for a key asks the server for the combined summary and lists it by section
 * (communities, then players), each under its header, at most two a section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class SearchViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun summaryIsListedBySection() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "search.SearchExtObj").mkdirs()
        File(data, "search.SearchExtObj/SearchSummaryV2.json").writeText(
            "{\"communityList\": [{\"baseInfo\": {\"communityId\": 3, \"name\": \"Chess\"}}]," +
                " \"playerList\": [{\"id\": 7, \"id2\": 1007, \"nickname\": \"Ann\"}, {\"id\": 8, \"id2\": 1008, \"nickname\": \"Bo\"}," +
                " {\"id\": 9, \"id2\": 1009, \"nickname\": \"Cy\"}]}"
        )
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)

        val viewModel = SearchViewModel()
        // The source is set before the request is made; with "select_game" the request sent
        // carries filterType 1, as the last assertion checks.
        viewModel.setFunctionSource("select_game")
        viewModel.requestSearchSummary("chess")
        val deadline = System.currentTimeMillis() + 10_000
        // The value stays null until the answer is handled, so each pass runs the main looper to
        // let the posted result land; after 10 s the !! below fails.
        while (viewModel.getSearchResultList().value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val items = viewModel.getSearchResultList().value!!
        // One community and three players give four rows: a header and a row for communities
        // (indexes 0 and 1), then a header and a row for players (2 and 3). The players row holds
        // only Ann and Bo, so Cy falls outside the limit of two.
        assertEquals(listOf(6, 3, 8, 5), items.map { it.itemType })
        assertEquals("Chess", items[1].communityInfo!!.name)
        assertEquals(listOf("Ann", "Bo"), items[3].users!!.map { it.nickname })
        // The recorded request shows what the view model actually sent: the key unchanged, plus
        // the filter type.
        val sent = StandInServer.get().last("search.SearchExtObj", "SearchSummaryV2")!!.decode(SearchExt.SearchSummaryV2Req::class.java)
        assertEquals("chess", sent.searchMsg)
        assertEquals(1, sent.filterType)
    }
}
