package roomsetting;

/** Result of a room-settings save: whether it succeeded and the room pattern it set. */
public class RoomSettingEvent {
    private final boolean success;
    private final int roomPattern;

    public RoomSettingEvent(boolean success, int roomPattern) {
        this.success = success;
        this.roomPattern = roomPattern;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRoomPattern() {
        return roomPattern;
    }
}
