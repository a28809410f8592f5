/*
 * Base for a tree of controllers in which each node keeps its children in a map keyed by class.
 * The dispatch methods and the two setters walk that map recursively, so one call on the root
 * reaches every descendant. dispatchStart and dispatchResume run the node's own hook before
 * recursing, while dispatchStop and dispatchPause only recurse. The user id and the live and owner
 * game sessions are fetched from ServiceManager on each call rather than held in fields.
 */
package app.game.control;

import android.os.Handler;

import com.dalvenix.core.service.ServiceManager;

import app.config3.AppLogger;

import game.GameSessionController;

import java.util.Map;

import app.user.ctrl.UserService2;

import game.session.GameService;

public abstract class BaseController {
    /**
     * May stay null, in which case every dispatch method and setter stops after handling this
     * node; children are visited in the map's iteration order.
     */
    public Map<Class<? extends BaseController>, BaseController> children;

    public Handler config;
    /**
     * A subclass field with the same name hides this one; getGameSession2 and setGameSession read
     * and write only this field.
     */
    public GameSessionController gameSession;

    public BaseController() {
        AppLogger.registerSafely(this);
    }

    public static long getUserId() {
        return ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId();
    }

    public void postEvent(Object o) {
        AppLogger.postCallback(o);
    }

    public GameSessionController getGameSession2() {
        return gameSession;
    }

    public Handler getConfig() {
        return config;
    }

    /**
     * Looked up from GameService and cast on every call; the result is not stored in gameSession.
     */
    public GameSessionController getLiveSession() {
        return (GameSessionController) ServiceManager.getService(GameService.class).getLiveGameSession();
    }

    public GameSessionController getOwnerSession() {
        return (GameSessionController) ServiceManager.getService(GameService.class).getOwnerGameSession();
    }

    public void dispatchStart() {
        // Hook first, then children, so a parent has started before any of its children.
        onStart();
        if (children == null) return;
        for (Map.Entry<Class<? extends BaseController>, BaseController> entry :
                children.entrySet()) {
            entry.getValue().dispatchStart();
        }
    }

    /**
     * No hook runs at any level here; only the recursion does.
     */
    public void dispatchStop() {
        if (children == null) return;
        for (Map.Entry<Class<? extends BaseController>, BaseController> entry :
                children.entrySet()) {
            entry.getValue().dispatchStop();
        }
    }

    public void dispatchPause() {
        if (children == null) return;
        for (Map.Entry<Class<? extends BaseController>, BaseController> entry :
                children.entrySet()) {
            entry.getValue().dispatchPause();
        }
    }

    public void dispatchResume() {
        onResume();
        if (children == null) return;
        for (Map.Entry<Class<? extends BaseController>, BaseController> entry :
                children.entrySet()) {
            entry.getValue().dispatchResume();
        }
    }

    public void onInit() {
    }

    /** Hooks run by dispatchStart / dispatchResume (and resumeModules) before the children. */
    public void onStart() {
    }

    public void onResume() {
    }

    public void setConfig(Handler config) {
        this.config = config;
        // The same Handler instance is pushed down to every descendant.
        if (children == null) return;
        for (Map.Entry<Class<? extends BaseController>, BaseController> entry :
                children.entrySet()) {
            entry.getValue().setConfig(config);
        }
    }

    public void setGameSession(GameSessionController gameSession) {
        this.gameSession = gameSession;
        if (children == null) return;
        for (Map.Entry<Class<? extends BaseController>, BaseController> entry :
                children.entrySet()) {
            entry.getValue().setGameSession(gameSession);
        }
    }
}
