/*
 * Carries the integer id of a kicked player as an event.
 */
package app.room.model;

public class RoomKickEvent {
    public int playerId;
    public RoomKickEvent(int playerId) {
        this.playerId = playerId;
    }
}
