/*
 * Wraps one live-room control change notification in a public mutable field, readable directly or
 * through getNotify.
 */
package app.config;

import pelbevio.nano.RoomExt.LiveRoomControlChangeNotify;
import pelbevio.nano.RoomExt;

public class LiveRoomControlHolder {
    public RoomExt.LiveRoomControlChangeNotify notify;

    public LiveRoomControlHolder(RoomExt.LiveRoomControlChangeNotify notify) {
        this.notify = notify;
    }

    public RoomExt.LiveRoomControlChangeNotify getNotify() {
        return this.notify;
    }
}
