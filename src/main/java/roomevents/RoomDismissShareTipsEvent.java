package roomevents;

/** Asks the room's share button to close its share tips. */
public class RoomDismissShareTipsEvent {
}
