/*
 * Wraps one RoomExt.Chair message so it can be passed as an event.
 */
package app.room.model;

import pelbevio.nano.RoomExt.Chair;
import pelbevio.nano.RoomExt;

public class ChairEvent {

    public RoomExt.Chair chair;

    public ChairEvent(RoomExt.Chair chair) {
        this.chair = chair;
    }

    public RoomExt.Chair getChair() {
        return this.chair;
    }
}
