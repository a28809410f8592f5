package com.talmero.pcgo.im.api.bean;

import pelbevio.nano.FriendExt;

/** A row of the friend, follow and fans lists. */
public class FriendItem extends FriendBean {
    private boolean online;
    private boolean newFans;

    public FriendItem() {
    }

    public FriendItem(FriendExt.Friender friender) {
        this.id = friender.id;
        this.createDate = friender.created;
    }

    public FriendItem(FriendExt.SimpleFriend simpleFriend) {
        this.id = simpleFriend.id;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /** Followed the user after the fans list was last read. */
    public boolean isNewFans() {
        return newFans;
    }

    public void setNewFans(boolean newFans) {
        this.newFans = newFans;
    }
}
