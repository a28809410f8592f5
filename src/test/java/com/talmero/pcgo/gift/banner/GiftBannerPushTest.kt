package com.talmero.pcgo.gift.banner

import android.widget.TextView
import com.talmero.AppStart
import com.talmero.pcgo.gift.R
import com.talmero.room.RoomStart
import gift.banner.GiftBannerBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * In a room whose enter answer sets the banner tiers, a sent-gift push (11000009) in a tier's
 * gem range shows a floating banner with the sender and count; a bigger count of the same gift
 * from the same sender to the same target updates that banner (a combo) instead of adding one.
 * When the banner times out its row leaves and stops observing the bean. Gifts that come together
 * show at most two banners at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GiftBannerPushTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun giftPushShowsABannerAndACombo() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"),
            "\"giftBannerConfig\": [{\"min\": 1, \"max\": 100, \"showTime\": 30, \"combo\": 3}]")
        val gift = "\"sendUser\": {\"id\": 9, \"nickname\": \"Ann\"}, \"targetUser\": {\"id\": 5, \"nickname\": \"Owner\"}," +
            " \"giftInfo\": {\"goodsId\": 11, \"gemPrice\": 10}"
        StandInServer.get().push(11000009, RoomExt.ShowGiftBannerData::class.java, "{$gift, \"num\": 3}")
        val rows = { RoomStart.find(room.window.decorView, GiftBannerContainerViewGroup::class.java).flatMap { c -> (0 until c.childCount).map { c.getChildAt(it) } } }
        RoomStart.waitFor { rows().size == 1 }
        assertEquals("Ann", rows()[0].requireViewById<TextView>(R.id.sender_name).text.toString())
        assertEquals(" x3 ", rows()[0].requireViewById<TextView>(R.id.gift_num).text.toString())

        StandInServer.get().push(11000009, RoomExt.ShowGiftBannerData::class.java, "{$gift, \"num\": 5}")
        RoomStart.waitFor { rows()[0].requireViewById<TextView>(R.id.gift_num).text.toString() == " x5 " }
        assertEquals(1, rows().size)

        // After showTime the row slides out and leaves; its bean keeps no observer.
        val bean = rows()[0].tag as GiftBannerBean
        RoomStart.waitFor { rows().isEmpty() }
        assertFalse(bean.currentData.hasObservers())

        // Three senders' gifts in a row show no more than two banners at once.
        for (id in 21..23) {
            StandInServer.get().push(11000009, RoomExt.ShowGiftBannerData::class.java,
                "{\"sendUser\": {\"id\": $id}, \"targetUser\": {\"id\": 5}, \"giftInfo\": {\"goodsId\": 11, \"gemPrice\": 10}, \"num\": 1}")
        }
        RoomStart.waitFor { rows().size >= 2 }
        assertEquals(2, rows().size)
    }
}
