/*
 * Runs JoinGameMgr.joinGame with no active network and drains the main looper. It then checks that
 * the manager is no longer joining, that it still holds the requested game id, and that the latest
 * toast is the network unavailable tip.
 */
package game.join

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import app.game.entry.GameEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Without a network the join stops at its first step with the "network unavailable"
 * tip, and the manager is free for the next join.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JoinGameMgrTest {

    @Test
    fun joinWithoutNetworkStopsAtNetworkCheck() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // App info, the base app context and the screen utils provider are all set before the
        // manager is made.
        AppInfo.init(app)
        BaseApp.gContext = app
        ScreenUtils.setContextProvider { app }
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info is how the shadowed ConnectivityManager reports no
        // connection, so the join's first check fails.
        shadowOf(cm).setActiveNetworkInfo(null)

        val mgr = JoinGameMgr()
        mgr.joinGame(GameEntry().apply { gameId = 1234L })

        // Running everything queued on the main looper lets any posted join steps and the toast
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(mgr.isJoining())
        // The failed join still leaves the requested id on the manager.
        assertEquals(1234L, mgr.getGameId())
        assertEquals(app.getString(com.talmero.pcgo.common.R.string.network_unavailable_tips), ShadowToast.getTextOfLatestToast())
    }
}
