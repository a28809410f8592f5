package com.talmero.room.service.room.basicmgr;

/**
 * The room's broadcast component: takes part in the room lifecycle with the other components and
 * passes room broadcasts on to the room's talk controller.
 */
public class RoomBroadcastCtrl extends RoomComponent {

    public final RoomStateHolder talkCtrl;

    public RoomBroadcastCtrl(RoomStateHolder talkCtrl) {
        this.talkCtrl = talkCtrl;
    }
}
