/*
 * Mutable value object: every field is public, and the getters and setters read and write those
 * same fields, so a caller may use either. Strings start empty rather than null. RoomSession keeps
 * its last ticket across reset and answers isRejoin from it.
 */
package com.talmero.room.api.session;

/**
 * What a room enter asks for: the room, where the enter comes from, and how to enter (rejoin,
 * auto sit, open the room screen or not). Filled by the enter callers, read by the enter steps
 * and the enter request.
 */
public class RoomTicket {
    public long roomId;
    public int roomKind;
    public long gameId;
    public int enterFrom;
    public String password = "";
    public boolean isRejoin;
    public boolean isRoomChanged;
    /**
     * followId, followName, followType, preRoomId, autoSit, gameTicket, isException and
     * bindPhoneType have getters only; they are set through the fields.
     */
    public long followId;
    public String followName = "";
    public int followType;
    public int communityId;
    public long preRoomId;
    public boolean enterMyRoom;
    public boolean autoSit;
    /**
     * True by default, so a bare ticket opens the room screen; an enter that should not show it
     * must set this false.
     */
    public boolean openRoomActivity = true;
    public String gameTicket = "";
    public boolean isException;
    public int bindPhoneType;

    public RoomTicket() {
    }

    /**
     * Only the room id is set; everything else keeps the defaults above.
     */
    public RoomTicket(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRoomKind() {
        return roomKind;
    }

    public void setRoomKind(int roomKind) {
        this.roomKind = roomKind;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getEnterFrom() {
        return enterFrom;
    }

    public void setEnterFrom(int enterFrom) {
        this.enterFrom = enterFrom;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRejoin() {
        return isRejoin;
    }

    public void setIsRejoin(boolean rejoin) {
        this.isRejoin = rejoin;
    }

    public boolean isRoomChanged() {
        return isRoomChanged;
    }

    public void setRoomChanged(boolean roomChanged) {
        this.isRoomChanged = roomChanged;
    }

    public long getFollowId() {
        return followId;
    }

    public String getFollowName() {
        return followName;
    }

    public int getFollowType() {
        return followType;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public long getPreRoomId() {
        return preRoomId;
    }

    public boolean isEnterMyRoom() {
        return enterMyRoom;
    }

    public void setEnterMyRoom(boolean enterMyRoom) {
        this.enterMyRoom = enterMyRoom;
    }

    public boolean isAutoSit() {
        return autoSit;
    }

    public boolean isOpenRoomActivity() {
        return openRoomActivity;
    }

    public String getGameTicket() {
        return gameTicket;
    }

    public boolean isException() {
        return isException;
    }

    public int getBindPhoneType() {
        return bindPhoneType;
    }

    @Override
    public String toString() {
        // Prints the routing fields only; password, gameTicket and the follow fields stay out of
        // the text.
        return "RoomTicket{roomId=" + roomId + ", roomKind=" + roomKind + ", gameId=" + gameId
                + ", enterFrom=" + enterFrom + ", isRejoin=" + isRejoin + ", communityId=" + communityId
                + ", enterMyRoom=" + enterMyRoom + ", autoSit=" + autoSit + "}";
    }
}
