/*
 * Holds the user card behind the card's "more" menu and runs two actions on that user: a room
 * speaking ban or unban, and a friendship update. banRoomSpeak builds a BanRoomGuestSpeakReq from
 * the card's user id and hands it to BanRoomSpeakCallback. That callback's response and failure
 * hooks run the base request handling first, then the caller's callbacks. Both actions read
 * userCardBean with !!, so it must be set before either is called.
 */
package com.talmero.pcgo.user.userinfo.usercard.more

import log.Logger
import androidx.lifecycle.ViewModel
import app.rpc.RoomRequest2.BanRoomGuestSpeakRequest
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import friend.UserCardHelper
import app.im4.GroupService
import user.model.UserInfoCard
import pelbevio.nano.RoomExt.BanRoomGuestSpeakReq
import pelbevio.nano.RoomExt.BanRoomGuestSpeakRes

class UserInfoCardMenuViewModel : ViewModel() {
    /**
     * The owning dialog fills this from its fragment arguments before any action runs.
     */
    var userCardBean: UserInfoCard? = null

    fun banRoomSpeak(unBan: Boolean, success: () -> Unit, fail: (() -> Unit)?) {
        val userId = userCardBean!!.userId
        Logger.info(
            "UserInfoCardMenuViewModel",
            "banRoomSpeak userId:$userId unBan:$unBan",
            45,
            "_UserInfoCardMenuViewModel.kt"
        )
        val req = BanRoomGuestSpeakReq()
        req.guestId = userId
        req.unBan = unBan
        // The caller's success callback runs on any response, even a null body. On failure, the
        // error message is shown as a toast, and then the optional fail callback runs.
        BanRoomSpeakCallback(req, success, fail).execute()
    }

    class BanRoomSpeakCallback(
        req: BanRoomGuestSpeakReq,
        private val success: () -> Unit,
        private val fail: (() -> Unit)?
    ) : BanRoomGuestSpeakRequest(req) {
        override fun onResponse(response: BanRoomGuestSpeakRes?, fromCache: Boolean) {
            // The base handling runs before the caller's success callback, so it completes first.
            super.onResponse(response, fromCache)
            Logger.info("UserInfoCardMenuViewModel", "banRoomSpeak onResponse", 53, "_UserInfoCardMenuViewModel.kt")
            success()
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(
                "UserInfoCardMenuViewModel",
                "banRoomSpeak onError(${dataException.code}, ${dataException.message})",
                60,
                "_UserInfoCardMenuViewModel.kt"
            )
            // The toast shows before the caller's fail callback, which may be null and is then
            // skipped.
            ToastUtils.showToast(dataException.message)
            fail?.invoke()
        }
    }

    fun addFriend() {
        val userId = userCardBean!!.userId
        // Sends the card's user id with the fixed value 2 and the card as converted by
        // UserCardHelper.
        ServiceManager.getService(GroupService::class.java)
            .friendShipCtrl.updateFriendShip(userId, 2, UserCardHelper.convert(userCardBean))
    }
}
