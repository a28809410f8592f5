package roomevents;

/** A user in the room changed their name. */
public class UserNameChangeEvent {
    private final long userId;
    private final String name;

    public UserNameChangeEvent(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
