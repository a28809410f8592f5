/*
 * Each test builds a presenter whose view is a dynamic proxy that records every
 * showArchiveErrorDialog call as a pair of its two Int arguments in dialogs. The test then feeds
 * ArchiveResultEvents to onDownArchiveResult and compares the recorded pairs in call order. JUnit
 * creates a new test-class instance for each test method, so dialogs starts empty in every test.
 */
package playgame

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.game.event.ArchiveResultEvent
import com.talmero.pcgo.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt
import java.lang.reflect.Proxy

/**
 * The play screen's cloud-save failures (an official save that failed comes with the newest save
 * as the alternative): three failures in a row offer both saves, the fourth only the alternative
 * and starts the count again; a success also starts it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class PlayGameFragmentPresenterTest {
    private val dialogs = ArrayList<Pair<Int, Int>>()

    private fun presenter(): PlayGameFragmentPresenter {
        ApplicationProvider.getApplicationContext<Application>()
        // Every view method returns false if it returns a primitive boolean and null otherwise;
        // the proxy would throw on a null return for a primitive boolean.
        val view = Proxy.newProxyInstance(PlayGameView::class.java.classLoader, arrayOf(PlayGameView::class.java)) { _, m, args ->
            if (m.name == "showArchiveErrorDialog") dialogs += (args[0] as Int) to (args[1] as Int)
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as PlayGameView
        return PlayGameFragmentPresenter().apply { attachView(view) }
    }

    @Test
    fun officialSaveFailuresOfferTheAlternativeOnTheFourth() {
        val presenter = presenter()
        val req = NodeExt.ChooseArchiveReq()
        val newest = NodeExt.ChooseArchiveReq()
        repeat(5) { presenter.onDownArchiveResult(ArchiveResultEvent(false, 1, req, newest)) }
        // Runs any work queued on the main looper, so dialog calls posted there are recorded
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Calls one to three give (1,2), (2,2) and (3,2). The fourth gives (4,1), and the count
        // restarts, so the fifth gives (1,2) again.
        assertEquals(listOf(1 to 2, 2 to 2, 3 to 2, 4 to 1, 1 to 2), dialogs)
    }

    @Test
    fun successAndOwnSaveFailuresDoNotCount() {
        val presenter = presenter()
        val req = NodeExt.ChooseArchiveReq()
        // These events carry no newest save, unlike the five-argument ones above.
        presenter.onDownArchiveResult(ArchiveResultEvent(false, 1, req))
        presenter.onDownArchiveResult(ArchiveResultEvent(true, 1, req))
        // A failure with 0 in place of 1 adds no dialog, which is why only two pairs are expected.
        presenter.onDownArchiveResult(ArchiveResultEvent(false, 0, req))
        presenter.onDownArchiveResult(ArchiveResultEvent(false, 1, req))
        assertEquals(listOf(1 to 2, 1 to 2), dialogs)
        // Only the last failure has been counted since the success reset the count.
        assertEquals(1, presenter.loadArchiveErrorCount)
    }
}
