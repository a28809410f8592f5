/*
 * Carries a single room id as an event value.
 */
package app.room.model;

public class RoomIdEvent {
    public long roomId;
    public RoomIdEvent(long roomId) {
        this.roomId = roomId;
    }
}
