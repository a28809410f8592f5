package app.live.strategy

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import appstate.AppState
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.room.RoomInit
import factory.VoiceApiFactory
import L0.RoomProxyCallback
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.DyRoomService
import session.Session

/**
 * The live-game viewer strategy joins the room's voice channel while the live has not started,
 * leaves it once the live runs (the stream carries the sound) or the CDN view shows, and leaves on
 * room exit. Room state comes through the voice-room component (DyRoomService, registered by
 * RoomInit) from its room proxy callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveSceneStrategyTest {
    private var liveStarted = false

    @Test
    fun viewerJoinsUntilLiveStartsAndLeavesOnExit() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext()
        AppState.init()
        Robolectric.buildActivity(Activity::class.java).setup()
        RoomInit().registerServices()
        ServiceManager.getService(DyRoomService::class.java).roomBaseProxyCtrl().setRoomProxyCallback(object : RoomProxyCallback {
            override fun getMyUid() = 42L
            override fun isLiveRoomType() = true
            override fun isLiveStarted() = liveStarted
            override fun isInLiveGameRoomActivity() = true
            override fun isRoomOpen() = true
            override fun isSupported() = true
        })
        val engine = VoiceApiFactory.create(1)!!
        engine.setSession(Session(777L, 100000042L, "voice-token"))
        val strategy = GameViewerStrategy(engine)

        strategy.onEnterRoom()
        assertTrue(engine.isConnected())

        liveStarted = true
        strategy.onChairChange()
        assertFalse(engine.isConnected())

        liveStarted = false
        strategy.onCdnShow(false)
        assertTrue(engine.isConnected())
        strategy.onCdnShow(true)
        assertFalse(engine.isConnected())

        strategy.onCdnShow(false)
        strategy.onLeaveRoom()
        assertFalse(engine.isConnected())
    }
}
