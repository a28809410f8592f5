/*
 * Drives the real ImMessagePanelView. A minimal TextRow delegate renders each message as its text.
 * The view model is taken from the activity's view-model store before the panel is attached, and
 * attaching the panel must start that same instance. Each step is followed by a 300 ms sleep and a
 * main-looper idle. The list is then measured and laid out by hand so a view holder exists for the
 * row being checked. A second send after cleanMessage(false) must replace the list's content, not
 * add to it.
 */
package com.talmero.pcgo.im.chat

import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.im.MessageHelper
import app.ui.ViewModelUtils
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImBaseTipMsg
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import delegate.ItemViewDelegate
import imservice.ImServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat page's message panel: with the panel view model opened for a friend, the panel
 * attached to the page starts the chat, and a text sent through the view model shows as a row of
 * the panel's list, also after the panel is cleaned.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatPanelViewTest {

    /** A plain text row for chat messages. */
    class TextRow : ItemViewDelegate<ImBaseMsg>() {
        /**
         * simple_list_item_1's root view is a TextView, which is what bindItem's cast of
         * convertView relies on.
         */
        override fun getLayoutId() = android.R.layout.simple_list_item_1

        /**
         * Every message except an ImBaseTipMsg renders through this row, so tip messages never
         * reach the cast in bindItem.
         */
        override fun matchesItem(item: ImBaseMsg, position: Int) = item !is ImBaseTipMsg

        override fun bindItem(holder: BaseViewHolder, item: ImBaseMsg, position: Int) {
            (holder.convertView as TextView).text = MessageHelper.getTextContent(item.message)
        }
    }

    @Test
    fun sentTextShowsInPanel() {
        ImStart.imLoggedIn()
        val im = ServiceManager.getService(ImServiceProvider::class.java)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The panel, built on the same activity, is expected to find this instance; isStarted()
        // below checks that it started it.
        val viewModel = ViewModelUtils.getActivityViewModel(activity, ImMessagePanelViewModel::class.java)
        viewModel.start(Bundle().apply { putString("FriendBean", """{"id":40004,"name":"Leo","icon":""}""") }, 1)

        val panel = ImMessagePanelView(activity, null)
        // TextRow is registered under view key 3; messages with other keys would not render
        // through it.
        panel.setItemViewClasses(mapOf(3 to TextRow::class.java))
        activity.setContentView(panel, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The sleep gives background work time to finish, then idle() runs what it posted to the
        // main looper.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isStarted())

        viewModel.sendMessage(ImBaseMsg(1, "40004", MessageHelper.buildTextMessage("hello Leo")))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        val list = panel.recyclerView
        // Exactly one row: the sent text, with no history rows for this new friend.
        assertEquals(1, list.adapter!!.itemCount)
        // Plain ints act as MeasureSpecs with mode UNSPECIFIED (top bits 0) and sizes 1080 x 1920.
        // Layout is needed before findViewHolderForAdapterPosition returns a holder.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("hello Leo", row.text.toString())

        // Once the panel is cleaned, a new message still shows as a text row.
        viewModel.cleanMessage(false)
        viewModel.sendMessage(ImBaseMsg(1, "40004", MessageHelper.buildTextMessage("hi again")))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // A count of 1 shows the earlier row was removed by cleanMessage(false), not kept beside
        // the new one.
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals("hi again", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
    }
}
