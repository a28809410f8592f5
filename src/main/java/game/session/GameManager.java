/*
 * Declares the manager of one game: its accessors hand out the controllers, services, listeners,
 * token holder and room and game configuration objects a game needs. Its remaining calls drive
 * that game's lifecycle: the int state and loading state, the game entry to play, view resizes,
 * logout, reset and stop.
 */
package game.session;

import app.game.entry.GameEntry;
import app.net.protocol.AccelerateController;
import app.net.protocol.CommunityNodeProvider;
import app.net.protocol.ConfigPushListener;
import app.net.protocol.CountdownController;
import app.net.protocol.GameArchiveService;
import app.net.protocol.GameConnectionListener;
import app.net.protocol.RenvoDexNodeSource;
import app.net.protocol.GameQueueListener;
import app.net.protocol.GameQueueService;
import app.net.protocol.GameRestartService;
import app.net.protocol.GameRoomController;
import app.net.protocol.GameTimeCounter;
import app.net.protocol.KeyConfig;

public interface GameManager {
    AccelerateController getGameControl();

    /** The accelerate-line controller under the name the network settings page uses. */
    default AccelerateController getAccelerateMgr() {
        return getGameControl();
    }

    GameRestartService getGameStatus();

    GameQueueService getGameQueueService();

    RenvoDexNodeSource getNetStatus();

    CountdownController getCountdownController();

    GameConnectionListener getPlayerInfo();

    KeyConfig getPerformanceStats();

    GameTimeCounter getAccountInfo();

    CommunityNodeProvider getSettings();

    GameQueueListener getStreamInfo();

    GameArchiveService getArchiveCtrl();

    ConfigPushListener getUserState();

    /**
     * getRoomConfig and getGameConfig both return GameRoomController, so callers must pick the
     * accessor that matches the configuration they need.
     */
    GameRoomController getRoomConfig();

    GameRoomController getGameConfig();

    GameTokenHolder getGameTokenHolder();

    int getState();

    void onLogout();

    void onResize(int width, int height);

    void reset();

    void setGameInfo(GameEntry gameEntry);

    void setLoadingState(int loadingState);

    void setState(int state);

    void exitGame();

    /** The game's controller, refreshed when the gamepad is set up (GameMgr: its cheat controller). */
    GameCtrl getGameCtrl();

    /** The same for a watched live game: GameMgr keeps one controller for the running session. */
    default GameCtrl getLiveGameCtrl() {
        return getGameCtrl();
    }

    /** Starts playing the entry a join has settled on. */
    /** The game-entry state machine. */
    EnterStateCtrl getEnterStateCtrl();

    app.game.control.GameAccidentHelper getAccidentHelper();

    /** Handles running out of coins in the game. */
    default app.game.control.GameCoinCtrl getCoinCtrl() {
        return new app.game.control.GameCoinCtrl();
    }

    /** The queue state of the owner game; reset when the server drops the queue. */
    game.GameQueueSession getQueueState();

    /** Hang-up control of the owner (primary) game and of the live (secondary) game. */
    default app.game.control.BaseGameHangupCtrl getPrimaryHangupCtrl() {
        return (app.game.control.BaseGameHangupCtrl) getRoomConfig();
    }

    default app.game.control.BaseGameHangupCtrl getSecondaryHangupCtrl() {
        return (app.game.control.BaseGameHangupCtrl) getGameConfig();
    }

    default void joinGame(GameEntry gameEntry) {
        setGameInfo(gameEntry);
    }

    // Other names the callers use for the calls above.

    /** Leaves the queue (not a game change): the queue controller's cancel. */
    default void cancelQueue() {
        getStreamInfo().onLoadingChanged(false);
    }

    /** The queue controller. */
    /** The in-game server dialog's controller (its type-3 buttons). */
    default app.game.control.GameDialogCtrl getGameDialogCtrl() {
        return app.game.control.GameDialogCtrl.INSTANCE;
    }

    /** The on-screen gamepad against a physical one. */
    default app.game.control.GamepadCtrl getGamepadCtrl() {
        return app.game.control.GamepadCtrl.INSTANCE;
    }

    default GameQueueListener getQueueCtrl() {
        return getStreamInfo();
    }

    /** Gives up the game that was offered or running. */
    default void cancelGame() {
        exitGame();
    }

    default void startGame(GameEntry gameEntry) {
        setGameInfo(gameEntry);
    }

    default void playGame(GameEntry gameEntry) {
        setGameInfo(gameEntry);
    }

    /** The game of a session type was left with an exit type. */
    default void notifyExit(int sessionType, int exitType) {
        // The enter state has left the game already (its exitGame calls this): the game screens
        // close on the exit event. Leaving again here would call that exitGame without end.
        app.config3.AppLogger.postCallback(new gameevent.GameExitEvent(exitType, "", 0));
    }

    /** The queue controller, which also uses the queue speed cards. */
    default GameQueueListener getSpeedCardMgr() {
        return getStreamInfo();
    }

    /** The queue controller (other names the callers use). */
    default GameQueueListener getQueueMgr() {
        return getStreamInfo();
    }

    default GameQueueListener getQueue() {
        return getStreamInfo();
    }

    /** The node ping source. */
    default RenvoDexNodeSource getPingCtrl() {
        return getNetStatus();
    }

    default GameRestartService getExchangeArchiveManager() {
        return getGameStatus();
    }

    default GameManager getSessionMgr() {
        return this;
    }

    /** Resets the user's own game session (mode 1), status 0. */
    default void resetSession() {
        onResize(1, 0);
    }

    default GameQueueService getDialogCtrl() {
        return getGameQueueService();
    }
}
