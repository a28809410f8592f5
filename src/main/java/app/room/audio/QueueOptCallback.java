/*
 * Handles the reply to a queue operation. It posts a BooleanStatusEvent on success and a
 * NoticeEvent carrying the error message on failure.
 */
package app.room.audio;

import app.config3.AppLogger;
import app.room.model.BooleanStatusEvent;
import app.room.model.NoticeEvent;
import app.rpc.RoomRequest2;
import com.dalvenix.core.data.exception.DataException;
import log.Logger;
import pelbevio.nano.RoomExt.ChairQueueOptReq;
import pelbevio.nano.RoomExt.ChairQueueOptRes;
import pelbevio.nano.RoomExt;

public class QueueOptCallback extends RoomRequest2.OptChairQueueRequest {
    public final ChairQueueOptTask task;

    public QueueOptCallback(ChairQueueOptTask task, RoomExt.ChairQueueOptReq data) {
        super(data);
        this.task = task;
    }

    @Override
    public void onSuccess(RoomExt.ChairQueueOptRes response, boolean fromCache) {
        super.onSuccess(response, fromCache);
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", " optChairQueue  success code: %d",
                new Object[]{0}, 359, "_ChairCtrl.java");
        // The flag is true when the operation targeted another user. For example, a targetId equal
        // to the user's own id gives false. The session is read again at reply time.
        AppLogger.postCallback(new BooleanStatusEvent(task.targetId != ChairCtrl.getSession(this.task.chairCtrl).getMyRoomerInfo().getUserId(), 0));
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        AppLogger.postCallback(new NoticeEvent(error.getMessage()));
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", " optChairQueue -- code: %d,  errorInfo: %s",
                new Object[]{error.getCode(), error.getMessage()}, 367, "_ChairCtrl.java");
    }
}
