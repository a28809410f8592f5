/*
 * Pairs a live-room control change notification with the controller maps, keyed by integer, from
 * after and before the change. The maps are kept by reference as passed, so changes the sender
 * makes later show through this event. getControllers may return null. The old map has no getter
 * and is read through its public field.
 */
package app.room.model;

import androidx.annotation.Nullable;

import java.util.Map;

import pelbevio.nano.RoomExt.Controller;
import pelbevio.nano.RoomExt.LiveRoomControlChangeNotify;
import pelbevio.nano.RoomExt;

public class RoomControlChangeEvent {
    public RoomExt.LiveRoomControlChangeNotify notify;
    public Map<Integer, RoomExt.Controller> controllers;
    public Map<Integer, RoomExt.Controller> oldControllers;

    public RoomControlChangeEvent(RoomExt.LiveRoomControlChangeNotify notify, Map<Integer, RoomExt.Controller> controllers, Map<Integer, RoomExt.Controller> oldControllers) {
        this.notify = notify;
        this.controllers = controllers;
        this.oldControllers = oldControllers;
    }

    public RoomExt.LiveRoomControlChangeNotify getNotify() {
        return this.notify;
    }

    @Nullable
    public Map<Integer, RoomExt.Controller> getControllers() {
        return this.controllers;
    }
}
