/*
 * Handles server pushes about the current user. At construction it registers itself with
 * TransmitService for six push codes, each paired with a nano proto class. onPush casts the
 * message by the same code, so a code and its class must be changed together in both places.
 * Player flag pushes update the session only for the matching user, user info pushes trigger a
 * refresh through AvatarUploader, and the other four are posted through AppLogger as events.
 */
package app.user2

import log.Logger
import app.config3.AppLogger
import app.event.model.ReloginEvent
import app.event.model.TakeLeaveEvent
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.TransmitService
import app.user.ctrl.AvatarUploader
import app.user.ctrl.UserSession
import pelbevio.nano.UserExt.BraodUpdatePlayerFlags
import pelbevio.nano.UserExt.BroadcastUserInfoUpdate
import pelbevio.nano.UserExt.NoticeUserFreeTime
import pelbevio.nano.UserExt.NoticeUserTimeChange
import pelbevio.nano.UserStatusExt.BroadcastRelogin
import pelbevio.nano.UserStatusExt.BroadcastTakeLeave

internal class UserPushCtrl(
    private val userSession: UserSession,
    private val userInfoCtrl: AvatarUploader
) : PushListener {

    init {
        registerPushListeners()
    }

    fun registerPushListeners() {
        TransmitService.getInstance()
            .addProtoWatcher(this, 501002, BroadcastTakeLeave::class.java)
        TransmitService.getInstance()
            .addProtoWatcher(this, 500022, BroadcastUserInfoUpdate::class.java)
        TransmitService.getInstance()
            .addProtoWatcher(this, 500024, NoticeUserTimeChange::class.java)
        TransmitService.getInstance()
            .addProtoWatcher(this, 500025, NoticeUserFreeTime::class.java)
        TransmitService.getInstance()
            .addProtoWatcher(this, 501001, BroadcastRelogin::class.java)
        TransmitService.getInstance()
            .addProtoWatcher(this, 500009, BraodUpdatePlayerFlags::class.java)
    }

    override fun onPush(code: Int, messageNano: MessageNano, map: Map<String, String>?) {
        Logger.d(TAG, "onPush code $code, message $messageNano")
        // Each cast depends on the class registered for that code; a code not listed here is only
        // logged.
        when (code) {
            500009 -> {
                val userId = userSession.userInfo.userId
                val flags = messageNano as BraodUpdatePlayerFlags
                Logger.i(
                    TAG,
                    "UC_PlayerFlags push playerFlags $flags userId $userId"
                )
                // Flags for another player are ignored; before login userId is 0 and matches only
                // a playerId of 0.
                if (userId == flags.playerId) {
                    userSession.userInfo.flags = flags.flagVal
                }
            }
            500022 -> userInfoCtrl.refresh()
            500024 -> postEvent(messageNano as NoticeUserTimeChange)
            500025 -> postEvent(messageNano as NoticeUserFreeTime)
            // Relogin and take-leave messages are wrapped in events that also carry the push code.
            501001 -> postEvent(ReloginEvent(messageNano as BroadcastRelogin, code))
            501002 -> postEvent(TakeLeaveEvent(messageNano as BroadcastTakeLeave, code))
        }
    }

    private fun postEvent(event: Any) {
        AppLogger.postCallback(event)
    }

    companion object {
        private const val TAG = "UserPushCtrl"
    }
}
