/*
 * Runnable that ChairCtrl posts, possibly delayed, to send one sit request for a player and a
 * chair. It keeps the controller and both IDs so SitChairCallback can report the result to that
 * controller's chairManager.
 */
package app.room.audio;

import log.Logger;
import pelbevio.nano.RoomExt.ChairSitReq;
import pelbevio.nano.RoomExt;

public class ChairSitTask implements Runnable {
    public final ChairCtrl chairCtrl;
    public final long playerId;
    public final int chairId;

    public ChairSitTask(ChairCtrl chairCtrl, long playerId, int chairId) {
        this.chairCtrl = chairCtrl;
        this.playerId = playerId;
        this.chairId = chairId;
    }

    @Override
    public void run() {
        RoomExt.ChairSitReq reqData = new RoomExt.ChairSitReq();
        reqData.targetId = this.playerId;
        reqData.chairId = this.chairId;
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "sitChair chairid: %d  targetId: %d ",
                new Object[]{this.chairId, this.playerId}, 93, "_ChairCtrl.java");
        new SitChairCallback(this, reqData).execute();
    }
}
