package com.talmero.chikii.aigc.ui.category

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
 * A user who logged in before reaches the home screen; its start-up dialog chain asks the
 * server for the AI recommendation popup (open), whose characters button opens the AI character
 * category page; the page shows the category and its characters as the server gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AIGCCategoryFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recommendationPopupOpensTheCategoryPage() {
        val data = tmp.newFolder("server")
        write(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json", "{\"isOnline\": true}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentGetCategory.json",
            "{\"category\": {\"categoryId\": 3, \"categoryName\": \"Heroes\", \"characters\": [{\"id\": 8, \"name\": \"Ada\"}]}}")
        val page = fromPopup(data, 1, AIGCCategoryActivity::class.java)
        assertTrue(StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentRecommendedPop") != null)
        waitFor { AppStart.texts(page.window.decorView).containsAll(listOf("Heroes", "Ada")) }
    }
}
