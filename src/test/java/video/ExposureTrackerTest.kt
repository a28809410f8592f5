package video

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home feed's video play rule: of the feed rows on screen, only the first one that registered
 * a video may play; scrolling it away hands play to the next, and no registered row on screen
 * stops all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExposureTrackerTest {

    @Test
    fun firstVisibleVideoRowPlays() {
        val tracker = ExposureTracker(1) { throw AssertionError("no player needed") }
        val goods = mutableStateOf(false)
        val community = mutableStateOf(false)
        tracker.setPlayState("KEY_VIDEO_goods", goods)
        tracker.setPlayState("KEY_VIDEO_community", community)

        tracker.onVisibleItemsChanged(listOf("title", "KEY_VIDEO_community", 7, "KEY_VIDEO_goods"))
        assertEquals(listOf(false, true), listOf(goods.value, community.value))

        tracker.onVisibleItemsChanged(listOf("KEY_VIDEO_goods", "banner"))
        assertEquals(listOf(true, false), listOf(goods.value, community.value))

        tracker.onVisibleItemsChanged(listOf("banner"))
        assertEquals(listOf(false, false), listOf(goods.value, community.value))
    }
}
