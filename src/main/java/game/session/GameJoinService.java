/*
 * Declares joining a game from a GameEntry, leaving the live game and starting a network node
 * check.
 */
package game.session;

import android.app.Activity;

import app.game.entry.GameEntry;

public interface GameJoinService {
    void exitLiveGame();

    boolean isInGameActivity();

    void joinGame(GameEntry gameEntry);

    NodeDelayTester showGameNetCheck(Activity activity, boolean showDialog);
}
