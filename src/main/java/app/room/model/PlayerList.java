package app.room.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pelbevio.nano.RoomExt;

/**
 * The players of a room in the order they came in (UserListInfo keeps one); the room's push
 * handlers and the views read it on different threads.
 */
public class PlayerList {
    private final List<RoomExt.ScenePlayer> players = new CopyOnWriteArrayList<>();

    public void addPlayer(RoomExt.ScenePlayer player) {
        players.add(player);
    }

    public int size() {
        return players.size();
    }

    public RoomExt.ScenePlayer get(int index) {
        return players.get(index);
    }

    public RoomExt.ScenePlayer findPlayer(long playerId) {
        for (RoomExt.ScenePlayer player : players) {
            if (player.id == playerId) {
                return player;
            }
        }
        return null;
    }

    public void removePlayer(long playerId) {
        RoomExt.ScenePlayer player = findPlayer(playerId);
        if (player != null) {
            players.remove(player);
        }
    }
}
