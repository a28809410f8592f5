/*
 * Keeps the room session's settings in step with server broadcasts that arrive through EventBus
 * subscriber methods: reception state, the admin list and the room image. After updating the
 * session, it notifies the UI through AppLogger.postCallback or adds a chat line through the
 * injected talk controller. It also decides whether a non-paying user may not start a game, and
 * runs the room-set-game web request as a suspending call that logs its outcome.
 */
package com.talmero.room.service.room.basicmgr

import log.Logger
import app.config.AppComponent
import app.config3.AppLogger
import app.protocol.result.ContinueResult
import app.rpc.WebExtCall
import room.IRoomSettingCtrl
import room.ITalkCtrl
import room.ReceptionEvent
import room.RoomImageEvent
import org.greenrobot.eventbus.Subscribe
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.RoomExt
import pelbevio.nano.WebExt

/**
 * @Desc:房间设置
 */
class RoomSettingCtrl(private val talkCtrl: ITalkCtrl) : RoomComponent(), IRoomSettingCtrl {
    /**
     * True only when the user is not flagged payUser and the dynamic config key equals 1; a
     * missing key defaults to 0, so nothing is forbidden.
     */
    override fun isNoPayStartForbidden(): Boolean {
        val isSlotEmptyNoPayStartGame = ServiceManager.getService(UserService::class.java).userSession.userInfo.payUser
        val isOpenRefactor = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getLong("forbid_nopay_start_game_room", 0) == 1L
        return !isSlotEmptyNoPayStartGame && isOpenRefactor
    }

    companion object {
        private const val INPUT_SETTING_LOG = "RoomService_settingLog"
    }

    @Subscribe
    fun receptionSetBack(brdReception: RoomExt.BroadcastReception) {
        //更新接待状态
        roomSession.roomBaseInfo.setReception(brdReception.value)
        // The session is updated first, so listeners reading roomBaseInfo on this event see the
        // new value.
        AppLogger.postCallback(ReceptionEvent(brdReception.value, brdReception.playerId))

        //发送通知到聊天界面
        sendReceptionMessage(brdReception.value, 3)
    }


    @Subscribe
    fun adminChangeEvent(brdAdmin: RoomExt.BroadcastSetRoomAdmin) {
        // Only adminType 20 adds an admin; every other value removes the player.
        if (brdAdmin.adminType == 20) {
            //增加线下房管
            val uinfo = roomSession.userListInfo.getPlayer(brdAdmin.playerId) ?: return
            // This check keeps duplicates out of the admin list.
            if (!roomSession.settingInfo.containsAdmin(uinfo)) {
                roomSession.settingInfo.addAdmin(uinfo)
            }
        } else {
            //删除线下房管
            roomSession.settingInfo.removeAdmin(brdAdmin.playerId)
        }
    }

    @Subscribe
    fun broadcastRoomImage(brdRoomImage: RoomExt.BroadcastRoomImage) {
        //更新房间大图
        roomSession.roomBaseInfo.setImageId(brdRoomImage.imageId)
        Logger.infoFormat(INPUT_SETTING_LOG, "broadcastRoomImage --imageid:%d", brdRoomImage.imageId)
        //通知ui
        AppLogger.postCallback(RoomImageEvent())
    }

    /**
     * The message is attributed to the local roomer, type goes into freeFlag (receptionSetBack
     * passes 3), and the message type is always 1.
     */
    fun sendReceptionMessage(msg: String, type: Int) {
        val talkMessage = TalkMessage(roomSession.myRoomerInfo.getId())
        val talkBean = TalkBean()
        talkBean.freeFlag = type
        talkMessage.data = talkBean
        talkMessage.content = msg
        talkMessage.type = 1
        talkCtrl.addMessage(talkMessage)
    }

    override suspend fun queryRoomSettingGame(req: WebExt.GetRoomSetGameReq): ContinueResult<WebExt.GetRoomSetGameRes> {
        Logger.log(INPUT_SETTING_LOG, "queryRoomSettingGame req $req")
        // Suspends until the call's callback completes; the result comes from the base call class.
        return QueryRoomSettingGameCallback(req).awaitResponse()
    }

    class QueryRoomSettingGameCallback(private val req: WebExt.GetRoomSetGameReq) : WebExtCall.GetRoomSetGameInfoCall(req) {

        override fun onResponse(response: WebExt.GetRoomSetGameRes?, fromCache: Boolean) {
            // The super calls must run so the base call still delivers the result to
            // awaitResponse; logging comes after.
            super.onResponse(response, fromCache)
            Logger.log(INPUT_SETTING_LOG, "queryRoomSettingGame page:${req.page} response $response")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.error(INPUT_SETTING_LOG, "queryRoomSettingGame dataException code ${dataException.getCode()}  msg ${dataException.message}")
        }
    }
}
