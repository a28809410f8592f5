package com.talmero.room.home.activity

import android.app.Application
import android.content.Intent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.report2.ReporterInternal
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * In room 777 (entered from the start) with two room activities, one for English and one for
 * Chinese only, the room home page's floating activity carousel shows the English one; a tap on it
 * follows its deep link (the app's search link, to the search screen) and reports the click with
 * the activity's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomFloatActivityFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun carouselShowsTheActivityOfTheLanguageAndOpensIt() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"),
            "\"roomActivityList\": [{\"activityId\": 7, \"url\": \"pcgo://app?dyaction=search\", \"languages\": [\"en\"]}," +
                " {\"activityId\": 8, \"url\": \"pcgo://app?dyaction=search\", \"languages\": [\"zh\"]}]")
        var pages = emptyList<FrameLayout>()
        waitFor {
            pages = find(room.window.decorView, RoomFloatActivityView::class.java).flatMap { find(it, Banner::class.java) }
                .flatMap { find(it, FrameLayout::class.java) }.filter { it.hasOnClickListeners() }
            pages.isNotEmpty()
        }
        assertEquals(1, pages.size)

        pages.first().performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className?.endsWith(".SearchActivity") == true } ?: started
            started != null
        }
        val click = ReporterInternal.sent().last { it.first == "room_activity_click" }
        assertEquals("7", click.second["activity_id"])
    }
}
