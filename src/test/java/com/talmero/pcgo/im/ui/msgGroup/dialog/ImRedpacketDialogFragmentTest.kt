/*
 * Builds red-packet results in memory and shows each through ImRedpacketDialogFragment.show, which
 * takes no activity. showOn sets the app globals and pushes a themed AppCompatActivity onto
 * BaseApp's stack, counting it as started. It then idles the main looper and returns the dialog's
 * view, found by its tag on that activity. The first case gives the caller 30 coins among two
 * receivers with a count of 10. The second has no self entry and a count of 5.
 */
package com.talmero.pcgo.im.ui.msgGroup.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.im.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.Common

/**
 * Red packet result: show() hands the packet to the dialog as bytes; the dialog shows the caller's
 * own coins, "receivers of total" and one row per receiver; with no coins of one's own it shows the
 * empty tip and hides the amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImRedpacketDialogFragmentTest {

    /**
     * Each receiver gets an empty icon and one fixed timestamp, so rows differ only in name and
     * coins.
     */
    private fun receiver(name: String, coin: Int) = ChatRoomExt.RedPacketReceiver().apply {
        receiver = Common.Player().apply { nickname = name; icon = "" }
        this.coin = coin
        timestamp = 1_700_000_000L
    }

    private fun showOn(res: ChatRoomExt.GetRedPacketRes, count: Int): View {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // AppInfo and BaseApp.gContext are set to the test application before any dialog code
        // runs.
        AppInfo.init(app)
        BaseApp.gContext = app
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // show is given no host, so the activity is pushed onto BaseApp's stack and counted as
        // started; the lookup below expects the dialog in this activity's fragment manager.
        BaseApp.gStack.pushActivity(activity)
        BaseApp.gStack.incrementStartedCount()
        ImRedpacketDialogFragment.show(res, count)
        // Idling the main looper runs pending tasks, so the dialog's fragment and view exist
        // before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ImRedpacketDialogFragment") as ImRedpacketDialogFragment
        return dialog.view!!
    }

    @Test
    fun showsOwnCoinsAndEveryReceiver() {
        val res = ChatRoomExt.GetRedPacketRes().apply {
            redPacket = ChatRoomExt.RedPacket().apply {
                self = receiver("me", 30)
                // self also appears in receivers, so the list has 2 rows: "me" with 30 and Ava
                // with 12.
                receivers = arrayOf(receiver("me", 30), receiver("Ava", 12))
            }
        }
        val view = showOn(res, 10)

        assertEquals("30", view.findViewById<TextView>(R.id.txt_amount).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txt_amount).visibility)
        // The text gives the receiver count, then the count passed to show: 2 and 10.
        assertEquals("Chat redpacket remaind num 2 10", view.findViewById<TextView>(R.id.txt_time).text.toString())
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rv_redpacket).adapter!!.itemCount)
    }

    @Test
    fun noOwnShareShowsTheEmptyTip() {
        val res = ChatRoomExt.GetRedPacketRes().apply {
            redPacket = ChatRoomExt.RedPacket().apply { receivers = arrayOf(receiver("Ava", 12)) }
        }
        val view = showOn(res, 5)

        assertEquals("Chat redpacket empty tips", view.findViewById<TextView>(R.id.tv_tips).text.toString())
        // With no self entry, the amount view is gone rather than showing a zero.
        assertEquals(View.GONE, view.findViewById<View>(R.id.txt_amount).visibility)
    }
}
