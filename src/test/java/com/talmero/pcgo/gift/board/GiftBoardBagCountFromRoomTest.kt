/*
 * Opens the gift board in room 777 and checks that it shows the owned count of its gift. A canned
 * bag (item 11, amount 3) and a canned gift list (item 11, Rose) are written first. After entering
 * the room, the test waits until both the gift list and the bag's count are loaded. It then taps
 * the bottom bar's gift icon and polls the board for a visible tv_count reading "3".
 */
package com.talmero.pcgo.gift.board

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talmero.AppStart
import com.talmero.app.modules.room.R as RoomR
import com.talmero.pcgo.gift.R
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import androidx.fragment.app.FragmentActivity
import app.gift.BagService2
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
 * The bag is queried at login, so the gift board's first open after login shows the
 * owned count (3) of its selected gift.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GiftBoardBagCountFromRoomTest {
    /**
     * A fresh folder per run, deleted afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun firstOpenShowsTheOwnedCount() {
        val data = tmp.newFolder("server")
        // File.writeText creates no parent folders, so each service folder is made first.
        File(data, "assets.AssetsExtObj").mkdirs()
        File(data, "assets.AssetsExtObj/GetBagItems.json").writeText("""{"itemList": [{"itemId": 11, "itemType": 2, "amount": 3}]}""")
        File(data, "gift.GiftExtObj").mkdirs()
        // The same item 11 as in the bag, so the board's gift and the owned count line up.
        File(data, "gift.GiftExtObj/GetGiftConfigList.json").writeText(
            """{"@class": "pelbevio.nano.GiftExt.GetGiftConfigRes", "gifts": [{"base": {"itemId": 11, "name": "Rose", "type": 2, "status": 1}, "msg": {"gem": 5}}]}""")
        val room = RoomStart.enterRoom777(data) as FragmentActivity
        // Both loads must finish before the tap, or the board could open before the gift list or
        // the bag count exists.
        waitFor { ServiceManager.getService(GiftAvailabilityService::class.java).getConfigGiftList().isNotEmpty() }
        waitFor { ServiceManager.getService(BagService2::class.java).normalCtrl.getItemCount(11L) == 3 }
        // Several views can carry iv_gift; the first one attached to the window is tapped.
        AppStart.tap(find(room.window.decorView, ImageView::class.java).first { it.id == RoomR.id.iv_gift && it.isAttachedToWindow })
        // Poll until the board fragment and its view exist; any visible tv_count reading "3"
        // passes, and == true turns the null of a not-yet-shown board into false.
        waitFor {
            room.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment")?.view
                ?.let { v -> find(v, TextView::class.java).any { it.id == R.id.tv_count && it.visibility == View.VISIBLE && it.text.toString() == "3" } } == true
        }
    }
}
