package event;

/**
 * Posted when the room's info in the session was updated.
 */
public class RoomInfoUpdateEvent {
}
