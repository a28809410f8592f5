package app.room.api;

/**
 * The room's task controller as the room service hands it out.
 */
public interface RoomTaskProvider {
}
