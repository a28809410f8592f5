package im.group.observer

import android.widget.EditText
import app.im4.GroupService
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.input.GameChatInputView
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * In a chat room whose IM group the server has not put the user in, a text sent from the input is refused
 * by the IM service (10007, not a member); the room's send observer shows the reason and its code and drops the
 * room from the group module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GroupSendObserverTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun refusedTextShowsReasonAndLeavesRoom() {
        val room = ImStart.room77(tmp.newFolder("server"))
        ImStart.waitEntered(room)
        ImStart.waitFor { V2TIMManager.getInstance().loginUser == "10001" }
        val groups = ServiceManager.getService(GroupService::class.java).groupModule
        assertNotNull(groups.getGroupInfo(77))

        val input = room.findViewById<GameChatInputView>(R.id.chat_input_view)!!
        input.findViewById<EditText>(R.id.edt_input)!!.setText("hi room")
        input.sendMessage()
        ImStart.waitFor { ShadowToast.getTextOfLatestToast() == "not a member of ${ImStart.ROOM_GROUP}(10007)" }
        ImStart.waitFor { groups.getGroupInfo(77) == null }
    }
}
