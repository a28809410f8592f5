package com.talmero.room.service.room.basicmgr;

import app.room.api.RoomGiftProvider;

/**
 * The room's gift component: takes part in the room lifecycle with the other components and is
 * handed out by the room service as its gift controller.
 */
public class RoomGiftCtrl extends RoomComponent implements RoomGiftProvider {
}
