package com.talmero.room.gift

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import giftapi.GiftAvailabilityService
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer
import java.io.File

/**
 * In room 777 (entered by its deep link from the start), a gift sent in the room
 * (push 1100310, a gift of the loaded config) flies its icon over the room screen.
 * The gift banner is GiftBannerPushTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomGiftShowFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun sentGiftFlies() {
        val data = tmp.newFolder("server")
        File(data, "gift.GiftExtObj").mkdirs()
        File(data, "gift.GiftExtObj/GetGiftConfigList.json").writeText(
            """{"@class": "pelbevio.nano.GiftExt.GetGiftConfigRes", "gifts": [{"base": {"itemId": 11, "name": "Rose", "type": 2, "status": 1}, "msg": {"gem": 5}}]}""")
        val room = RoomStart.enterRoom777(data)
        val decor = room.window.decorView as ViewGroup
        val gifts = ServiceManager.getService(GiftAvailabilityService::class.java)
        waitFor { gifts.getConfigGiftList().isNotEmpty() }

        // The icon is on the screen only while it flies: each view put on the screen is noted.
        val added = ArrayList<View>()
        decor.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { added += child }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        StandInServer.get().push(1100310, RoomExt.RoomSendGiftMsg::class.java,
            """{"send": {"id": 9, "name": "Bob"}, "receive": {"id": 5, "name": "Owner"}, "giftId": 11, "amount": 1}""")
        waitFor { added.any { it is ImageView } }
    }
}
