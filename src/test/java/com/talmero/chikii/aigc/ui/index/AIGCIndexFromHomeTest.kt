package com.talmero.chikii.aigc.ui.index

import com.talmero.AppStart
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.fromPopup
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.waitFor
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.write
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A user who logged in before reaches the home screen, whose start-up dialog chain shows the AI
 * recommendation popup (open); its chat button opens the AI chat home (route /aigc/index/AIGCIndexActivity),
 * which shows the server's character categories and asks for the user's dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AIGCIndexFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recommendationPopupOpensTheAIChatHome() {
        val data = tmp.newFolder("server")
        write(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json", "{\"isOnline\": true}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentGetCharacterList.json",
            "{\"categories\": [{\"categoryId\": 4, \"categoryName\": \"Mystery\", \"characters\": [{\"id\": 9, \"name\": \"Bo\"}]}]}")
        val page = fromPopup(data, 0, AIGCIndexActivity::class.java)
        waitFor { AppStart.texts(page.window.decorView).containsAll(listOf("Mystery", "Bo")) }
        assertTrue(StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentGetUserDialogs") != null)
    }
}
