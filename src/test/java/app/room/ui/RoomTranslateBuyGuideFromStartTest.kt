package app.room.ui

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.home.talk.RoomTalkView
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * Room 777 (entered from the start) translates its lines automatically, but the user has no
 * translations left; when the talk panel settles after a chat line arrives, the lines on screen go
 * to the translate ctrl, which sends nothing and opens the translation buy guide.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomTranslateBuyGuideFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun noTranslationsLeftOpensTheBuyGuide() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"), "\"isAutoTranslate\": true, \"translationCardLeft\": 0")
        StandInServer.get().push(1100125, RoomExt.BroadcastChat::class.java,
            "{\"playerId\": 9, \"name\": \"Bob\", \"content\": \"hola a todos\", \"type\": 1}")
        val panel = find(room.window.decorView, RoomTalkView::class.java).first { it.isAttachedToWindow }
        waitFor { texts(panel).any { it.contains("hola a todos") } }
        // The user flicks the list; it settles.
        val list = find(panel, RecyclerView::class.java).first()
        list.fling(0, 2000)
        waitFor { (room as FragmentActivity).supportFragmentManager.findFragmentByTag("openTranslateBuyGuideDialog") != null }
        assertNull(StandInServer.get().last("room.RoomExtObj", "Translate"))
    }
}
