package audioapi;

/** Listener the room's audio ctrl keeps for its audio state (set through setListener). */
public interface AudioStateListener {
}
