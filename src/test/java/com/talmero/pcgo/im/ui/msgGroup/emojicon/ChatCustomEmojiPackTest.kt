/*
 * Builds an in-memory zip with one entry, a.png, holding the text "png", and serves it from a JDK
 * HttpServer on a free local port for any path. The catalog answer points catalog 12, version 5,
 * at that server. After sign-in the test reports a connected Wi-Fi network, opens a chat with user
 * 50005 and waits until the entry is unpacked under the emoji root. It then opens the emoji panel
 * and checks the custom tab and its one-emoji page. It also checks the local path that
 * CustomEmojiService gives for emoji 3 of catalog 12.
 */
package com.talmero.pcgo.im.ui.msgGroup.emojicon

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The one-to-one chat loads the custom emoji packs (the server's catalogs, QueryEmojiCatalogs); its emoji
 * panel then has the server's catalog "cats" as a tab before the standard page, whose page holds the catalog's
 * emoji, read from the pack that the catalog's zip link gives (downloaded and unpacked as catalog 12 at version 5).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatCustomEmojiPackTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun serverCatalogIsATabOfTheEmojiPanel() {
        // use closes the ZipOutputStream, which finishes the archive into out before toByteArray
        // reads its bytes.
        val zip = ByteArrayOutputStream().also { out -> ZipOutputStream(out).use { it.putNextEntry(ZipEntry("a.png")); it.write("png".toByteArray()) } }.toByteArray()
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the zip link.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Every request, whatever its path, gets status 200 with the zip's exact length, then the
        // zip bytes.
        server.createContext("/") { ex -> ex.sendResponseHeaders(200, zip.size.toLong()); ex.responseBody.use { it.write(zip) } }
        server.start()
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "chat.ChatRoomExtObj/QueryEmojiCatalogs.json", """{"catalogList": [{"id": 12, "zipUpdateTime": 5,
            "zipUrl": "http://localhost:${server.address.port}/cats.zip",
            "name": "cats", "emojiList": [{"id": 3, "name": "hi", "filename": "a.png"}]}]}""")
        val app = ImStart.imLoggedIn(dir)
        // on Wi-Fi, where the download centre starts the pack's download
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        ARouter.getInstance().build("/im/chatActivity")
            .withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""").navigation(app)
        val page = setUpStartedActivity(app, ChatActivity::class.java)
        // The folder name joins the catalog id and the zip version with an underscore: 12 and 5
        // give 12_5.
        val png = File(CustomEmojiStore.getEmojiRootDir(), "12_5/a.png")
        ImStart.waitFor { png.isFile }
        // The server is needed only until the file is unpacked, so it stops with a delay of 0
        // seconds.
        server.stop(0)
        assertEquals("png", png.readText())

        AppStart.tap(page.findViewById<View>(R.id.emoji_entry_view)!!)
        val fm = page.supportFragmentManager
        ImStart.waitFor { fm.findFragmentByTag("EmojiconRecycleFragment")?.view != null }
        val tabs = fm.findFragmentByTag("EmojiconRecycleFragment")!!.view!!.findViewById<TabLayout>(R.id.im_tab_label)!!
        ImStart.waitFor { tabs.tabCount == 2 }
        assertEquals("cats", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tvTabLabel)!!.text.toString())
        val panel = fm.findFragmentByTag("EmojiconRecycleFragment") as EmojiContainerFragment
        // A local function, so each poll reads the child fragments afresh; it gives null until the
        // custom page has a view.
        fun custom() = panel.childFragmentManager.fragments.filterIsInstance<EmojiCustomFragment>().firstOrNull()?.view
        ImStart.waitFor { custom() != null }
        val list = custom() as RecyclerView
        assertEquals(1, list.adapter!!.itemCount)
        // getEmojiUrl takes the emoji id, then the catalog id, as strings; here it must give the
        // unpacked file's path.
        assertEquals(png.path, ServiceManager.getService(CustomEmojiService::class.java).customEmojiCtrl.getEmojiUrl("3", "12"))
    }
}
