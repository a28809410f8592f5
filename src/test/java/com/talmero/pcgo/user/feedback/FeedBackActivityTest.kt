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
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ReportDataExt
import standin.server.StandInServer
import java.io.File

/**
 * Settings' feedback row opens the feedback page, which lists the suggestion types the server
 * gives; a submission with a type and a text uploads the bundled logs to the storage (under the
 * token's key) and sends Feedback with the type, the text and the bundle's URL, then closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class FeedBackActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun sendsFeedbackWithTypeTextAndLogUrl() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "gameLog.ReportDataExtObj", "ListSuggestionType",
            """{"suggestionTypes": [{"type": 1, "info": "Lag"}, {"type": 2, "info": "Crash"}]}""")
        UserJobs.answer(data, "ures.UresExtObj", "StsGetToken",
            """{"token": {"bucketName": "logs", "endpoint": "storage.test"}, "file": {"filePath": "fb/", "fileName": "l1"}}""")
        val home = UserJobs.toHomeLoggedIn(data)
        // mkdirs comes first, since writeText fails when the folder does not exist.
        File(LogPaths.getXlogDir()).mkdirs()
        File(LogPaths.getXlogDir(), "app_20261217.log").writeText("line\n")
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        AppStart.tap(UserJobs.started(SettingActivity::class.java).requireViewById<View>(R.id.feedback_layout))
        val page = UserJobs.started(FeedBackActivity::class.java)

        val types = page.requireViewById<RecyclerView>(R.id.rv_tag)
        UserJobs.waitFor { types.adapter!!.itemCount == 2 }
        (types.adapter as FeedBackAdapter).selectPosition(1)
        page.requireViewById<EditText>(R.id.et_content).setText("the game stutters")
        AppStart.tap(page.requireViewById<View>(R.id.tv_submit))
        // This is checked before any wait, so the loading view must show during the tap itself.
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.loading_view).visibility)

        // The page finishing marks the end of the upload and the send; reading Feedback earlier
        // could find no request.
        UserJobs.waitFor { page.isFinishing }
        val sent = StandInServer.get().last("gameLog.ReportDataExtObj", "Feedback").decode(ReportDataExt.FeedbackReq::class.java)
        assertEquals(listOf("the game stutters", 2, "http://logs.storage.test/fb/l1.zip"), listOf(sent.description, sent.suggestionType, sent.url))
        assertNotNull(StandInServer.get().stored("fb/l1.zip"))
    }
}
