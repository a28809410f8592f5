package app.room.model;

/**
 * Posted when the server closes the room the user is in.
 */
public class RoomCloseEvent {
    public final long roomId;

    public RoomCloseEvent(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "RoomCloseEvent{roomId=" + roomId + "}";
    }
}
