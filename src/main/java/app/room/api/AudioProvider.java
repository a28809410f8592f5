package app.room.api;

/**
 * The room's audio controller as the room service hands it out.
 */
public interface AudioProvider {
}
