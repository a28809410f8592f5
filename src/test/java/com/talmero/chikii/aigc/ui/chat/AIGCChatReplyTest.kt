package com.talmero.chikii.aigc.ui.chat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.openChatWithBo
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.send
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.texts
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.waitFor
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.write
import com.talmero.chikii.aigc.ui.chat.db.AIGCChat
import com.talmero.chikii.aigc.ui.chat.db.AIGCDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
 * In the AI chat with "Bo" (from the home screen's AI popup), a typed line goes out as the dialog's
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

/**
 * A chat with fewer than a page of lines on the phone completes the page with the server's older lines, and
 * shows them oldest first: the server's lines above the phone's. In a class of its own, so the chat's local
 * database (one per process) starts empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AIGCChatHistoryOrderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun olderServerLinesShowAboveTheLocalOnes() {
        val data = tmp.newFolder("server")
        // the server's older lines, newest first
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentGetChatHistory.json",
            "{\"chatHistoryList\": [{\"identity\": 1, \"state\": 2, \"content\": \"older reply\", \"timestamp\": 2000}, " +
                "{\"identity\": 2, \"state\": 2, \"content\": \"older line\", \"timestamp\": 1000}]}")
        // the two newer lines of user 42's dialog d1 kept on the phone
        val dao = AIGCDatabase.get(ApplicationProvider.getApplicationContext<Application>()).chatDao()
        runBlocking(Dispatchers.IO) {
            dao.insertChats(listOf(
                AIGCChat(uid = "42", chatId = "d1", sendIDType = 2, msgState = 2, content = "hi Bo", sendTime = 3000),
                AIGCChat(uid = "42", chatId = "d1", sendIDType = 1, msgState = 2, content = "hello", sendTime = 4000),
            ))
        }
        val chat = openChatWithBo(data) as AIGCChatActivity
        waitFor { chat.viewModel.messages.size >= 4 }
        // a later page only goes above these (the stand-in answers each history request with the same page)
        assertEquals(listOf(1000L, 2000L, 3000L, 4000L), chat.viewModel.messages.takeLast(4).map { it.sendTime })
    }
}
