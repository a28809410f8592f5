package game.motion;

/**
 * The playback clock that the motions are laid out against, in milliseconds.
 */
public final class PlayClock {
    /** Current playback time; the player advances it each frame. */
    public static long time;

    private PlayClock() {
    }
}
