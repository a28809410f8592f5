package game.live.like

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.talmero.room.RoomInit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live like button's presenter: while resumed it hears the room's like total, and a tap
 * (resetLikes) is counted by the room's like ctrl; after pause no total reaches the view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameLiveLikePresenterTest {

    @Test
    fun tapIsCountedWhileResumedOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        RoomInit().registerServices()

        val updates = mutableListOf<Pair<Long, Long>>()
        val presenter = GameLiveLikePresenter()
        presenter.attachView(object : LikeCountListener {
            override fun onLikeUpdate(total: Long, addNum: Long) {
                updates.add(total to addNum)
            }
        })
        presenter.onResume()
        presenter.resetLikes()
        presenter.onPause()
        presenter.resetLikes()

        assertEquals(listOf(0L to 0L, 1L to 1L), updates)
    }
}
