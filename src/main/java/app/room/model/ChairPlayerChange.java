/*
 * Describes a player sitting on or leaving a chair, holding the chair id, the player message and a
 * fallback id. getPlayerId returns the player's own id when a player is present and the fallback
 * id otherwise, so the event still names a player without a player message.
 */
package app.room.model;

import pelbevio.nano.RoomExt.ScenePlayer;
import pelbevio.nano.RoomExt;

public class ChairPlayerChange {
    public int chairId;
    public RoomExt.ScenePlayer player;
    public boolean isSitChair;
    public long fallbackId;

    public ChairPlayerChange(int chairId, boolean isSitChair, RoomExt.ScenePlayer player, long fallbackId) {
        this.fallbackId = fallbackId;
        this.chairId = chairId;
        this.isSitChair = isSitChair;
        this.player = player;
    }

    public int getChairId() {
        return this.chairId;
    }

    public RoomExt.ScenePlayer getPlayer() {
        return this.player;
    }

    public long getPlayerId() {
        if (this.player == null) {
            return this.fallbackId;
        }
        return this.player.id;
    }

    public boolean isSitChair() {
        return this.isSitChair;
    }

    @Override
    public String toString() {
        // fallbackId is not printed, so a change with a null player shows only mPlayer=null.
        return "ChairPlayerChange{mChairId=" + this.chairId + ", mIsSitChair=" + this.isSitChair + ", mPlayer=" + this.player + '}';
    }
}
