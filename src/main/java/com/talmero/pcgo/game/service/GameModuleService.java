/*
 * Routes game join and exit requests and tracks whether the game screen is open. joinGame hands
 * entries to a JoinGameMgr built in onStart. Two main-thread event-bus handlers keep a flag
 * telling whether the game activity exists. exitGame reads that flag to choose between posting an
 * ExitGameEvent and calling the game manager directly. exitLiveGame reaches the live and owner
 * sessions of GameSvr and acts on their media APIs.
 */
package com.talmero.pcgo.game.service;

import android.app.Activity;

import com.talmero.pcgo.game.ui.netcheck.GameNetCheck2DialogFragment;
import com.dalvenix.core.service.ServiceBase;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.service.ServiceParam;

import app.config3.AppLogger;

import org.greenrobot.eventbus.Subscribe;

import game.session.GameJoinService;
import game.session.GameService;
import game.session.NodeDelayTester;

import gameevent.ExitGameEvent;

import app.game.entry.GameEntry;

import gameevent.GameActivityCreateEvent;
import gameevent.GameActivityDestroyEvent;

import game.join.JoinGameMgr;

import log.Logger;

import media.MediaApi;

import org.greenrobot.eventbus.ThreadMode;

import room.RoomService2;

public class GameModuleService extends ServiceBase implements GameJoinService {
    private static final String TAG = "GameModuleService";
    /**
     * Starts false; only the activity create and destroy handlers below change it, and both run on
     * the main thread.
     */
    private boolean mIsInGameActivity;
    /**
     * Created in onStart, so isGameJoining and joinGame must not be called before the service has
     * started.
     */
    private JoinGameMgr mJoinGameMgr;

    public GameModuleService() {
        this.mIsInGameActivity = false;
    }

    @Override
    public void onStart(ServiceParam... args) {
        super.onStart(args);
        this.mJoinGameMgr = new JoinGameMgr();
        Logger.debug(TAG, "GameModuleService start", 40, "_GameModuleService.java");
    }

    @Override
    public NodeDelayTester showGameNetCheck(Activity activity, boolean isPlayStart) {
        Logger.info(TAG, "showGameNetCheck", 89, "_GameModuleService.java");
        if (activity != null) {
            return GameNetCheck2DialogFragment.Companion.show(activity, isPlayStart);
        }
        return null;
    }

    public boolean isGameJoining() {
        return this.mJoinGameMgr.isJoining();
    }

    @Override
    public void joinGame(GameEntry entry) {
        // A null entry is only logged and dropped; no exception reaches the caller.
        if (entry == null) {
            Logger.error(TAG, "joinGame ticket is null", 51, "_GameModuleService.java");
        } else {
            this.mJoinGameMgr.joinGame(entry);
        }
    }

    public void exitGame() {
        Logger.info(TAG, "exitGame isInGameActivity():" + isInGameActivity(), 64, "_GameModuleService.java");
        // While the game screen is open, the exit is handed to it through an event
        if (isInGameActivity()) {
            AppLogger.postCallback(new ExitGameEvent());
        } else {
            // With no game screen open, nothing would receive the event, so the game manager exits
            // directly.
            ServiceManager.getService(GameService.class).getGameMgr().exitGame();
        }
    }

    @Override
    public boolean isInGameActivity() {
        return this.mIsInGameActivity;
    }

    @Override
    public void exitLiveGame() {
        Logger.info(TAG, "exitLiveGame", 74, "_GameModuleService.java");
        // Either session's media API may be null, so each one is checked before use.
        MediaApi viewerApi = ServiceManager.getService(GameSvr.class).getLiveGameSession().getMediaApi();
        MediaApi ownerApi = ServiceManager.getService(GameSvr.class).getOwnerGameSession().getMediaApi();
        if (viewerApi != null) {
            viewerApi.exitGame();
        }
        // The interact line is reset only when an owner media API exists and the current user owns
        // the room; viewers skip it.
        if (ownerApi != null && ServiceManager.getService(RoomService2.class).getRoomSession().getMyRoomerInfo().isRoomOwner()) {
            Logger.info(TAG, "ownGameApi.resetInteractLine()", 82, "_GameModuleService.java");
            ownerApi.resetInteractLine();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayGameActivityCreated(GameActivityCreateEvent event) {
        this.mIsInGameActivity = true;
        Logger.infoFormat(TAG, "onPlayGameActivityCreated mIsInGameActivity = %b", new Object[]{true}, 99,
                "_GameModuleService.java");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayGameActivityDetroy(GameActivityDestroyEvent event) {
        this.mIsInGameActivity = false;
        Logger.infoFormat(TAG, "onPlayGameActivityDetroy mIsInGameActivity = %b", new Object[]{false}, 105,
                "_GameModuleService.java");
    }
}
