package com.talmero.room.activities

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * A viewer enters room 777 from the start while a gift lottery runs (it ends in
 * about two minutes): the lottery entry shows its countdown (minutes and seconds left), and as the user has not joined yet
 * (the server's GetRoomGiftLottery answer) the join sheet opens with the lottery's title and text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomGiftLotteryFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun runningLotteryShowsItsEntryAndJoinSheet() {
        val data = tmp.newFolder("server")
        val ends = System.currentTimeMillis() / 1000 + 125
        File(data, "activity.ActivityExtObj").mkdirs()
        File(data, "activity.ActivityExtObj/GetRoomGiftLottery.json").writeText(
            "{\"@class\": \"pelbevio.nano.ActivityExt\$GetRoomGiftLotteryRes\", \"isJoin\": false," +
                " \"title\": \"Lucky draw\", \"content\": \"Send a rose to join\", \"overTime\": $ends}")
        val room = RoomStart.enterRoom777(data, "\"giftLottery\": {\"overTime\": $ends}")

        val entry = find(room.window.decorView, RoomActivitiesEnterView::class.java).first()
        waitFor { entry.visibility == View.VISIBLE && texts(entry).any { it.matches(Regex("0[12]:[0-5][0-9]")) } }
        val sheet = room as FragmentActivity
        waitFor { sheet.supportFragmentManager.fragments.any { it is RoomBottomActivitiesDialogFragment } }
        val dialog = sheet.supportFragmentManager.fragments.first { it is RoomBottomActivitiesDialogFragment }
        val shown = RoomStart.texts(dialog.requireView())
        assertTrue(shown.contains("Lucky draw"))
        assertTrue(shown.contains("Send a rose to join"))
    }
}
