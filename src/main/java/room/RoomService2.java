package room;

import com.talmero.room.api.session.RoomSession;

import app.room.service.RoomServiceApi;

/**
 * The room service: the session of the room the user is in, and the basic manager that enters,
 * leaves and holds the room's controllers. Implemented by com.talmero.room.service.room.RoomService
 * (registered by name in RoomInit).
 */
public interface RoomService2 {
    RoomSession getRoomSession();

    RoomServiceApi getRoomBasicMgr();
}
