package com.talmero.pcgo.user.feedback

import com.talmero.AppStart
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.setting.SettingActivity
import log.LogPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * U8: Settings' feedback row opens the feedback page, which lists the suggestion types the server
 * gives; a submission with a type and a text bundles the logs for upload and, as the server's
 * upload token names no store, ends with the loader hidden and the page still open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class FeedBackActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun listsTypesAndFailedUploadHidesLoader() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "gameLog.ReportDataExtObj", "ListSuggestionType",
            """{"suggestionTypes": [{"type": 1, "info": "Lag"}, {"type": 2, "info": "Crash"}]}""")
        // An upload token without a store to upload to.
        UserJobs.answer(data, "ures.UresExtObj", "StsGetToken", """{"token": {"bucketName": "logs"}, "file": {}}""")
        val home = UserJobs.toHomeLoggedIn(data)
        File(LogPaths.getXlogDir()).mkdirs()
        File(LogPaths.getXlogDir(), "app_20261217.log").writeText("line\n")
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        UserJobs.started(SettingActivity::class.java).requireViewById<View>(R.id.feedback_layout).performClick()
        val page = UserJobs.started(FeedBackActivity::class.java)

        val types = page.requireViewById<RecyclerView>(R.id.rv_tag)
        UserJobs.waitFor { types.adapter!!.itemCount == 2 }
        (types.adapter as FeedBackAdapter).selectPosition(1)
        page.requireViewById<EditText>(R.id.et_content).setText("the game stutters")
        page.requireViewById<View>(R.id.tv_submit).performClick()
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.loading_view).visibility)

        UserJobs.waitFor { page.requireViewById<View>(R.id.loading_view).visibility == View.GONE }
        assertFalse(page.isFinishing)
        assertEquals(2, (types.adapter as FeedBackAdapter).getSelectedType()!!.type)
    }
}
