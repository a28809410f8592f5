package com.talmero.room.api.session;

import app.room.model.ChairsInfo;
import app.room.model.UserListInfo;
import app.room2.RoomBaseInfo;
import app.room2.RoomMessageBuffer;
import app.room2.RoomerInfo;
import pelbevio.nano.RoomExt;

/**
 * State of the room the user is in: base info, own roomer info, chairs, owner, settings, players,
 * talk buffer and the ticket of the last enter. The room service holds one; reset on leave.
 */
public class RoomSession {
    private RoomBaseInfo roomBaseInfo = new RoomBaseInfo();
    private RoomerInfo myRoomerInfo = new RoomerInfo();
    private ChairsInfo chairsInfo = new ChairsInfo();
    private final RoomOwnerInfo roomOwnerInfo = new RoomOwnerInfo();
    private final SettingInfo settingInfo = new SettingInfo();
    private UserListInfo userListInfo = new UserListInfo();
    private RoomMessageBuffer talkInfo = new RoomMessageBuffer();
    private RoomTicket roomTicket = new RoomTicket();
    private volatile boolean isEnterRoom;
    private volatile long lostConnectTime;

    public RoomBaseInfo getRoomBaseInfo() {
        return roomBaseInfo;
    }

    public RoomerInfo getMyRoomerInfo() {
        return myRoomerInfo;
    }

    public ChairsInfo getChairsInfo() {
        return chairsInfo;
    }

    public RoomOwnerInfo getRoomOwnerInfo() {
        return roomOwnerInfo;
    }

    public void setRoomOwnerInfo(RoomExt.ScenePlayer player) {
        roomOwnerInfo.update(player);
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    public UserListInfo getUserListInfo() {
        return userListInfo;
    }

    public RoomMessageBuffer getTalkInfo() {
        return talkInfo;
    }

    public RoomTicket getRoomTicket() {
        return roomTicket;
    }

    public void setRoomTicket(RoomTicket ticket) {
        this.roomTicket = ticket;
    }

    public boolean isEnterRoom() {
        return isEnterRoom;
    }

    public void setIsEnterRoom(boolean enterRoom) {
        this.isEnterRoom = enterRoom;
    }

    public boolean isRejoin() {
        return roomTicket.isRejoin();
    }

    /** The user owns the room he is in. */
    public boolean isSelfRoom() {
        return myRoomerInfo.isRoomOwner();
    }

    /** Marks now as the moment the long link to the room was lost. */
    public void resetLostConnectTime() {
        lostConnectTime = System.currentTimeMillis();
    }

    /** When the long link was last lost while in the room (0 if never). */
    public long getLostConnectTime() {
        return lostConnectTime;
    }

    /** Whether the long link was lost while in the room (a join error 20000 then closes the room). */
    public boolean checkLongLostConnect() {
        return lostConnectTime > 0;
    }

    public void reset() {
        roomBaseInfo = new RoomBaseInfo();
        myRoomerInfo = new RoomerInfo();
        chairsInfo = new ChairsInfo();
        roomOwnerInfo.reset();
        settingInfo.reset();
        userListInfo = new UserListInfo();
        talkInfo = new RoomMessageBuffer();
        // The ticket stays: the rejoin 5 s after a room-close push enters it again (RoomBasicMgr),
        // and the next enter replaces it.
        isEnterRoom = false;
        lostConnectTime = 0;
    }
}
