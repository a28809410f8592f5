/*
 * Tests HomeCommunityDetailViewModel without any activity. The server folder gets one
 * GetCommunityDetail answer with base info, one bulletin and one group of two channels (types 1
 * and 3), and the short link points at a loopback HTTP server. The model is given community 7
 * through a Bundle before the request is made. The main looper is idled until gcoomunityDetail
 * holds a value; then the flattened rows, the group name on the first channel row and the joined
 * flag are checked.
 */
package com.talmero.pcgo.home.community.detail

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.talmero.pcgo.StartRunner
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.io.File
import java.net.InetAddress

/**
 * The community detail model asks the server for one community and turns the reply into the
 * page's rows: header (100), notices (101), a channel group (200) and its channels (201, and 202 for
 * a channel of type 3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeCommunityDetailViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun detailReplyBecomesRows() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetCommunityDetail.json").writeText(
            "{\"data\": {\"baseInfo\": {\"communityId\": 7, \"name\": \"Racers\", \"isJoined\": true}," +
                " \"gameInfo\": {\"name\": \"Racer\"}, \"bulletins\": [{\"content\": \"hi\", \"noticeId\": 3}]," +
                " \"channelsV2\": [{\"group\": {\"groupId\": 1, \"name\": \"Chat\"}," +
                " \"channels\": [{\"channelName\": \"a\", \"channelType\": 1}, {\"channelName\": \"b\", \"channelType\": 3}]}]}}"
        )
        StandInServer.get().setDataDir(data)
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)

        val model = HomeCommunityDetailViewModel()
        model.setParams(Bundle().apply { putInt("community_id", 7); putString("from", "joinCommunity") })
        model.requestCommunityDetail()
        val deadline = System.currentTimeMillis() + 10_000
        // The reply is delivered through the main looper, so without idling it the value would
        // stay null. The loop stops at the first value or after 10 s.
        while (model.gcoomunityDetail.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val result = model.gcoomunityDetail.value!!
        assertTrue(result.isSuccess)
        assertEquals("Racers", result.data!!.baseInfo.name)
        // One reply gives five rows: the header, one notice for the single bulletin, the group,
        // then channel a (type 1, row 201) and channel b (type 3, row 202).
        assertEquals(listOf(100, 101, 200, 201, 202), result.flatItemList!!.map { it.type })
        // Index 3 is the first channel row, so the group's name is carried onto channel rows too,
        // not only the group row.
        assertEquals("Chat", result.flatItemList!![3].groupName)
        // isJoined true in baseInfo is what communityJoined is expected to reflect.
        assertEquals(true, model.communityJoined.value)
    }
}
