package app.room.api;

/**
 * Posted when the leave request failed.
 */
public class RoomLeaveFailEvent {
    public final long code;

    public RoomLeaveFailEvent(long code) {
        this.code = code;
    }
}
