/*
 * Pairs a chair id with a player id as one event.
 */
package app.room.model;

public class SeatPlayerEvent {
    public int chairId;
    public long playerId;
    public SeatPlayerEvent(int chairId, long playerId) {
        this.chairId = chairId;
        this.playerId = playerId;
    }
}
