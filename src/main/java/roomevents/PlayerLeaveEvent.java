package roomevents;

/** A player left the room; viewerNum is the room's viewer count after it. */
public class PlayerLeaveEvent {
    private final long playerId;
    private final String name;
    private final int viewerNum;

    public PlayerLeaveEvent(long playerId, String name, int viewerNum) {
        this.playerId = playerId;
        this.name = name;
        this.viewerNum = viewerNum;
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    public int getViewNum() {
        return viewerNum;
    }
}
