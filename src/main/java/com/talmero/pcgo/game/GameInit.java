/*
 * Hooks the game module into app startup. registerServices binds four service interfaces to
 * implementation class names, and registerRouterAction maps the "play_game" route to
 * PlayGameRouterAction. delayInit later registers a GameRouter with AppLogger and starts three of
 * the registered services. init does nothing, and GameMediaApi is registered here but not started.
 */
package com.talmero.pcgo.game;

import app.game.router.GameRouter;

import com.talmero.pcgo.game.deeprouter.PlayGameRouterAction;
import com.dalvenix.core.module.BaseModuleInit;
import com.dalvenix.core.router.action.RouterActionRegistry;
import com.dalvenix.core.service.ServiceHub;
import com.dalvenix.core.service.ServiceManager;

import app.config3.AppLogger;

import game.session.GameJoinService;
import game.session.GameService;
import game.session.QueueConditionService;

import media.GameMediaApi;

public class GameInit extends BaseModuleInit {
    @Override // BaseModuleInit
    public void init() {
    }

    @Override // BaseModuleInit
    public void delayInit() {
        AppLogger.registerSafely(new GameRouter());
        ServiceManager.initService(GameService.class);
        ServiceManager.initService(GameJoinService.class);
        ServiceManager.initService(QueueConditionService.class);
    }

    @Override // BaseModuleInit
    public void registerServices() {
        // Implementations are given as strings, so the compiler never checks that these class
        // names exist or implement the interface; renaming an implementation class must be
        // mirrored here.
        ServiceHub.getInstance().register(GameService.class, "com.talmero.pcgo.game.service.GameSvr");
        ServiceHub.getInstance().register(GameJoinService.class, "com.talmero.pcgo.game.service.GameModuleService");
        ServiceHub.getInstance().register(QueueConditionService.class, "com.talmero.pcgo.game.service.GalriNoService");
        ServiceHub.getInstance().register(GameMediaApi.class, "com.talmero.dygamemedia.lib.api.GameMediaSvr");
    }

    @Override // BaseModuleInit
    public void registerRouterAction() {
        RouterActionRegistry.register("play_game", PlayGameRouterAction.class);
    }
}
