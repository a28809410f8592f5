/*
 * Feeds a GameHintPresenter a series of server close-time notices, given in seconds, and records
 * what its view is told. The test checks which notices become maintenance hints, with what minute
 * and show-forever flag, and which minute the game session ends up holding.
 */
package game.hint

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import game.session.GameService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt

/**
 * The server's maintenance notice becomes a hint at each multiple of ten minutes and at
 * every minute from ten down to one (shown without end then); the minutes are kept on the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class GameHintPresenterTest {
    /**
     * Each entry is the minute shown and whether the hint stays up without end.
     */
    private val shown = ArrayList<Pair<Long, Boolean>>()

    @Test
    fun maintenanceNoticeShowsAtTensAndInTheLastTenMinutes() {
        ApplicationProvider.getApplicationContext<Application>()
        val presenter = GameHintPresenter()
        presenter.attachView(object : GameHintView {
            override fun showRemainderTime(isShow: Boolean) {}
            override fun showMaintainTips(minute: Long, isAlwayShow: Boolean) {
                shown += minute to isAlwayShow
            }
            override fun showQualityTip(type: Int, qualityStr: CharSequence?, changeType: Int) {}
        })
        // Traced: 1200 s is 20 minutes, a multiple of ten, so it is shown timed. 900 s is 15,
        // which fits neither case, so it is skipped. 300 s is 5, in the last ten, so it is shown
        // without end. 59 s comes out as 0 and is shown timed.
        for (seconds in listOf(1200, 900, 300, 59)) {
            presenter.onNoticeSvrCloseTimeLeftMsg(NodeExt.NoticeSvrCloseTimeLeftMsg().apply { timeLeft = seconds })
        }
        assertEquals(listOf(20L to false, 5L to true, 0L to false), shown)
        // The session keeps the minute from the last notice, 59 s giving 0.
        assertEquals(0L, ServiceManager.getService(GameService::class.java).gameSession.maintainMinute)
        // 420 s is 7 minutes, inside the last ten, so the hint is still showing afterwards.
        presenter.onNoticeSvrCloseTimeLeftMsg(NodeExt.NoticeSvrCloseTimeLeftMsg().apply { timeLeft = 420 })
        assertTrue(presenter.isShowingMaintainTips())
    }
}
