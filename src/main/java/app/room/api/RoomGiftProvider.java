package app.room.api;

/**
 * The room's gift controller as the room service hands it out.
 */
public interface RoomGiftProvider {
}
