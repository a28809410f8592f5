package com.talmero.room.widget.flash

import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import language.LanguageInitializer
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ActivityExt
import standin.server.StandInServer

/**
 * In room 777 (entered from the start) flash-notice pushes (1800111) reach the room screen's
 * ticker: a notice for the app's language and the Android client shows "X won N gold in G"; one
 * for another language is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomFlashNoticeFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun noticeOfTheAppsLanguageShowsOnTheTicker() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        val lang = LanguageInitializer.currentLanguage()
        StandInServer.get().push(1800111, ActivityExt.BroadcastH5GameResultInfo::class.java,
            "{\"userId\": 7, \"userName\": \"Kim\", \"winGold\": 900, \"langList\": [\"xx\"], \"clientList\": [1], \"msgType\": 2, \"showSeconds\": 30}")
        StandInServer.get().push(1800111, ActivityExt.BroadcastH5GameResultInfo::class.java,
            "{\"userId\": 9, \"userName\": \"Zed\", \"gameName\": \"Wheel\", \"winGold\": 500, \"langList\": [\"$lang\"]," +
                " \"clientList\": [1], \"msgType\": 2, \"showSeconds\": 30}")

        val ticker = find(room.window.decorView, RoomFlashNoticeContainer::class.java).first()
        waitFor { "Zed won 500 gold in Wheel" in texts(ticker) }
        assertFalse(texts(ticker).any { it.contains("Kim") })
    }
}
