package com.talmero.room.api.session;

import pelbevio.nano.RoomExt;

/**
 * The room owner as the enter response gives it (id, name, icon).
 */
public class RoomOwnerInfo {
    public long id;
    public String name = "";
    public String icon = "";

    public void update(RoomExt.ScenePlayer player) {
        this.id = player.id;
        this.name = player.name;
        this.icon = player.icon;
    }

    /** Whether userId is this room's owner. */
    public boolean isOwner(long userId) {
        return id == userId;
    }

    public long getUid() {
        return getId();
    }

    public long getUserId() {
        return getId();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public void reset() {
        id = 0;
        name = "";
        icon = "";
    }
}
