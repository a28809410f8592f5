package game.session;

/** The game-entry state machine as the game manager hands it out. */
public interface EnterStateCtrl {
    /** Back to the free state (no queue, no game) with the player status cleared. */
    void reset();
}
