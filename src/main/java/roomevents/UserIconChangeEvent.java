package roomevents;

/** A user in the room changed their avatar. */
public class UserIconChangeEvent {
    private final long userId;
    private final String icon;

    public UserIconChangeEvent(long userId, String icon) {
        this.userId = userId;
        this.icon = icon;
    }

    public long getUserId() {
        return userId;
    }

    public String getIcon() {
        return icon;
    }
}
