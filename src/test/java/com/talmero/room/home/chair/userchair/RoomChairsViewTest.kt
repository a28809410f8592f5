/*
 * Registers the app and room services directly, then writes three chairs into the room session:
 * two with players and one empty. A RoomChairsView is hosted alone in a plain FragmentActivity.
 * After onCreateView and a drained looper, the test checks the grid's adapter count, the first
 * cell's name and the view's lookup by player id.
 */
package com.talmero.room.home.chair.userchair

import android.app.Application
import android.os.Looper
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import appstate.AppState
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.app.modules.room.R
import com.talmero.pcgo.app.AppInit
import com.talmero.room.RoomInit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import room.RoomService2

/** The room's chair grid shows one chair cell per seat of the session, named by its player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomChairsViewTest {

    @Test
    fun gridShowsTheSessionSeats() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        AppState.init()
        AppInit().registerServices()
        RoomInit().registerServices()
        val session = ServiceManager.getService(RoomService2::class.java).roomSession
        // The third chair has no player yet still counts as a cell, which gives the adapter count
        // of 3.
        session.chairsInfo.updateChairs(arrayOf(chair(7L, "Ann"), chair(8L, "Bob"), RoomExt.Chair()), arrayOf(), 0)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chairs = RoomChairsView(activity, null)
        activity.setContentView(chairs)
        // onCreateView is called by hand after the view is set as content, and the looper is then
        // drained so the grid lays out its cells.
        chairs.onCreateView()
        shadowOf(Looper.getMainLooper()).idle()

        val grid = chairs.findViewById<GridView>(R.id.gv_players)
        assertEquals(3, grid.adapter.count)
        val first = grid.getChildAt(0) as MilaVanItemView
        assertEquals("Ann", first.findViewById<TextView>(R.id.tv_gv_head_name).text.toString())
        // findChairViewByPlayerId(7) must return the same cell object as grid child 0, Ann's.
        assertEquals(first, chairs.findChairViewByPlayerId(7L))
    }

    /**
     * this. is needed because the parameters id and name would otherwise resolve ahead of the
     * ScenePlayer's own fields.
     */
    private fun chair(id: Long, name: String) = RoomExt.Chair().apply {
        player = RoomExt.ScenePlayer().apply {
            this.id = id
            this.name = name
        }
    }
}
