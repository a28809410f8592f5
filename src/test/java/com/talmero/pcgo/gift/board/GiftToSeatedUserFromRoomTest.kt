package com.talmero.pcgo.gift.board

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.gift.BagService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.app.modules.room.R as RoomR
import com.talmero.pcgo.gift.R
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertArrayEquals
import giftapi.GiftAvailabilityService
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.GiftExt
import standin.server.StandInServer
import java.io.File

/**
 * In room 777, whose owner (5) sits on a chair, the gift board lists the owner as the
 * receiver, and sending an owned gift sends SendGift to the owner's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GiftToSeatedUserFromRoomTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun giftGoesToTheSeatedUser() {
        val data = tmp.newFolder("server")
        // Each servant folder is created first, because writeText does not create missing parent
        // directories.
        File(data, "assets.AssetsExtObj").mkdirs()
        // The bag holds 3 of item 11, the same id as the configured gift, so the gift is owned.
        // SendGift later answers leftAmount 2, which is 3 minus the one sent.
        File(data, "assets.AssetsExtObj/GetBagItems.json").writeText("""{"itemList": [{"itemId": 11, "itemType": 2, "amount": 3}]}""")
        File(data, "gift.GiftExtObj").mkdirs()
        File(data, "gift.GiftExtObj/GetGiftConfigList.json").writeText(
            """{"@class": "pelbevio.nano.GiftExt.GetGiftConfigRes", "gifts": [{"base": {"itemId": 11, "name": "Rose", "type": 2, "status": 1}, "msg": {"gem": 5}}]}""")
        File(data, "gift.GiftExtObj/SendGift.json").writeText("""{"@class": "pelbevio.nano.GiftExt.SendGiftRes", "giftId": 11, "leftAmount": 2}""")
        // Chair 1 has no player, so user 5 is the only seated user who can be listed as the
        // receiver.
        val room = RoomStart.enterRoom777(data, "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}, {\"id\": 1}]") as FragmentActivity
        waitFor { ServiceManager.getService(BagService2::class.java).normalCtrl.getItemCount(11L) == 3 }
        waitFor { ServiceManager.getService(GiftAvailabilityService::class.java).getConfigGiftList().isNotEmpty() }
        // Only the iv_gift view that is attached to the window is tapped.
        AppStart.tap(find(room.window.decorView, ImageView::class.java).first { it.id == RoomR.id.iv_gift && it.isAttachedToWindow })
        // Looks the board up by its tag on every call. It yields null until the board's view
        // exists and its send button is visible.
        val send = {
            room.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment")?.view
                ?.let { v -> find(v, TextView::class.java).firstOrNull { it.id == R.id.tv_send && it.visibility == View.VISIBLE } }
        }
        // The user taps the gift (which selects it and shows its send button) once the board lists it.
        waitFor {
            // While there is no send button, the gift's ll_content is tapped on each wait round
            // until the button shows.
            send() ?: room.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment")?.view
                ?.let { v -> find(v, View::class.java).firstOrNull { it.id == R.id.ll_content } }?.let { AppStart.tap(it) }
            send() != null
        }
        AppStart.tap(send()!!)
        waitFor { StandInServer.get().last("gift.GiftExtObj", "SendGift") != null }
        // Decodes the last recorded SendGift request; userIds must be exactly [5].
        assertArrayEquals(longArrayOf(5L), StandInServer.get().last("gift.GiftExtObj", "SendGift").decode(GiftExt.SendGiftReq::class.java).userIds)
    }
}
