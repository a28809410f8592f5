/*
 * Owns the game manager and the background thread it runs on, and exposes the manager's sessions
 * to other services. onStart starts a HandlerThread, wraps its looper in a WorkerHandler, builds
 * and initialises a GameMgr with it, and sets a media reporter. Login, logout and session switches
 * are forwarded to the manager, and a switch also tells GameKeyService so both stay on the same
 * session type.
 */
package com.talmero.pcgo.game.service;

import android.os.HandlerThread;

import com.dalvenix.core.service.ServiceBase;
import com.dalvenix.core.service.ServiceDepend;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.service.ServiceParam;

import game.session.GameService;
import game.session.GameSession;
import game.session.QueueSession;

import gamekey.GameKeyService;

import game.GameMgr;
import game.GameSessionController;

import log.Logger;

import media.GameMediaApi;

import mediareport.GameMediaReporterUtil;

import toolkit.WorkerHandler;

import app.user.ctrl.UserService2;

@ServiceDepend(depend = {UserService2.class})
public class GameSvr extends ServiceBase implements GameService {
    private static final String TAG = "GameSvr";
    // Posts work to the looper of the handler thread below; it is created in onStart.
    private WorkerHandler mHandler;
    private HandlerThread mHandlerThread;
    // Null until onStart runs, so the login, logout and getter methods depend on the service
    // having started first.
    private GameMgr mManager;

    public GameSvr() {
        Logger.infoFormat(TAG, "GameSvr <init> hashCode=%d", new Object[]{hashCode()}, 33, "_GameSvr.java");
    }

    @Override
    public void onStart(ServiceParam... args) {
        super.onStart(args);
        // Game sessions do their work on a dedicated background thread
        HandlerThread handlerThread = new HandlerThread("GameService");
        this.mHandlerThread = handlerThread;
        // HandlerThread.getLooper returns null for a thread that has not been started, so start
        // must come before the handler is built.
        handlerThread.start();
        this.mHandler = new WorkerHandler(this.mHandlerThread.getLooper());
        Logger.infoFormat(TAG, "GameSvr onStart hashCode=%d", new Object[]{hashCode()}, 43, "_GameSvr.java");
        GameMgr manager = new GameMgr();
        this.mManager = manager;
        // The manager receives the worker handler, so its session work is queued on the background
        // thread.
        manager.init(this.mHandler);
        ServiceManager.getService(GameMediaApi.class).setGameMediaReport(new GameMediaReporterUtil());
    }

    @Override
    public void onLogin() {
        super.onLogin();
        this.mManager.onLogin();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        this.mManager.onLogout();
    }

    @Override
    public GameMgr getGameMgr() {
        return this.mManager;
    }

    @Override
    public void switchGameSession(int sessionType) {
        Logger.info(TAG, "switchGameSession: " + sessionType, 94, "_GameSvr.java");
        this.mManager.switchSession(sessionType);
        // The game-key service switches to the same session type, so key handling follows the
        // active session.
        ServiceManager.getService(GameKeyService.class).switchGameKeySession(sessionType);
    }

    @Override
    public GameSessionController getGameSession() {
        return this.mManager.getGameSession();
    }

    @Override
    public GameSessionController getOwnerGameSession() {
        return this.mManager.getOwnerGameSession();
    }

    @Override
    public GameSessionController getLiveGameSession() {
        return this.mManager.getLiveGameSession();
    }

    @Override
    public GameSession getGameSessionByType(int type) {
        // Only type 2 maps to the live session; any other value, such as 0 or 1, falls through to
        // the owner session.
        if (type == 2) {
            return getLiveGameSession();
        }
        return getOwnerGameSession();
    }

    @Override
    public QueueSession getQueueSession() {
        return this.mManager.getQueueSession();
    }
}
