/*
 * Handles the reply to a move request. On success, chairManager records the move if one exists,
 * and a LeaveEvent(0) is posted. On failure, a RoomKickEvent with the error code is posted.
 */
package app.room.audio;

import app.config3.AppLogger;
import app.room.model.LeaveEvent;
import app.room.model.RoomKickEvent;
import app.rpc.RoomRequest2;
import com.dalvenix.core.data.exception.DataException;
import log.Logger;
import pelbevio.nano.RoomExt.ChairMoveReq;
import pelbevio.nano.RoomExt.ChairMoveRes;
import pelbevio.nano.RoomExt;

public class MoveChairCallback extends RoomRequest2.MoveChairRequest {
    public final ChairMoveTask task;

    public MoveChairCallback(ChairMoveTask task, RoomExt.ChairMoveReq reqData) {
        super(reqData);
        this.task = task;
    }

    @Override
    public void onSuccess(RoomExt.ChairMoveRes response, boolean fromCache) {
        super.onSuccess(response, fromCache);
        // Skips the manager when no room has been entered yet, but the event is still posted.
        if (ChairCtrl.getChairManager(task.chairCtrl) != null) {
            ChairCtrl.getChairManager(task.chairCtrl).onChairMoved(task.fromChairId, task.toChairId);
        }
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "moveChair success code: %d",
                new Object[]{0}, 179, "_ChairCtrl.java");
        AppLogger.postCallback(new LeaveEvent(0));
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        AppLogger.postCallback(new RoomKickEvent(error.getCode()));
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "moveChair --error: %s",
                new Object[]{error.toString()}, 187, "_ChairCtrl.java");
    }
}
