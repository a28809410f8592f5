package roomevents;

/** Asks the room's share button to show its share tips to the owner. */
public class RoomDisplayShareTipsEvent {
}
