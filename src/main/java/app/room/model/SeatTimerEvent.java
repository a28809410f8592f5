/*
 * Carries a player's id and name together with an expiry time as one event.
 */
package app.room.model;

public class SeatTimerEvent {
    public long expireTime;
    public long playerId;
    public String playerName;

    public SeatTimerEvent(long playerId, String playerName, long expireTime) {
        this.playerId = playerId;
        this.playerName = playerName;
        this.expireTime = expireTime;
    }
}
