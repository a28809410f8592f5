/*
 * Callback interface for room control changes: seating, chair status, leaving, kicks, microphone
 * status, remaining time, visibility and locking.
 */
package app.room.model;

public interface RoomControlListener {
    void onPlayerSeated(long playerID, int pos);
    void onChairStatusChanged(int pos, int status);
    void onPlayerLeft(long playerID);
    void onPlayerKicked(long playerID, int pos);
    void onMicStatusChanged(int pos, boolean status);
    void onTimeRemaining(long remainingTime, int chairId, long curTime);
    void onVisibilityChanged(boolean isReady, long messageType);
    void onLockChanged(boolean locked);
}
