package game.session;

/**
 * A game's controller that the gamepad asks to fetch its state again when the gamepad view is
 * set up (GameMgr hands out its cheat controller as it).
 */
public interface GameCtrl {
    void refresh();
}
