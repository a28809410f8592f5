/*
 * Carries a result code together with the RoomExt.LeaveRoomRes response for leaving a room, as one
 * event.
 */
package app.room.model;

import pelbevio.nano.RoomExt.LeaveRoomRes;
import pelbevio.nano.RoomExt;

public class RoomLeaveEvent {
    public int code;
    public RoomExt.LeaveRoomRes res;

    public RoomExt.LeaveRoomRes getLeaveRoomRes() {
        return this.res;
    }

    public RoomLeaveEvent(int code, RoomExt.LeaveRoomRes leaveRoomRes) {
        this.code = code;
        this.res = leaveRoomRes;
    }
}
