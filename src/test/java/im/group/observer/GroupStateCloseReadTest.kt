package im.group.observer

import android.os.Looper
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A chat room (type 6, as its routes open it) closed by the title bar's back marks its IM group's messages
 * read: member 20002's message, unread while the room is open, is read once the screen is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GroupStateCloseReadTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun closingTheRoomMarksItRead() {
        ImStart.memberSentToRoom { V2TIMManager.getMessageManager().createTextMessage("hello") }
        val controller = ImStart.openRoom77(tmp.newFolder("server"))
        val room = controller.get()
        ImStart.waitEntered(room)
        ImStart.lastBoardRow(room)
        assertEquals(1, unread())

        AppStart.tap(room.findViewById<android.view.View>(R.id.img_back)!!)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ImStart.waitFor { unread() == 0 }
        assertEquals(0, unread())
    }

    private fun unread(): Int? {
        var count: Int? = null
        V2TIMManager.getConversationManager().getConversation("group_${ImStart.ROOM_GROUP}", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) { count = t.unreadCount }
            override fun onError(code: Int, desc: String) {}
        })
        return count
    }
}
