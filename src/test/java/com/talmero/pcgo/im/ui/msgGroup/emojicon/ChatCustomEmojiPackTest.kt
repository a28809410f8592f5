package com.talmero.pcgo.im.ui.msgGroup.emojicon

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im4.CustomEmojiService
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.chat.ChatActivity
import com.talmero.setUpStartedActivity
import com.google.android.material.tabs.TabLayout
import im.emoji.store.CustomEmojiStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * r7 I05: the one-to-one chat loads the custom emoji packs (the server's catalogs, QueryEmojiCatalogs); its emoji
 * panel then has the server's catalog "cats" as a tab before the standard page, whose page holds the catalog's
 * emoji, read from the pack unpacked on the device (catalog 12 at version 5, so nothing is downloaded).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatCustomEmojiPackTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun serverCatalogIsATabOfTheEmojiPanel() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "chat.ChatRoomExtObj/QueryEmojiCatalogs.json", """{"catalogList": [{"id": 12, "zipUpdateTime": 5,
            "name": "cats", "emojiList": [{"id": 3, "name": "hi", "filename": "a.png"}]}]}""")
        val app = ImStart.imLoggedIn(dir)
        val png = File(CustomEmojiStore.getEmojiRootDir(), "12_5/a.png").apply { parentFile!!.mkdirs(); writeText("png") }
        ARouter.getInstance().build("/im/chatActivity")
            .withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""").navigation(app)
        val page = setUpStartedActivity(app, ChatActivity::class.java)

        page.findViewById<View>(R.id.emoji_entry_view)!!.performClick()
        val fm = page.supportFragmentManager
        ImStart.waitFor { fm.findFragmentByTag("EmojiconRecycleFragment")?.view != null }
        val tabs = fm.findFragmentByTag("EmojiconRecycleFragment")!!.view!!.findViewById<TabLayout>(R.id.im_tab_label)
        ImStart.waitFor { tabs.tabCount == 2 }
        assertEquals("cats", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tvTabLabel)!!.text.toString())
        val panel = fm.findFragmentByTag("EmojiconRecycleFragment") as EmojiContainerFragment
        fun custom() = panel.childFragmentManager.fragments.filterIsInstance<EmojiCustomFragment>().firstOrNull()?.view
        ImStart.waitFor { custom() != null }
        val list = custom() as RecyclerView
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(png.path, ServiceManager.getService(CustomEmojiService::class.java).customEmojiCtrl.getEmojiUrl("3", "12"))
    }
}
