package app.net.protocol;

/**
 * The game's player-state controller as the game manager hands it out: started with the game, and
 * asked to query the player's status again.
 */
public interface KeyConfig {
    void onStart();

    void refreshPlayerStatus();
}
