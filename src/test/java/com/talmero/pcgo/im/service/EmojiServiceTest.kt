/*
 * Boots the network layer without the app: the shadow application binds a Robolectric-built
 * MarsServiceNative, and the connection is started and waited on. The emoji catalog answer is
 * written into StandInServer's data folder, and the unpacked file for catalog 12 at version 5 is
 * placed in the emoji store. ImModuleInit then registers services, and the emoji ctrl's
 * checkEmojiUpdate runs on an IO coroutine while the test thread pumps the main looper. Last, the
 * catalog, emoji URL, name and catalog state are checked.
 */
package com.talmero.pcgo.im.service

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.im4.CustomEmojiService
import app.mars.service.MarsServiceProxy
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.im.ImModuleInit
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import im.emoji.store.CustomEmojiStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** The emoji service ImModuleInit registers by class name fetches the catalogs from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmojiServiceTest {
    /**
     * A fresh folder per run keeps the server's answers from other tests out.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun customEmojiCatalogFromServerGivesTheLocalFile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // BaseApp.gContext and AppInfo must be set before the network classes below use them,
        // since no app class runs here.
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        // StandInServer answers each call from a JSON file under this folder, named
        // service/method.json, as written below.
        StandInServer.get().setDataDir(data)
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        // bindService for this component gets this instance's binder, so the proxy talks to the
        // service built here.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        // Polls until the proxy is connected and its state reads 1; this wait fails after 10 s.
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        File(data, "chat.ChatRoomExtObj").mkdirs()
        // One catalog, id 12 with zipUpdateTime 5, holding emoji id 3 in file a.png; the folder
        // name "12_5" matches these two numbers.
        File(data, "chat.ChatRoomExtObj/QueryEmojiCatalogs.json").writeText(
            "{\"@class\": \"pelbevio.nano.ChatRoomExt\$QueryEmojiCatalogsRsp\", \"catalogList\": [{\"id\": 12, \"zipUpdateTime\": 5, " +
                "\"name\": \"cats\", \"emojiList\": [{\"id\": 3, \"name\": \"hi\", \"filename\": \"a.png\"}]}]}")
        // Catalog 12 at version 5 is already unpacked, so no download is needed.
        val emojiFile = File(CustomEmojiStore.getEmojiRootDir(), "12_5/a.png")
        emojiFile.parentFile!!.mkdirs()
        emojiFile.writeText("png")

        // Registration must come before getService, which otherwise has no CustomEmojiService to
        // return.
        ImModuleInit().registerServices()
        val emojiService = ServiceManager.getService(CustomEmojiService::class.java)
        val ctrl = emojiService.customEmojiCtrl
        val done = AtomicBoolean()
        // The check runs off the main thread, so waitFor can keep idling the main looper for any
        // work it posts there.
        CoroutineScope(Dispatchers.IO).launch { ctrl.checkEmojiUpdate(); done.set(true) }
        waitFor { done.get() }
        // A final idle runs what the check posted just before done was set.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, ctrl.getEmojiCatalogs().size)
        // The emoji URL resolves to the pre-placed local file's path, given as emoji id "3" in
        // catalog "12".
        assertEquals(emojiFile.path, ctrl.getEmojiUrl("3", "12"))
        assertEquals("hi", ctrl.getCustomEmojis("12")[0].getName())
        assertEquals(4, ctrl.getEmojiCatalogState().value)
    }

    /**
     * Unlike ImStart.waitFor, this version only runs main-looper tasks already due and never
     * advances the clock, with a 10 s deadline. The last assert fails with "timed out" if the
     * condition is still false.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
