/*
 * Records that a user in a room sat down or stood up, together with the user's nickname and a
 * visibility flag. The four-argument constructor delegates to the five-argument one with isVisible
 * set to true, so an event is visible unless the caller says otherwise.
 */
package app.room.model;

public class ChairStateChange {
    public long userId;
    public long roomId;
    public String nickname;
    public boolean isSit;
    public boolean isVisible;

    public ChairStateChange(long roomId, long userId, String nickname, boolean isSit) {
        this(roomId, userId, nickname, isSit, true);
    }

    public long getUserId() {
        return this.userId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    public ChairStateChange(long roomId, long userId, String nickname, boolean isSit, boolean isVisible) {
        this.userId = userId;
        this.roomId = roomId;
        this.nickname = nickname;
        this.isSit = isSit;
        this.isVisible = isVisible;
    }
}
