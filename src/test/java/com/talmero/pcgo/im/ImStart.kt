package com.talmero.pcgo.im

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.im4.GroupService
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.talmero.pcgo.im.ui.ChatRoomActivity
import com.talmero.startedActivityController
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import imservice.ImServiceProvider
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The program's start for a user who logged in before (the test runs with `@Config(application =
 * AppStart.LoggedIn::class)`): the launcher to the home screen on the stand-in server's data (dir), where the
 * stored token's long login gives the user [accountId]. The login takes the user's IM identity (loginId) from the
 * same answer; these tests give their own (the user id and two digits, which the IM login drops) after it.
 */
object ImStart {
    fun signedIn(dir: File, loginId: Long, accountId: Long): Application {
        write(dir, "userstatus.UserStatusExtObj/Login.json", """{"accountId": $accountId}""")
        write(dir, "userstatus.UserStatusExtObj/CheckLoginStatus.json", """{"isOnline": true}""")
        StandInServer.get().clearReceived()
        AppStart.toHome(dir)
        val user = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        waitFor { user.userId == accountId }
        user.loginId = loginId
        return ApplicationProvider.getApplicationContext()
    }

    /**
     * As [signedIn], then the user's IM login as the app makes it (the group service's IM login: the server's
     * signature for the user, then the IM SDK's login).
     */
    fun imLoggedIn(dir: File = Files.createTempDirectory("server").toFile(), loginId: Long = 1000101, accountId: Long = 10001): Application {
        write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-$accountId"}""")
        val app = signedIn(dir, loginId, accountId)
        ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.login(null)
        waitFor { ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl().isLogin() }
        return app
    }

    /** The IM group of chat room 77. */
    const val ROOM_GROUP = "@TGS#room77"

    /**
     * As [signedIn] (the user 10001 with an IM signature), then chat room 77 opened by its route: the server's
     * enter answer names its IM group [ROOM_GROUP], "Room 77" and 12 online, and has the JSON [fields] besides
     * (e.g. `"playerType": 1`); a share picked before (the channel picker's [preSend]) goes along. Gives the room
     * screen's controller.
     */
    fun openRoom77(dir: File, fields: String = "", preSend: CustomPreSendMessageData? = null): ActivityController<ChatRoomActivity> {
        write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        write(dir, "chat.ChatRoomExtObj/EnterChatRoom.json", """{"chatRoomId": 77, "imGroupId": "$ROOM_GROUP",
            "name": "Room 77", "onlineNum": 12, "chatRoomType": 6${if (fields.isEmpty()) "" else ", $fields"}}""")
        val app = signedIn(dir, loginId = 1000101, accountId = 10001)
        ARouter.getInstance().build("/im/ui/ChatRoomActivity")
            .withLong("chat_room_id", 77).withInt("chat_room_type", 6).withParcelable("arg_pre_send_msg_data", preSend).navigation(app)
        return startedActivityController(app, ChatRoomActivity::class.java)
    }

    /** As [openRoom77]: the room screen. */
    fun room77(dir: File, fields: String = ""): ChatRoomActivity = openRoom77(dir, fields).get()

    /** Waits until the room screen shows the entered room's name. */
    fun waitEntered(room: Activity) = waitFor { room.findViewById<TextView>(R.id.tv_center_title)!!.text.toString() == "Room 77" }

    /** Waits for the app's IM login of user 10001; then the server puts the member into the room's IM group. */
    fun joinRoomGroup() {
        waitFor { V2TIMManager.getInstance().loginUser == "10001" }
        V2TIMManager.getInstance().joinGroup(ROOM_GROUP, "", null)
    }

    /** Before the start: member 20002 has sent the [message] made to the room's IM group, where user 10001 is a member. */
    fun memberSentToRoom(message: () -> V2TIMMessage) {
        val sdk = V2TIMManager.getInstance()
        sdk.initSDK(null, 1, V2TIMSDKConfig())
        sdk.login("10001", "sig", null)
        sdk.joinGroup(ROOM_GROUP, "", null)
        sdk.login("20002", "sig", null)
        sdk.joinGroup(ROOM_GROUP, "", null)
        V2TIMManager.getMessageManager().sendMessage(message(), null, ROOM_GROUP, 0, false, null, null)
        sdk.logout(null)
    }

    /** The last row of the room screen's message board, once it holds one (laid out at 1080 x 1920). */
    fun lastBoardRow(room: Activity): View {
        val list = room.findViewById<ImMessagePanelView>(R.id.messagePanelView)!!.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) >= 1 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
    }

    fun write(dir: File, path: String, json: String) {
        File(dir, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!done() && System.currentTimeMillis() < end) {
            // the main looper's clock moves with the wait, so work posted with a delay runs too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
