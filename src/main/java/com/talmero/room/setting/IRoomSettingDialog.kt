/*
 * Shares one room-save flow among setting dialogs: clickedSave sends a SetRoomReq built from its
 * arguments on a GlobalScope coroutine and waits for the reply. On success it may report the
 * chosen mode, stores the mode in the room session, calls the implementer's onSaveResult, then
 * opens the mall page when buying is needed. Failures are logged and shown.
 */
package com.talmero.room.setting

import log.Logger
import app.report.ReportHub
import app.rpc.RoomRequest2.SetRoomRequest
import app.util2.ErrorUtils
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.pay3.GameMallService
import pelbevio.nano.RoomExt.SetRoomReq

interface IRoomSettingDialog {
    fun clickedSave(roomName: String, payMode: Int, gameId: Int, channelId: Long = 0L) {
        GlobalScope.launch {
            val req = SetRoomReq().apply {
                name = roomName
                gamePayMode = payMode
                this.gameId = gameId
                this.channelId = channelId
            }

            Logger.info(TAG, "SetRoom:$req")
            val result = SetRoomRequest(req).awaitResponse()
            // A null data payload counts as failure and goes to the run block.
            result.getData()?.apply {
                Logger.info(TAG, "SetRoom success $this")

                // Report the selected mode only when the room had no pay mode yet
                if (ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.getPayMode() == 0) {
                    // Mode 2 reports the group event, and any other mode reports the host event.
                    if (payMode == 2) {
                        ServiceManager.getService(ReportHub::class.java).report(ROOM_SETTING_MODE_SELECTED_GROUP)
                    } else {
                        ServiceManager.getService(ReportHub::class.java).report(ROOM_SETTING_MODE_SELECTED_HOST)
                    }
                }
                // This must follow the check above, which reads the old mode; if it ran first, a
                // nonzero payMode would stop the report.
                ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.setPayMode(payMode)

                onSaveResult(isNeedBuy)
                // isNeedBuy and goodsId are read from the response data, and the jump needs both
                // the flag and a positive goods id.
                if (isNeedBuy && goodsId > 0) {
                    Logger.info(TAG, "SetRoom success, jumpGameMallDetailPage")
                    ServiceManager.getService(GameMallService::class.java)
                        .jumpGameMallDetailPage(
                            goodsId,
                            "RoomSetting",
                            "room",
                        )
                }
            } ?: run {
                Logger.error(TAG, "SetRoom error=${result.getError()}")
                ErrorUtils.showError(result.getError())
            }
        }
    }

    fun onSaveResult(isNeedBuy: Boolean)

    companion object {
        const val TAG = "IRoomSettingDialog"

        private const val ROOM_SETTING_MODE_SELECTED_HOST = "room_setting_mode_selected_host"
        private const val ROOM_SETTING_MODE_SELECTED_GROUP = "room_setting_mode_selected_group"
    }
}
