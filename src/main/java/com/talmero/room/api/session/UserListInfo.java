package com.talmero.room.api.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pelbevio.nano.RoomExt;

/**
 * The players in the room, as the enter response lists them and the enter/leave broadcasts change
 * them.
 */
public class UserListInfo {
    private final List<RoomExt.ScenePlayer> players = new CopyOnWriteArrayList<>();

    public void setPlayerList(RoomExt.ScenePlayer[] list) {
        players.clear();
        if (list != null) {
            for (RoomExt.ScenePlayer player : list) {
                if (player != null) {
                    players.add(player);
                }
            }
        }
    }

    public List<RoomExt.ScenePlayer> getPlayerList() {
        return players;
    }

    public RoomExt.ScenePlayer getPlayer(long playerId) {
        for (RoomExt.ScenePlayer player : players) {
            if (player.id == playerId) {
                return player;
            }
        }
        return null;
    }

    public void addPlayer(RoomExt.ScenePlayer player) {
        players.add(player);
    }

    public void removePlayer(long playerId) {
        RoomExt.ScenePlayer player = getPlayer(playerId);
        if (player != null) {
            players.remove(player);
        }
    }

    public void updateAdminType(long playerId, int adminType) {
        RoomExt.ScenePlayer player = getPlayer(playerId);
        if (player != null) {
            player.adminType = adminType;
        }
    }

    public void reset() {
        players.clear();
    }
}
