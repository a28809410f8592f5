package roomevents;

/** The room's player list was filled from the enter answer. */
public class PlayerListInitEvent {
}
