/*
 * Runnable posted from onPlayerSeated that sends one leave request for a player and a chair.
 * LeaveChairCallback reads the stored controller and IDs back to report the result.
 */
package app.room.audio;

import log.Logger;
import pelbevio.nano.RoomExt.ChairLeaveReq;
import pelbevio.nano.RoomExt;

public class ChairLeaveTask implements Runnable {
    public final ChairCtrl chairCtrl;
    public final long playerId;
    public final int chairId;

    public ChairLeaveTask(ChairCtrl chairCtrl, long playerId, int chairId) {
        this.chairCtrl = chairCtrl;
        this.playerId = playerId;
        this.chairId = chairId;
    }

    @Override
    public void run() {
        RoomExt.ChairLeaveReq reqData = new RoomExt.ChairLeaveReq();
        reqData.targetId = playerId;
        reqData.chairId = chairId;
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "leaveChair chairid: %d  targetId: %d ",
                new Object[]{chairId, playerId}, 136, "_ChairCtrl.java");
        new LeaveChairCallback(this, reqData).execute();
    }
}
