/*
 * Drives AIGCUnlockImageViewModel against StandInServer over a real local HTTP short link. setUp
 * points the server at a temporary data folder and writes the unlock-image answer there. It then
 * builds MarsServiceNative with Robolectric, binds it, and waits until the proxy is connected
 * before registering this test for events. The test loads the images, picks one, and checks both
 * the pickup event that onPicked receives and the pick request the server received. tearDown
 * unregisters the test so that it stops receiving events.
 */
package com.talmero.chikii.aigc

import aigc.AIGCUnlockImagePickupEvent
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import app.mars.service.MarsServiceProxy
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.talmero.chikii.aigc.ui.chat.AIGCUnlockImageViewModel
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.ChatAgentExt
import standin.server.StandInServer
import java.io.File
import java.net.InetAddress

/**
 * A: the AI chat's unlock-image model loads the unlocked images of a message from the server,
 * and picking one sends the pick and posts the pickup event (character, message time, image URL)
 * that the chat model listens for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIGCUnlockImageTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Filled by onPicked only while this instance is registered, from setUp until tearDown.
     */
    private val picked = ArrayList<AIGCUnlockImagePickupEvent>()

    /**
     * A greenrobot EventBus subscriber method; it receives events only while this object is
     * registered.
     */
    @Subscribe
    fun onPicked(event: AIGCUnlockImagePickupEvent) {
        picked.add(event)
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        val data = tmp.newFolder("server")
        StandInServer.get().setDataDir(data)
        // Clears earlier requests, so last() below can only return this test's pick.
        StandInServer.get().clearReceived()
        File(data, "chatAgent.ChatAgentExtObj").mkdirs()
        // The answer holds two images (ids 6 and 7) and issue reason "blurry" under key 2, which
        // the assertions read back.
        File(data, "chatAgent.ChatAgentExtObj/ChatAgentUnlockImage.json").writeText(
            "{\"state\": {\"errCode\": 0}, \"imageList\": [{\"imageId\": 6, \"imageUrl\": \"https://cdn.test/6.png\"}," +
                " {\"imageId\": 7, \"imageUrl\": \"https://cdn.test/7.png\"}], \"issueReason\": {\"2\": \"blurry\"}}")
        // The chatAgent calls are local and not secure, so they go over HTTP to the short link.
        MarsProfileHelper.setProfile(DefaultMarsProfile().apply {
            shortLinkHost = InetAddress.getLoopbackAddress().hostName
            // startHttp(0) lets the server take a free port and returns that port, which the
            // profile then uses.
            shortLinkPort = StandInServer.get().startHttp(0)
        })
        // The profile travels in the intent, so the service is created with the short link set
        // above.
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        // Makes bindService on this component hand back the service built here, since Robolectric
        // starts no real service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        // Requests sent before the proxy is connected and in state 1 would not reach the server,
        // so setup waits for both.
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        AppLogger.registerSafely(this)
    }

    @After
    fun tearDown() {
        // Without this, the test object would stay subscribed and collect events in later tests.
        AppLogger.unregisterSafely(this)
    }

    @Test
    fun loadsUnlockedImagesAndPickPostsTheImage() {
        val model = AIGCUnlockImageViewModel()
        model.init(Bundle().apply {
            putString("key_chat_id", "d1")
            putLong("key_character_id", 5L)
            // 3000 is the message time that must come back in the pickup event.
            putLong("key_timestamp", 3000L)
        })
        // The images arrive asynchronously; 2 matches the two entries in the answer file.
        waitFor { model.imageList.size == 2 }
        // The JSON key "2" is read back as the integer key 2.
        assertEquals("blurry", model.issueReasonMap[2])
        assertEquals(false, model.isVisible)

        // Picks image 7, the second entry in the answer.
        model.launchImageAction(7L)
        waitFor { picked.isNotEmpty() }
        // The event carries character 5 and time 3000 from the init bundle, plus image 7's URL
        // from the server answer.
        assertEquals(AIGCUnlockImagePickupEvent(5L, 3000L, "https://cdn.test/7.png"), picked[0])
        // Decodes the last ChatAgentAIGCImagePick request to confirm the pick really reached the
        // server with id 7.
        val sent = StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentAIGCImagePick")
            .decode(ChatAgentExt.ChatAgentAIGCImagePickReq::class.java)
        assertEquals(7L, sent.imageId)
    }

    private fun waitFor(done: () -> Boolean) {
        // Allows 10 s of wall-clock time, running the main looper and sleeping 10 ms per round so
        // other threads can progress.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
