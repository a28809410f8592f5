/*
 * Sends a bag update through the QoS push and checks that the gift board shows its gem amount.
 * Only the gift list is written and no bag file, so the expected 45 is the pushed amount. The
 * update is a BagItemsUpdateNotify serialized with MessageNano into the msg of a QosPushMsg, whose
 * cmdId 13000001 names the inner message; the wrapper itself goes out under 99999999. The test
 * then waits for the gift list, taps the gift icon and polls the board's T for "45".
 */
package com.talmero.pcgo.gift.board

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.protobuf.nano.MessageNano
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
import pelbevio.nano.AssetsExt
import pelbevio.nano.Common
import pelbevio.nano.QosExt
import standin.server.StandInServer
import java.io.File

/**
 * A bag update (13000001, inside the server's QoS push 99999999) reaches the bag service, and the
 * room's gift board shows the pushed gems (bag item 2 of type 1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GiftBoardGemsPushTest {
    /**
     * A fresh folder per run, deleted afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pushedBagGemsShowOnTheBoard() {
        val data = tmp.newFolder("server")
        // The board opens only with gifts to show.
        File(data, "gift.GiftExtObj").mkdirs()
        // One gift, Rose (item 11), so the board has something to show.
        File(data, "gift.GiftExtObj/GetGiftConfigList.json").writeText(
            """{"@class": "pelbevio.nano.GiftExt.GetGiftConfigRes", "gifts": [{"base": {"itemId": 11, "name": "Rose", "type": 2, "status": 1}, "msg": {"gem": 5}}]}""")
        val room = RoomStart.enterRoom777(data) as FragmentActivity
        // Item 2 of type 1 is the gems entry the board reads; amount 45 is what should appear.
        val bag = AssetsExt.BagItemsUpdateNotify().apply {
            itemList = arrayOf(Common.UserBagItem().apply { itemId = 2; itemType = 1; amount = 45 })
        }
        // The inner update is carried as bytes in msg and cmdId tells which message they hold; the
        // push is sent before the board exists, so the board must show what the bag service
        // already holds when it opens.
        StandInServer.get().push(99999999, QosExt.QosPushMsg().apply { cmdId = 13000001; uuid = "bag-1"; msg = MessageNano.toByteArray(bag) })
        RoomStart.waitFor { ServiceManager.getService(GiftAvailabilityService::class.java).getConfigGiftList().isNotEmpty() }
        AppStart.tap(RoomStart.find(room.window.decorView, ImageView::class.java).first { it.id == RoomR.id.iv_gift && it.isAttachedToWindow })
        // Poll until the board fragment, its view and T all exist and T reads "45".
        RoomStart.waitFor {
            val board = room.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment")
            board?.view?.findViewById<TextView>(R.id.T)?.text?.toString() == "45"
        }
    }
}
