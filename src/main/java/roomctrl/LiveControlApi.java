package roomctrl;

import app.room2.RequestStatusTimeInfo;
import callback.ResultCallback;
import pelbevio.nano.RoomExt;

/**
 * Control of the live game (RoomLiveControlController): ask for control, give it back, and the
 * times of the pending requests.
 */
public interface LiveControlApi {
    void sendLiveControlApply(ResultCallback<RoomExt.SendControlRequestRsp> callback);

    void returnLiveControl();

    RequestStatusTimeInfo getControlHelper();
}
