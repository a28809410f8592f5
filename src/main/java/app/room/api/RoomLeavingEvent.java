package app.room.api;

/**
 * Posted when the user starts leaving the room, before the leave request is answered.
 */
public class RoomLeavingEvent {
}
