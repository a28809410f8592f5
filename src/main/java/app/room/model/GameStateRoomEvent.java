/*
 * Marker event with no fields; only its type carries meaning.
 */
package app.room.model;

public class GameStateRoomEvent {
    public GameStateRoomEvent() {
    }
}
