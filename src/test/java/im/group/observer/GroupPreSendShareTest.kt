package im.group.observer

import android.widget.TextView
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pending share: a chat room opened with a share prepared for it (as the channel picker opens it;
 * type 5, a text) sends the share to the room once its history has loaded, and it shows on the board.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GroupPreSendShareTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun preparedShareIsSentToTheRoom() {
        // the user is in the room's IM group, where member 20002 has said hello
        ImStart.memberSentToRoom { V2TIMManager.getMessageManager().createTextMessage("hello") }
        val room = ImStart.openRoom77(tmp.newFolder("server"), preSend = CustomPreSendMessageData(5, "\"join my game\"")).get()
        fun lastText() = runCatching { ImStart.lastBoardRow(room).findViewById<TextView>(R.id.O3)!!.text.toString() }.getOrNull()
        ImStart.waitFor { lastText() == "join my game" }
    }
}
