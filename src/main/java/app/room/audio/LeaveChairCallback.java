/*
 * Handles the reply to a leave request. It passes the player, the chair and any permission key to
 * chairManager, then posts OnLeaveChairResponse with 0 on success or with the error code on
 * failure.
 */
package app.room.audio;

import app.config3.AppLogger;
import app.room.model.OnLeaveChairResponse;
import app.rpc.RoomRequest2;
import com.dalvenix.core.data.exception.DataException;
import log.Logger;
import pelbevio.nano.RoomExt.ChairLeaveReq;
import pelbevio.nano.RoomExt.ChairLeaveRes;
import pelbevio.nano.RoomExt;

public class LeaveChairCallback extends RoomRequest2.LeaveChairRequest {
    public final ChairLeaveTask task;

    public LeaveChairCallback(ChairLeaveTask task, RoomExt.ChairLeaveReq reqData) {
        super(reqData);
        this.task = task;
    }

    @Override
    public void onSuccess(RoomExt.ChairLeaveRes response, boolean fromCache) {
        super.onSuccess(response, fromCache);
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "leaveChair success code: %d",
                new Object[]{0}, 142, "_ChairCtrl.java");
        // Without agodaKey, the manager receives an empty key. The response event is posted only
        // after the manager call.
        if (response.agodaKey != null) {
            ChairCtrl.getChairManager(task.chairCtrl).onLeaveChairSucceeded(task.playerId, task.chairId,
                    response.agodaKey.permissionKey);
        } else {
            ChairCtrl.getChairManager(task.chairCtrl).onLeaveChairSucceeded(task.playerId, task.chairId, "");
        }
        AppLogger.postCallback(new OnLeaveChairResponse(0));
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        AppLogger.postCallback(new OnLeaveChairResponse(error.getCode()));
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "leaveChair --error: %s",
                new Object[]{error.toString()}, 155, "_ChairCtrl.java");
    }
}
