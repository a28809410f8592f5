/*
 * Runnable posted from onVisibilityChanged that sends one chair queue operation, join or leave,
 * either for the current user or for another user.
 */
package app.room.audio;

import log.Logger;
import pelbevio.nano.RoomExt.ChairQueueOptReq;
import pelbevio.nano.RoomExt;

public class ChairQueueOptTask implements Runnable {
    public final long targetId;
    public final ChairCtrl chairCtrl;
    public final boolean isJoin;

    /**
     * queueKey is stored as targetId and is later compared with the current user's id.
     */
    public ChairQueueOptTask(ChairCtrl chairCtrl, boolean isJoin, long queueKey) {
        this.isJoin = isJoin;
        this.targetId = queueKey;
        this.chairCtrl = chairCtrl;
    }

    @Override
    public void run() {
        RoomExt.ChairQueueOptReq reqData = new RoomExt.ChairQueueOptReq();
        // isJoin true sends type 0 and false sends type 1.
        reqData.type = !this.isJoin ? 1 : 0;
        // targetId is set on the request only when it differs from the current user's id. For the
        // user's own id, this code leaves the field unset.
        if (this.targetId != ChairCtrl.getSession(this.chairCtrl).getMyRoomerInfo().getUserId()) {
            reqData.targetId = this.targetId;
        }
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", " optChairQueue isJoin: %b ,targetId: %d",
                new Object[]{this.isJoin, this.targetId}, 354, "_ChairCtrl.java");
        new QueueOptCallback(this, reqData).execute();
    }
}
