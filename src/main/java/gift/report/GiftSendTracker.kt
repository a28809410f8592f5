/*
 * Sends analytics events for gift sending through the ReportHub service, building each event as a
 * ReportParams whose values are all strings. reportSendGifts reads the sender id from the user
 * session and the room owner id from the room session once, then emits one dy_panel_send_gift
 * event per recipient. reportRoomSendGift emits a single dy_room_send_gift event that carries only
 * the owner id it is given.
 */
package gift.report

import app.report.ReportHub
import app.report.ReportParams
import room.RoomService2
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager

/**
 * 礼物发送上报
 *   - reportSendGifts         : 送礼上报
 *   - reportRoomSendGift      : 房间送礼上报
 */
object GiftSendTracker {

    /**
     * 送礼上报 —— 对每位赠送的目标用户各上报一次:
     *   dy_panel_send_gift : from_id / to_id / gift_id / count / room_owner_id
     */
    /** The same as reportSendGifts (the gift service's name). */
    fun track(giftId: Long, amount: Int, idList: List<Long>) = reportSendGifts(giftId, amount, idList)

    fun reportSendGifts(giftId: Long, amount: Int, idList: List<Long>) {
        // An empty recipient list sends nothing and skips both session lookups.
        if (idList.isNullOrEmpty()) return
        val fromId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val roomOwnerId = ServiceManager.getService(RoomService2::class.java).roomSession.roomOwnerInfo.getId()
        // With idList [11, 12] and amount 3, two events go out that differ only in to_id.
        for (toId in idList) {
            ServiceManager.getService(ReportHub::class.java).reportEntry(
                ReportParams("dy_panel_send_gift").apply {
                    putParam("from_id", fromId.toString())
                    putParam("to_id", toId.toString())
                    putParam("gift_id", giftId.toString())
                    putParam("count", "$amount")
                    putParam("room_owner_id", roomOwnerId.toString())
                }
            )
        }
    }

    /**
     * 房间送礼上报: dy_room_send_gift / user_id(房主)
     */
    fun reportRoomSendGift(roomOwnerId: Long) {
        ServiceManager.getService(ReportHub::class.java).reportEntry(
            ReportParams("dy_room_send_gift").apply {
                putParam("user_id", roomOwnerId.toString())
            }
        )
    }
}
