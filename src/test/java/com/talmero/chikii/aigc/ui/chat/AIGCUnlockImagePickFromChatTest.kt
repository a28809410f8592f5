package com.talmero.chikii.aigc.ui.chat

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.talmero.AppStart
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.nodes
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.openChatWithBo
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.started
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.text
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.waitFor
import com.talmero.chikii.aigc.ui.chat.AIGCChatStart.write
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatAgentExt
import standin.server.StandInServer

/**
 * In the AI chat with "Bo" (from the home screen's AI popup), a locked image, the newest message, shows its unlock
 * button above the input bar, and a tap on it opens the unlock page for that message. Of the two images the server
 * unlocks, the first is disliked for a checked reason and the second is picked: the pick goes to the server, the
 * page closes and the chat shows its image unlocked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AIGCUnlockImagePickFromChatTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The shown controls (laid out with a size) of [a] that show [word]. */
    private fun buttons(a: android.app.Activity, word: String) = nodes(a).filter {
        it.text() == word && it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInRoot.isEmpty
    }

    @Test
    fun lockedImageUnlockedAndPicked() {
        val data = tmp.newFolder("server")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentGetChatHistory.json",
            "{\"chatHistoryList\": [{\"identity\": 3, \"state\": 2, \"content\": \"https://img.test/locked.png\", \"timestamp\": 1700000000000}]}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentUnlockImage.json",
            "{\"state\": {\"errCode\": 0}, \"imageList\": [{\"imageId\": 501, \"imageUrl\": \"https://img.test/a.png\"}, " +
                "{\"imageId\": 502, \"imageUrl\": \"https://img.test/b.png\"}], \"issueReason\": {\"7\": \"Blurry\", \"8\": \"Wrong face\"}}")
        val chat = openChatWithBo(data) as AIGCChatActivity
        // the locked image's unlock button (the chat's word for it is the string G1), the newest one drawn above the
        // input bar (whose top is 12 dp above its field), and a tap where it is drawn
        fun unlockButton() = buttons(chat, "G1").maxByOrNull { it.boundsInWindow.bottom }?.boundsInWindow
        fun barTop() = nodes(chat).first { it.config.getOrNull(SemanticsActions.SetText) != null }.boundsInWindow.top -
            12 * chat.resources.displayMetrics.density
        waitFor { unlockButton() != null && nodes(chat).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        waitFor { unlockButton()!!.bottom <= barTop() }
        val tapped = unlockButton()!!
        val at = tapped.center
        val t = SystemClock.uptimeMillis()
        chat.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        chat.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at.x, at.y, 0))
        val page = Robolectric.buildActivity(AIGCPickUnLockPhotoActivity::class.java,
            started(AIGCPickUnLockPhotoActivity::class.java.name)).setup().get()
        val unlock = StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentUnlockImage")
            .decode(ChatAgentExt.ChatAgentUnlockImageReq::class.java)
        assertEquals("d1", unlock.dialogId)
        assertEquals(1700000000000L, unlock.timestamp)

        // the first image: "Wrong face" checked, then disliked
        waitFor { buttons(page, "Wrong face").isNotEmpty() }
        buttons(page, "Wrong face").minByOrNull { it.boundsInRoot.top }!!.tap()
        buttons(page, "Dislike").minByOrNull { it.boundsInRoot.top }!!.tap()
        waitFor { StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentAIGCImageRating") != null }
        val rating = StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentAIGCImageRating")
            .decode(ChatAgentExt.ChatAgentAIGCImageRatingReq::class.java)
        assertEquals(501L, rating.imageId)
        assertEquals(2, rating.ratingStatus)
        assertArrayEquals(intArrayOf(8), rating.issueReason)

        // the list swiped up by half a screen: the second image's Pick shows under the first one's
        nodes(page).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 440f)
        waitFor { buttons(page, "Pick").size == 2 }
        buttons(page, "Pick").maxByOrNull { it.boundsInRoot.top }!!.tap()
        waitFor { page.isFinishing }
        val pick = StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentAIGCImagePick")
            .decode(ChatAgentExt.ChatAgentAIGCImagePickReq::class.java)
        assertEquals(502L, pick.imageId)

        // the chat draws the picked image unlocked: its row, the newest, has no unlock button where the tapped one
        // was (the stand-in answers the chat's request for older history with the same page again, so an older,
        // still locked copy of that row may be drawn above it)
        waitFor { buttons(chat, "G1").none { it.boundsInWindow.bottom > tapped.top } }
        assertEquals(0, chat.viewModel.messages.last { it.sendTime == 1700000000000L }.imgLock)
    }
}
