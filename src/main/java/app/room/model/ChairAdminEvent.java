/*
 * Wraps one RoomExt.BroadcastChairAdminOpt message so it can be passed as a single event object.
 */
package app.room.model;

import pelbevio.nano.RoomExt.BroadcastChairAdminOpt;
import pelbevio.nano.RoomExt;

public class ChairAdminEvent {
    public RoomExt.BroadcastChairAdminOpt opt;

    public ChairAdminEvent(RoomExt.BroadcastChairAdminOpt broadcastChairAdminOpt) {
        this.opt = broadcastChairAdminOpt;
    }

    public RoomExt.BroadcastChairAdminOpt getOpt() {
        return this.opt;
    }

    /** The same broadcast, under the name the room module service reads it. */
    public RoomExt.BroadcastChairAdminOpt getAdminOpt() {
        return this.opt;
    }
}
