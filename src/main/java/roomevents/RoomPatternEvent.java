package roomevents;

/** The room's pattern changed (or was set on enter). */
public class RoomPatternEvent {
    private final int pattern;

    public RoomPatternEvent(int pattern) {
        this.pattern = pattern;
    }

    public int getPattern() {
        return pattern;
    }
}
