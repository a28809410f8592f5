package com.talmero.pcgo.home.community.channel

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.mars.service.MarsServiceProxy
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.R
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import home.model.ChannelSettingDataItem
import home.model.ChatRoomSettingDataItem
import observers.HomeChannelDragManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * A channel row of the channel list: its add button opens the add dialog, whose confirm asks the
 * server for a chat room in that channel; the room the server made shows in the channel's rooms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeChannelChatroomAddTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun addButtonCreatesChatRoomInChannel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/ModCommunityChannelChatRoom.json").writeText("""{"chatRoomId": 77}""")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val link = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val native = Robolectric.buildService(MarsServiceNative::class.java, link).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), native.onBind(link))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitUntil { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val channels = mutableListOf(
            ChannelSettingDataItem(channelId = 5, name = "General", chatRoomItemList = mutableListOf(ChatRoomSettingDataItem(1L, "lobby")))
        )
        HomeChannelDragManager.setChannels(channels)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = HomeChannelChatRoomAdapter(activity)
        list.adapter = adapter
        activity.setContentView(list)
        adapter.setDataList(channels)
        layout(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as View
        val rooms = row.findViewById<RecyclerView>(R.id.chat_room_rv)
        assertEquals(1, rooms.adapter!!.itemCount)

        row.findViewById<View>(R.id.add_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("NormalAlertDialogFragment")!!
        val dialogView = (dialog as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
        dialogView.findViewById<EditText>(R.id.edtName).setText("Music")
        dialogView.findViewById<View>(com.talmero.pcgo.common.R.id.g).performClick()
        waitUntil { rooms.adapter!!.itemCount == 2 }

        val sent = StandInServer.get().last("web.WebExtObj", "ModCommunityChannelChatRoom")!!
            .decode(WebExt.ModCommunityChannelChatRoomReq::class.java)
        assertEquals(5, sent.channelId)
        assertEquals("Music", sent.name)
        assertEquals(0L, sent.chatRoomId)
        assertEquals(2, rooms.adapter!!.itemCount)
        layout(list)
        layout(rooms)
        val added = rooms.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("#Music", added.findViewById<TextView>(R.id.name_tv).text.toString())
        // the shared channel list got the room too (what a later sort sends)
        assertEquals(77L, channels[0].chatRoomItemList!![1].chatroomId)
    }

    private fun layout(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 2000)
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
