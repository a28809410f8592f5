/*
 * Keeps the room's admins in a copy-on-write list matched by player id, so readers can iterate
 * while broadcasts change it; reset clears it.
 */
package com.talmero.room.api.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pelbevio.nano.RoomExt;

/**
 * Room settings kept for the session: the admins set by the admin broadcasts.
 */
public class SettingInfo {
    private final List<RoomExt.ScenePlayer> admins = new CopyOnWriteArrayList<>();

    public boolean containsAdmin(RoomExt.ScenePlayer player) {
        for (RoomExt.ScenePlayer admin : admins) {
            if (admin.id == player.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends without an id check, so adding the same player twice keeps two entries;
     * containsAdmin tests by id.
     */
    public void addAdmin(RoomExt.ScenePlayer player) {
        admins.add(player);
    }

    /**
     * The loop walks a snapshot of the list, so removing inside it is allowed and every entry with
     * that id goes.
     */
    public void removeAdmin(long playerId) {
        for (RoomExt.ScenePlayer admin : admins) {
            if (admin.id == playerId) {
                admins.remove(admin);
            }
        }
    }

    public List<RoomExt.ScenePlayer> getAdmins() {
        return admins;
    }

    public void reset() {
        admins.clear();
    }
}
