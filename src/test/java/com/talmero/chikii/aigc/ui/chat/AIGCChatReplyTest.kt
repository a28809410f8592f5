package com.talmero.chikii.aigc.ui.chat

import com.talmero.AppStart
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.openChatWithBo
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.send
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.texts
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.waitFor
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.write
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatAgentExt
import standin.server.StandInServer

/**
 * A03: in the AI chat with "Bo" (from the home screen's AI popup), a typed line goes out as the dialog's
 * prompt; the polled reply, with the prompt's time, fills the reply row in place and shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AIGCChatReplyTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun typedLineGoesOutAndThePolledReplyShows() {
        val data = tmp.newFolder("server")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentChatPrompt.json", "{\"promptTimestamp\": 1700000000000}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentPullChatPromptResponse.json",
            "{\"state\": 2, \"messageList\": [{\"identity\": 1, \"state\": 2, \"content\": \"Hello from Bo\", \"timestamp\": 1700000000000}]}")
        val chat = openChatWithBo(data)
        send(chat, "hi Bo")
        waitFor { texts(chat).contains("Hello from Bo") }
        assertTrue(texts(chat).contains("hi Bo"))
        val prompt = StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentChatPrompt")
            .decode(ChatAgentExt.ChatAgentChatPromptReq::class.java)
        assertEquals("d1", prompt.dialogId)
        assertEquals("hi Bo", prompt.userPrompt)
        assertFalse(prompt.isRetry)
        val pull = StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentPullChatPromptResponse")
            .decode(ChatAgentExt.ChatAgentPullChatPromptResponseReq::class.java)
        assertEquals(1700000000000L, pull.promptTimestamp)
    }
}
