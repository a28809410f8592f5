/*
 * Checks that the gift board's gem label shows the amount of bag item 2. The bag holds two type 1
 * items, item 5 with 9 and item 2 with 30, so expecting "30" rules out both the first entry (9)
 * and a sum (39). After entering room 777, the test waits for the gift list, taps the gift icon
 * and polls the board's view T.
 */
package com.talmero.pcgo.gift.board

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.app.modules.room.R as RoomR
import com.talmero.pcgo.gift.R
import com.talmero.room.RoomStart
import com.dalvenix.core.service.ServiceManager
import giftapi.GiftAvailabilityService
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * In a room, the gift icon of the bottom bar opens the gift board, which shows the gems of
 * the bag the login queried (bag item 2 of type 1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GiftBoardGemsFromRoomTest {
    /**
     * A fresh folder per run, deleted afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun giftIconOpensTheBoardWithTheBagsGems() {
        val data = tmp.newFolder("server")
        File(data, "assets.AssetsExtObj").mkdirs()
        // Item 5 comes first on purpose: only item 2's 30 is expected, so a board taking the first
        // entry (9) or the total (39) fails.
        File(data, "assets.AssetsExtObj/GetBagItems.json").writeText(
            """{"itemList": [{"itemId": 5, "itemType": 1, "amount": 9}, {"itemId": 2, "itemType": 1, "amount": 30}]}""")
        File(data, "gift.GiftExtObj").mkdirs()
        // A gift list is supplied as well, because the board needs gifts to show.
        File(data, "gift.GiftExtObj/GetGiftConfigList.json").writeText(
            """{"@class": "pelbevio.nano.GiftExt.GetGiftConfigRes", "gifts": [{"base": {"itemId": 11, "name": "Rose", "type": 2, "status": 1}, "msg": {"gem": 5}}]}""")
        val room = RoomStart.enterRoom777(data) as FragmentActivity
        // Waits for the gift list before tapping, so the board does not open empty.
        RoomStart.waitFor { ServiceManager.getService(GiftAvailabilityService::class.java).getConfigGiftList().isNotEmpty() }
        // Several views can carry iv_gift; the first one attached to the window is tapped.
        AppStart.tap(RoomStart.find(room.window.decorView, ImageView::class.java).first { it.id == RoomR.id.iv_gift && it.isAttachedToWindow })
        // Each safe call returns null while the board, its view or T is missing, so the poll
        // simply retries until the label reads "30".
        RoomStart.waitFor {
            val board = room.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment")
            board?.view?.findViewById<TextView>(R.id.T)?.text?.toString() == "30"
        }
    }
}
