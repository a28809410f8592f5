package com.talmero.pcgo.gameinfo

import com.talmero.AppStart
import app.user.ctrl.UserService2
import android.os.Looper
import app.protocol.result.ContinueResult
import com.dalvenix.core.service.ServiceManager
import gameinfoapi.IGameInfoService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * The game-info service, registered by its module init and fetched through ServiceManager,
 * sends its requests through the app's pipeline to the (stand-in) server: "recommend channel"
 * carries the status in the request's type field, and a server failure comes back as the result's
 * error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameInfoServiceTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File

    @Before
    fun setUp() {
        data = tmp.newFolder("server")
        // Requests kept by the shared server object from earlier runs are dropped, so the later
        // checks see only this test's traffic.
        StandInServer.get().clearReceived()
        // writeText creates no parent folders, so the folder is made first.
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        // A returning user (the stored login token): the start opens the long link and logs in.
        AppStart.toHome(data)
        waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L }
    }

    @Test
    fun recommendChannelReachesServerAndFailureComesBack() {
        val service = ServiceManager.getService(IGameInfoService::class.java)

        // The second argument, 1, is the status that must reach the request's type field, as
        // checked below.
        val ok = await { service.setRecommendChannel(55L, 1) }
        assertTrue(ok.toString(), ok.isSuccess)
        val sent = StandInServer.get().last("web.WebExtObj", "PlayerRecommendChannel")
            .decode(WebExt.RecommendChannelReq::class.java)
        assertEquals(55L, sent.channelId)
        assertEquals(1, sent.type)

        // The failing answer is written only after the first call, so it affects only the detail
        // request; its @ret code becomes the result's error code, 40404.
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetChannelDetail.json").writeText("{\"@ret\": 40404, \"@desc\": \"no channel\"}")
        val failed = await { service.getChannelDetailData(9L, 3) }
        assertEquals(40404, failed.error?.code)
        val detailReq = StandInServer.get().last("web.WebExtObj", "GetChannelDetail")
            .decode(WebExt.GetChannelDetailReq::class.java)
        assertEquals(9L, detailReq.channelId)
        assertEquals(3, detailReq.source)
    }

    /**
     * Launching with Unconfined and UNDISPATCHED runs the call on this thread up to its first
     * suspension. Later steps resume on whatever thread resumes them, while waitFor drives the
     * main looper. If the call returns null, result stays null and waitFor fails with a timeout.
     */
    private fun <T> await(call: suspend () -> ContinueResult<T>?): ContinueResult<T> {
        var result: ContinueResult<T>? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { result = call() }
        waitFor { result != null }
        return result!!
    }

    private fun waitFor(done: () -> Boolean) {
        // Each pass advances the main looper by 50 ms and sleeps 10 ms of real time, for at most
        // 20 s of wall time; the final assert reports "timed out" if done is still false.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
