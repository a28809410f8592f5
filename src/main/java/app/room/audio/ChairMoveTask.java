/*
 * Runnable posted from onChairStatusChanged that sends a request to move from one chair to
 * another. MoveChairCallback uses the stored IDs to update chairManager.
 */
package app.room.audio;

import log.Logger;
import pelbevio.nano.RoomExt.ChairMoveReq;
import pelbevio.nano.RoomExt;

public class ChairMoveTask implements Runnable {
    public final int fromChairId;
    public final int toChairId;
    public final ChairCtrl chairCtrl;

    public ChairMoveTask(ChairCtrl chairCtrl, int fromChairId, int toChairId) {
        this.fromChairId = fromChairId;
        this.toChairId = toChairId;
        this.chairCtrl = chairCtrl;
    }

    @Override
    public void run() {
        RoomExt.ChairMoveReq reqData = new RoomExt.ChairMoveReq();
        reqData.fromChairId = this.fromChairId;
        reqData.toChairId = this.toChairId;
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "moveChair fromChairid: %d  toChairId: %d ",
                new Object[]{this.fromChairId, this.toChairId}, 171, "_ChairCtrl.java");
        new MoveChairCallback(this, reqData).execute();
    }
}
