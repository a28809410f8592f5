package app.room.task;

import app.room.api.RoomTaskProvider;
import com.talmero.room.service.room.basicmgr.RoomComponent;

/**
 * The room's task component: takes part in the room lifecycle with the other components and is
 * handed out by the room service as its task controller.
 */
public class RoomTaskCtrl extends RoomComponent implements RoomTaskProvider {
}
