/*
 * Checks that the in-game feedback dialog caps the server's suggestion types. The test writes
 * seven types, opens settings and its Common page, and taps the feedback button. It then waits for
 * the type list to hold six entries and reads the first row's label.
 */
package com.talmero.pcgo.game.ui.ingame

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Feedback from the play screen: the in-game settings' Common page has the help
 * row; its feedback button opens the feedback dialog, which offers the server's suggestion types,
 * the first six of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameFeedbackFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun feedbackOffersTheServersFirstSixTypes() {
        val data = tmp.newFolder("server")
        // joinToString builds seven entries, {"type": 1, "info": "Type 1"} through type 7, one
        // more than the dialog shows.
        PlayScreenStart.write(data, "gameLog.ReportDataExtObj/ListSuggestionType.json", "{\"suggestionTypes\": [" +
            (1..7).joinToString(", ") { "{\"type\": $it, \"info\": \"Type $it\"}" } + "]}")
        val play = PlayScreenStart.toPlayScreen(data)

        AppStart.tap(play.findViewById<View>(R.id.game_btn_setting)!!)
        val settings = PlayScreenStart.waitForDialog(play, "GameSettingDialogFragment").requireView()
        AppStart.tap(settings.findViewById<View>(R.id.v2)!!)
        // The page's rows are built after the tab tap, so the button is awaited before use.
        PlayScreenStart.waitFor("help row") { settings.findViewById<View>(R.id.feedback_button) != null }
        val feedback = settings.findViewById<View>(R.id.feedback_button)!!
        assertEquals(View.VISIBLE, feedback.visibility)
        AppStart.tap(feedback)

        val dialog = PlayScreenStart.waitForDialog(play, "GameSettingFeedDialog_0").requireView()
        val types = dialog.findViewById<RecyclerView>(R.id.K0)!!
        PlayScreenStart.waitFor("server's types") { types.adapter?.itemCount == 6 }
        // Measuring and laying out the list by hand makes it create its row views, so
        // getChildAt(0) is the first bound row.
        types.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        types.layout(0, 0, 2000, 200)
        // The first row is the server's first type, so the six kept are the leading ones.
        assertEquals("Type 1", types.getChildAt(0).findViewById<TextView>(R.id.Y4)!!.text.toString())
    }
}
