/*
 * Wraps one RoomExt.BroadcastPlayerEnter message so it travels as a single event.
 */
package app.room.model;

import pelbevio.nano.RoomExt;

public class BroadcastPlayerEnter {
    public RoomExt.BroadcastPlayerEnter enterInfo;

    public BroadcastPlayerEnter(RoomExt.BroadcastPlayerEnter enterInfo) {
        this.enterInfo = enterInfo;
    }
}
