/*
 * Tracks a room's players through a PlayerList: it adds them, removes and looks them up by id, and
 * updates a player's admin type. initLastPlayers adds every player of an array and accepts a null
 * array as adding nothing.
 */
package app.room.model;

import log.Logger;

import pelbevio.nano.RoomExt.ScenePlayer;
import pelbevio.nano.RoomExt;

public class UserListInfo {

    public PlayerList playerList = new PlayerList();

    public void addPlayer(RoomExt.ScenePlayer scenePlayer) {
        this.playerList.addPlayer(scenePlayer);
    }

    public void removePlayer(long playerId) {
        // Confirms a player with this id is present before asking the list to remove by id, so an
        // unknown id never reaches removePlayer. The size is read once, before the loop.
        int size = this.playerList.size();
        for (int i = 0; i < size; i++) {
            if (this.playerList.get(i).id == playerId) {
                this.playerList.removePlayer(playerId);
                return;
            }
        }
    }

    public RoomExt.ScenePlayer getPlayer(long playerId) {
        return this.playerList.findPlayer(playerId);
    }

    public void initLastPlayers(RoomExt.ScenePlayer[] players) {
        // A null array is logged with size 0 before the early return, so it is recorded but adds
        // no players.
        Logger.info("UserListInfo", "initLastPlayers size=%d", new Object[]{Integer.valueOf(players == null ? 0 : players.length)}, 24, "_UserListInfo.java");
        if (players == null) {
            return;
        }
        for (RoomExt.ScenePlayer player : players) {
            addPlayer(player);
        }
    }

    public void setAdminType(long playerId, int type) {
        RoomExt.ScenePlayer player = getPlayer(playerId);
        // An id with no matching player is ignored without any error.
        if (player != null) {
            player.adminType = type;
        }
    }
}
