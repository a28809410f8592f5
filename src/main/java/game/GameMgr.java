/*
 * Builds one instance of each game controller and serves as the GameManager. Each interface
 * accessor returns one of those shared instances, and play, exit and status calls are forwarded to
 * the GameEnterManager. Controllers in the modules list also receive broadcast calls, always in
 * list order: session changes, room config, resume, start, pause, stop and init. Two
 * GameSessionController objects exist at once. setSession picks the current one and pushes it to
 * every listed module and to GamePush, while onResize and onLogout reset them. The constructor
 * registers the instance through AppLogger.registerSafely so that its @Subscribe handlers can
 * receive enter-game and public-toast messages.
 */
package game;

import gameevent.GameChangeEvent;
import events.GameResetEvent;

import app.game.control.BaseController;
import app.game.control.GameAccelerateLineCtrl;
import app.game.control.GameNodeCtrl;
import app.game.control.GameNodePingController;
import app.game.control.GameRemainderTimeCtrl;
import app.game.control.GameReport;
import app.game.control.GameRepairCtrl;
import app.game.control.GameSettingsModule;
import app.game.control.GameStateCtrl;
import app.game.control.GameTracerouteCtrl;
import app.game.control.KeyConfigModule;
import app.game.control.KeyMappingModule;
import app.game.control.LiveGameHangupCtrl;
import app.game.control.MouseConfigModule;
import app.game.control.OwnerGameHangupCtrl;
import app.game.control.QueueController;

import game.enter.GameEnterManager;

import android.os.Handler;

import org.greenrobot.eventbus.Subscribe;

import app.config3.AppLogger;

import app.game.entry.GameEntry;

import app.net.protocol.AccelerateController;
import app.net.protocol.CommunityNodeProvider;
import app.net.protocol.ConfigPushListener;
import app.net.protocol.CountdownController;
import app.net.protocol.GameArchiveService;
import app.net.protocol.GameConnectionListener;
import app.net.protocol.GameQueueListener;
import app.net.protocol.GameQueueService;
import app.net.protocol.GameRestartService;
import app.net.protocol.GameRoomController;
import app.net.protocol.RenvoDexNodeSource;
import app.net.protocol.GameTimeCounter;
import app.net.protocol.KeyConfig;

import com.talmero.pcgo.common.ui.widget.ToastUtils;

import com.dalvenix.core.app.BaseApp;

import game.cheat.GameCheatManager;

import game.session.GameManager;
import game.session.GameTokenHolder;
import game.session.QueueSession;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import pelbevio.nano.NodeExt.CLtPublicToast;
import pelbevio.nano.NodeExt.EnterGamePushNotify;
import pelbevio.nano.NodeExt;

public class GameMgr implements GameManager {

    /**
     * Only controllers in this list get the broadcast calls. pingController, enterManager,
     * gameReport, nodeCtrl, keyMappingModule and accelerateCtrl are created but never added, so
     * they get no session, config or lifecycle dispatch from here.
     */
    public List<BaseController> modules = new ArrayList<>();

    /**
     * The same object is passed to both stateCtrl and queueController, so they share it;
     * getGameData also returns it.
     */
    public GameQueueSession gameData = new GameQueueSession();

    public GameSessionController primarySession;
    public GameSessionController secondarySession;
    /**
     * Always one of the two sessions above; it starts as primarySession.
     */
    public GameSessionController currentSession;

    public GamePush gamePush = new GamePush();

    public GameStateCtrl stateCtrl;
    public QueueController queueController;
    public OwnerGameHangupCtrl ownerHangupCtrl;
    public LiveGameHangupCtrl liveHangupCtrl;
    public GameNodePingController pingController;
    public GameEnterManager enterManager;
    public GameReport gameReport;

    public MouseConfigModule mouseConfigModule;
    public GameRemainderTimeCtrl remainderTimeCtrl;
    public GameRepairCtrl repairCtrl;
    public GameNodeCtrl nodeCtrl;
    public GameTracerouteCtrl tracerouteCtrl;
    public GameSettingsModule settingsModule;
    public KeyConfigModule keyConfigModule;
    public KeyMappingModule keyMappingModule;
    public AccelerateController accelerateCtrl;

    public GameCheatManager cheatManager;
    /** Counts the stream's connection errors and reconnects after the configured number. */
    public app.game.control.GameAccidentHelper accidentHelper = new app.game.control.GameAccidentHelper();


    public GameMgr() {
        stateCtrl = new GameStateCtrl(gameData);
        queueController = new QueueController(gameData);
        ownerHangupCtrl = new OwnerGameHangupCtrl();
        liveHangupCtrl = new LiveGameHangupCtrl();
        pingController = new GameNodePingController(BaseApp.getContext());
        mouseConfigModule = new MouseConfigModule();
        remainderTimeCtrl = new GameRemainderTimeCtrl();
        gameReport = new GameReport();
        enterManager = new GameEnterManager();
        repairCtrl = new GameRepairCtrl();
        nodeCtrl = new GameNodeCtrl();
        tracerouteCtrl = new GameTracerouteCtrl();
        settingsModule = new GameSettingsModule();
        keyConfigModule = new KeyConfigModule();
        keyMappingModule = new KeyMappingModule();
        accelerateCtrl = new GameAccelerateLineCtrl();
        cheatManager = new GameCheatManager();

        modules.add(queueController);
        modules.add(ownerHangupCtrl);
        modules.add(liveHangupCtrl);
        modules.add(stateCtrl);
        modules.add(mouseConfigModule);
        modules.add(remainderTimeCtrl);
        modules.add(repairCtrl);
        modules.add(tracerouteCtrl);
        modules.add(settingsModule);
        modules.add(keyConfigModule);
        modules.add(cheatManager);
        primarySession = new GameSessionController(1);
        secondarySession = new GameSessionController(2);

        // Must run after the modules are added, or the loop would hand the session to no one.
        setSession(primarySession);

        AppLogger.registerSafely(this);
    }

    public void resumeModules() {
        for (BaseController module : modules) {
            module.onResume();
        }
    }

    public void updateGameInfo(Handler gameInfo) {
        for (BaseController module : modules) {
            module.setConfig(gameInfo);
        }

        // gameInfo must reach GamePush before registerPush, because every incoming push is posted
        // through that RoomConfig.
        gamePush.setGameInfo(gameInfo);
        // Each call builds a new PushListener and registers it for every push type again.
        gamePush.registerPush();
    }

    public void setSession(GameSessionController session) {
        this.currentSession = session;
        this.gamePush.setSession(currentSession);

        for (BaseController module : modules) {
            module.setGameSession(currentSession);
        }
    }

    /**
     * Only mode 2 selects the secondary session; 1, 0 or any other value falls back to primary.
     */
    public void switchSession(int mode) {
        if (mode == 2) {
            setSession(secondarySession);
        } else {
            setSession(primarySession);
        }
    }

    @Override
    public GameConnectionListener getPlayerInfo() {
        // Each accessor returns the same instance built in the constructor, so all callers share
        // that controller's state. The interface types don't match the field names; for example,
        // getGameConfig returns liveHangupCtrl.
        return gameReport;
    }

    @Override
    public void setState(int id) {
        Logger.info("GameMgr", "setState:" + id, 346, "_GameMgr.java");
        // getState reads this status back through enterManager.getStatusCode.
        enterManager.syncStatus(id);
    }

    @Override
    public void setLoadingState(int type) {
        Logger.info("GameMgr", "exitGame exitType:" + type, 167, "_GameMgr.java");
        enterManager.leaveGame(type);
    }

    @Override
    public AccelerateController getGameControl() {
        return accelerateCtrl;
    }

    @Override
    public void reset() {
        // Broadcasts dispatchStart to every listed module; no session or enter status is cleared
        // here.
        for (BaseController module : modules) {
            module.dispatchStart();
        }
    }

    @Override
    public GameRoomController getGameConfig() {
        return liveHangupCtrl;
    }

    @Override
    public GameQueueService getGameQueueService() {
        return keyMappingModule;
    }

    @Override
    public RenvoDexNodeSource getNetStatus() {
        return pingController;
    }

    @Override
    public int getState() {
        return enterManager.getStatusCode();
    }

    @Override
    public GameTokenHolder getGameTokenHolder() {
        return nodeCtrl;
    }

    @Override
    public GameRestartService getGameStatus() {
        return repairCtrl;
    }

    @Override
    public GameRoomController getRoomConfig() {
        return ownerHangupCtrl;
    }

    @Override
    public CommunityNodeProvider getSettings() {
        return settingsModule;
    }

    @Override
    public GameQueueListener getStreamInfo() {
        return queueController;
    }

    @Override
    public void setGameInfo(GameEntry item) {
        Logger.info("GameMgr", "playGame..", 156, "_GameMgr.java");
        enterManager.playGame(item);
    }

    @Override
    public CountdownController getCountdownController() {
        return remainderTimeCtrl;
    }

    @Override
    public void exitGame() {
        // Same as leaving the game with exit type 0.
        setLoadingState(0);
    }

    @Override
    public KeyConfig getPerformanceStats() {
        return stateCtrl;
    }

    @Override
    public ConfigPushListener getUserState() {
        return tracerouteCtrl;
    }

    @Override
    public GameTimeCounter getAccountInfo() {
        return keyConfigModule;
    }

    @Override
    public GameArchiveService getArchiveCtrl() {
        return mouseConfigModule;
    }


    @Override
    public void onResize(int mode, int status) {
        Logger.info("GameMgr", "resetData..", 173, "_GameMgr.java");
        // Modules are paused before any session is reset. The current session pointer is left
        // unchanged.
        for (BaseController module : modules) {
            module.dispatchPause();
        }

        // Mode 1 resets the primary session; every other value, including 2, resets the secondary
        // one. Both events are posted only after that reset.
        if (mode == 1) {
            primarySession.reset();
        } else {
            secondarySession.reset();
        }

        AppLogger.postCallback(new GameChangeEvent());
        AppLogger.postCallback(new GameResetEvent(status));
    }

    @Override
    public app.game.control.GameAccidentHelper getAccidentHelper() {
        return accidentHelper;
    }

    @Override
    public GameEnterManager getEnterStateCtrl() {
        return enterManager;
    }

    public GameSessionController getCurrentSession() {
        return currentSession;
    }

    public GameCheatManager getStatsReporter() {
        return cheatManager;
    }

    /** The cheat controller under the names the in-game settings pages use. */
    public GameCheatManager getCheatManager() {
        return cheatManager;
    }

    public GameCheatManager getGameCtrl() {
        return cheatManager;
    }

    /** Sends the cheat commands (lock, trigger, value) to the running game. */
    public GameCheatManager getGameService() {
        return cheatManager;
    }

    public GameSessionController getSecondarySession() {
        return secondarySession;
    }

    public GameQueueSession getQueueState() {
        return gameData;
    }

    public GameSessionController getPrimarySession() {
        return primarySession;
    }

    public QueueSession getGameData() {
        return gameData;
    }

    /** Hands the game service's worker handler to the modules and push listener. */
    public void init(Handler handler) {
        updateGameInfo(handler);
    }

    /** After a login the player's queue/game status is fetched again from the node server. */
    public void onLogin() {
        stateCtrl.refreshPlayerStatus();
    }

    public GameSessionController getGameSession() {
        return currentSession;
    }

    public GameSessionController getOwnerGameSession() {
        return primarySession;
    }

    public GameSessionController getLiveGameSession() {
        return secondarySession;
    }

    public QueueSession getQueueSession() {
        return gameData;
    }

    @Subscribe
    public void onEnterGame(NodeExt.EnterGamePushNotify msg) {
        Logger.warn("GameMgr", "EnterGamePushMsg : %s", new Object[]{msg}, 191, "_GameMgr.java");
        // Only errorCode 0 stops the modules; a non-zero code is just logged.
        if (msg.errorCode == 0) {
            for (BaseController module : modules) {
                module.dispatchStop();
            }
        }
    }

    @Override
    public void onLogout() {
        Logger.error("GameMgr", "onLogout", 297, "_GameMgr.java");
        // Both sessions and the enter status are reset, then every listed module is returned to
        // its initial state via onInit. currentSession keeps pointing at whichever session was
        // chosen before.
        if (primarySession != null) {
            primarySession.reset();
        }
        if (secondarySession != null) {
            secondarySession.reset();
        }
        if (enterManager != null) {
            enterManager.resetStatus();
        }
        for (BaseController module : modules) {
            module.onInit();
        }
    }

    @Subscribe
    public void onShowPublicToast(NodeExt.CLtPublicToast msg) {
        String message = msg.msg;
        // The toast shows the text exactly as it came in the push.
        ToastUtils.show(message);
        Logger.warn("GameMgr", "onShowPublicToast msg=%s", new Object[]{message}, 206, "_GameMgr.java");
    }
}
