/*
 * Handles the reply to a sit request. On success it updates the room data manager, forwards an
 * occupied chair to chairManager as a broadcast, and tells chairManager the sit succeeded. On
 * failure it logs and shows the error message as a toast.
 */
package app.room.audio;

import room.RoomService2;
import app.room.seat.ChairManager;
import app.rpc.RoomRequest2;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.service.ServiceManager;
import log.Logger;
import pelbevio.nano.RoomExt.BroadcastChair;
import pelbevio.nano.RoomExt.ChairSitReq;
import pelbevio.nano.RoomExt.ChairSitRes;
import pelbevio.nano.RoomExt;

public class SitChairCallback extends RoomRequest2.SitChairRequest {
    public final ChairSitTask task;

    public SitChairCallback(ChairSitTask task, RoomExt.ChairSitReq data) {
        super(data);
        this.task = task;
    }

    @Override
    public void onSuccess(RoomExt.ChairSitRes response, boolean fromCache) {
        super.onSuccess(response, fromCache);
        Logger.infoFormat("RoomService_ChairCtrlTag_chairLog", "sitChair --success response:%s",
                new Object[]{response}, 98, "_ChairCtrl.java");
        ServiceManager.getService(RoomService2.class).getRoomBasicMgr().getRoomStateCtrl().onSelfSitChairResponse(response);
        // The key falls back to an empty string when agodaKey is absent.
        String key = response.agodaKey != null ? response.agodaKey.permissionKey : "";
        // A broadcast is built only when the response carries a chair with a player whose id is
        // positive. For example, a player id of 0 skips the broadcast, but onSitChairSucceeded
        // still runs.
        if (response.chair != null && response.chair.player != null && response.chair.player.id > 0) {
            RoomExt.BroadcastChair broadcastChair = new RoomExt.BroadcastChair();
            broadcastChair.chairId = response.chair.id;
            broadcastChair.playerId = response.chair.player.id;
            broadcastChair.chair = response.chair;
            ChairManager manager = ChairCtrl.getChairManager(this.task.chairCtrl);
            manager.onChairBroadcast(broadcastChair);
        }
        // Uses the player and chair IDs from the task, not from the response. chairManager is not
        // null-checked here.
        ChairCtrl.getChairManager(this.task.chairCtrl).onSitChairSucceeded(this.task.playerId, this.task.chairId, key);
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        Logger.errorFormat("RoomService_ChairCtrlTag_chairLog", "sitChair --error: %s",
                new Object[]{error.toString()}, 119, "_ChairCtrl.java");
        ToastUtils.showToast(error.getMessage());
    }
}
