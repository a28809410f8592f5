package com.talmero.pcgo.gift.board.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.app.modules.room.R as RoomR
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.gift.board.dialog.GiftMagicMsgDialogFragment
import com.talmero.pcgo.user.UserJobs
import com.talmero.room.RoomStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The gift board opens on its first gift; when the server's magic-gift list (asked on entering
 * the room) has that gift, the board shows the magic bar with its reward time (90 s: one minute),
 * and a tap on the bar opens the magic-gift detail dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GiftMagicBarTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun boardShowsTheMagicBarThatOpensItsDialog() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "gift.GiftExtObj", "GetGiftConfigList",
            """{"@class": "pelbevio.nano.GiftExt.GetGiftConfigRes", "gifts": [{"base": {"itemId": 11, "name": "Rose", "type": 2, "status": 1}, "msg": {"gem": 5}}]}""")
        UserJobs.answer(data, "gift.GiftExtObj", "GetMagicGiftSendInfo",
            """{"magicGiftSendInfoList": [{"giftId": 11, "totalGiftNum": 10, "curGiftNum": 4, "rewardTimeSec": 90}]}""")
        val room = RoomStart.enterRoom777(data) as FragmentActivity
        AppStart.tap(RoomStart.find(room.window.decorView, ImageView::class.java).first { it.id == RoomR.id.iv_gift && it.isAttachedToWindow })
        val bar = { room.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment")?.view?.findViewById<GiftMagicMsgView>(R.id.p) }
        RoomStart.waitFor { bar()?.visibility == View.VISIBLE }
        assertEquals(true, bar()!!.requireViewById<TextView>(R.id.tv_reward_time).text.startsWith("*1"))

        AppStart.tap(bar()!!.requireViewById<View>(R.id.ll_content))
        RoomStart.waitFor { room.supportFragmentManager.findFragmentByTag("GiftMagicMsgDialogFragment") is GiftMagicMsgDialogFragment }
    }
}
