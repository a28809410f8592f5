/*
 * Carries the server's player-enter broadcast to subscribers; getBroadcast returns the object
 * given to the constructor.
 */
package roomevents;

import pelbevio.nano.RoomExt;

/** A player entered the room. */
public class PlayerEnterEvent {
    private final RoomExt.BroadcastPlayerEnter broadcast;

    public PlayerEnterEvent(RoomExt.BroadcastPlayerEnter broadcast) {
        this.broadcast = broadcast;
    }

    public RoomExt.BroadcastPlayerEnter getBroadcast() {
        return broadcast;
    }
}
