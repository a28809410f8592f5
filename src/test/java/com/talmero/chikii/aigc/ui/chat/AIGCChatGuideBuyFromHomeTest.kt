package com.talmero.chikii.aigc.ui.chat

import androidx.fragment.app.FragmentActivity
import app.util2.ActivityUtil2
import com.talmero.AppStart
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.openChatWithBo
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.send
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.texts
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.waitFor
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.write
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * In the AI chat reached from the home screen (see AIGCChatStart), a prompt the server refuses with tip
 * code 101 (message limit) is taken back and opens the guide-to-buy dialog with the price and free count of
 * the error's JSON.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AIGCChatGuideBuyFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun messageLimitOpensTheGuideToBuy() {
        val data = tmp.newFolder("server")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentChatPrompt.json",
            "{\"@ret\": 101, \"@desc\": \"{\\\"free_count\\\": \\\"3\\\", \\\"price\\\": \\\"30\\\", \\\"recharge_count\\\": \\\"5\\\"}\"}")
        val chat = openChatWithBo(data) as FragmentActivity
        send(chat, "hi Bo")
        fun dialog() = chat.supportFragmentManager.findFragmentByTag("AIGCChatGuideBuyDialog")
        waitFor { dialog()?.view?.let { v -> texts(v).contains("30") } == true }
        assertTrue(texts(dialog()!!.view!!).any { it.contains("3") && it != "30" })
        waitFor { !texts(chat.window.decorView).contains("hi Bo") }

        // A rotation: the old dialog reported a cancel as it went; the restored copy, with no callback, closes.
        chat.recreate()
        ShadowLooper.idleMainLooper()
        val turned = ActivityUtil2.getTopActivity() as FragmentActivity
        assertNotSame(chat, turned)
        assertNull(turned.supportFragmentManager.findFragmentByTag("AIGCChatGuideBuyDialog"))
    }
}
