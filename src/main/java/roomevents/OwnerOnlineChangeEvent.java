package roomevents;

/** The room owner came online or went offline (read the new state from the room session). */
public class OwnerOnlineChangeEvent {
}
