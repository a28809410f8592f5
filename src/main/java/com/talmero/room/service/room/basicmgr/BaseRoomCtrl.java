package com.talmero.room.service.room.basicmgr;

import com.talmero.room.api.session.RoomSession;

/**
 * Base of the room basic manager's controllers: a room component that keeps the session it is
 * bound to as mRoomSession.
 */
public abstract class BaseRoomCtrl extends RoomComponent {
    protected RoomSession mRoomSession;

    @Override
    public void setRoomSession(RoomSession roomSession) {
        super.setRoomSession(roomSession);
        this.mRoomSession = roomSession;
    }
}
