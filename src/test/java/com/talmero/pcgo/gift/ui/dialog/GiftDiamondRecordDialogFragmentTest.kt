/*
 * Starts at the home screen signed in, with answers for the gift config and the record list. It
 * opens the board through showGiftPanel, taps view y on it, and waits for the diamond record
 * dialog to list the expected row. It then checks the request type that was sent.
 */
package com.talmero.pcgo.gift.ui.dialog

import com.talmero.AppStart
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.user.UserJobs
import giftapi.GiftAvailabilityService
import giftapi.GiftModuleApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.GiftExt
import standin.server.StandInServer

/**
 * The gift board's record icon opens the diamond record; its first tab asks the server for
 * the received records (type 1) and lists each sender with the gift's name and count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class GiftDiamondRecordDialogFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recordIconListsTheReceivedGifts() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "gift.GiftExtObj", "GetGiftConfigList",
            """{"@class": "pelbevio.nano.GiftExt.GetGiftConfigRes", "gifts": [
                {"base": {"itemId": 11, "name": "Rose", "type": 2, "status": 1}, "msg": {"gem": 5}}]}""")
        // The record holds only the gift id 11. The row text "Mia · Rose x3" needs the name Rose
        // from the config, joined by that id.
        UserJobs.answer(data, "gift.GiftExtObj", "GetGiftRecordList",
            """{"records": [{"giftId": 11, "giftNum": 3, "diamond": 15, "nickname": "Mia"}]}""")
        val home = UserJobs.toHomeSignedIn(data) as FragmentActivity
        val gifts = ServiceManager.getService(GiftAvailabilityService::class.java)
        // The config is queried and awaited before the board is opened, so the board has a gift to
        // list.
        gifts.queryGiftConfig()
        UserJobs.waitFor { gifts.getConfigGiftList().isNotEmpty() }

        ServiceManager.getService(GiftModuleApi::class.java).showGiftPanel(true)
        // These lambdas look the fragments up on every call, because the fragments appear only
        // later.
        val board = { home.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment") as DialogFragment? }
        UserJobs.waitFor { board()?.view != null }
        AppStart.tap(board()!!.requireView().requireViewById<View>(R.id.y))

        val record = { home.supportFragmentManager.findFragmentByTag("GiftDiamondRecordDialogFragment") as DialogFragment? }
        // "== true" turns a missing dialog or view (null) into false, so the wait keeps going.
        UserJobs.waitFor { record()?.view?.let { UserJobs.texts(it).contains("Mia · Rose x3") } == true }
        // The last GetGiftRecordList request must carry reqType 1.
        assertEquals(1, StandInServer.get().last("gift.GiftExtObj", "GetGiftRecordList")
            .decode(GiftExt.GetGiftRecordListReq::class.java).reqType)
    }
}
