package roomevent;

import callback.ResultCallback;
import pelbevio.nano.RoomExt;

/**
 * Room state checks (RoomStateCtrl): the game node, the live room status, the live game, and the
 * answer to the user's own sit request.
 */
public interface IRoomStateCtrl {
    void checkGameNode(ResultCallback<Boolean> callback);

    void queryLiveRoomStatus(long roomId, ResultCallback<RoomExt.LiveRoomExtendData> callback);

    void checkLiveGame(long gameId);

    void onSelfSitChairResponse(RoomExt.ChairSitRes response);
}
