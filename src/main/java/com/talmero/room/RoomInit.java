/*
 * Wires the room module into the app. registerServices maps four service interfaces to
 * implementation class names, registerRouterAction binds four route keys to their action classes,
 * and delayInit starts three of the registered services in a set order.
 */
package com.talmero.room;

import room.DyRoomService;
import live.LiveService;

import com.talmero.room.router.RoomLiveGameAction;
import com.talmero.room.router.RoomRouterAction;
import com.talmero.room.router.RoomSearchResultAction;
import com.talmero.room.router.RoomSettingRouterAction;
import com.dalvenix.core.module.BaseModuleInit;
import com.dalvenix.core.router.action.RouterActionRegistry;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.service.ServiceHub;

import app.room3.RoomModuleService;
import room.RoomService2;

public class RoomInit extends BaseModuleInit {


    @Override
    public void registerServices() {
        // Implementations are given as class-name strings, so this module never refers to those
        // classes as types here.
        ServiceHub.getInstance().register(RoomModuleService.class, "com.talmero.room.service.RoomModuleService");
        ServiceHub.getInstance().register(RoomService2.class, "com.talmero.room.service.room.RoomService");
        ServiceHub.getInstance().register(DyRoomService.class, "com.talmero.component.room.service.DyRoomService");
        ServiceHub.getInstance().register(LiveService.class, "com.talmero.component.room.service.voice.LiveSvr");
    }

    @Override
    public void registerRouterAction() {
        RouterActionRegistry.register("room", RoomRouterAction.class);
        RouterActionRegistry.register("roomsetting", RoomSettingRouterAction.class);
        RouterActionRegistry.register("search_room", RoomSearchResultAction.class);
        RouterActionRegistry.register("room_live_game", RoomLiveGameAction.class);
    }

    @Override
    public void delayInit() {
        // RoomService2 is started first, then RoomModuleService, then DyRoomService; LiveService
        // is registered but not started here.
        ServiceManager.initService(RoomService2.class);
        ServiceManager.initService(RoomModuleService.class);
        ServiceManager.initService(DyRoomService.class);
    }
}
