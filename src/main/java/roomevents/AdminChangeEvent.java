package roomevents;

/** A room admin was set or removed: the player and their new admin type. */
public class AdminChangeEvent {
    private final int adminType;
    private final long playerId;

    public AdminChangeEvent(int adminType, long playerId) {
        this.adminType = adminType;
        this.playerId = playerId;
    }

    public int getAdminType() {
        return adminType;
    }

    public long getPlayerId() {
        return playerId;
    }
}
