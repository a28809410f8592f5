/*
 * Does all its work in onTransformParams. It reports arrival to the navigation callback if there
 * is one, reads room_id, game_id and from from the URI, and enters the room through
 * RoomModuleService with a RoomTicket built from them. parseAction returns the room activity's
 * path, and shouldDirectJump returns false.
 */
package com.talmero.room.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRoute;
import com.dalvenix.core.service.ServiceManager;
import com.talmero.room.api.session.RoomTicket;

import app.room3.RoomModuleService;
import deeplink.RouterCallback;
import log.Logger;
import uriutil.UriParamReader;

/**
 * Deep link `room_live_game`: enters the live-game room room_id with the game game_id (the room
 * is entered through the room module service, like the `room` link; from 0 falls back to 4).
 */
public class RoomLiveGameAction extends BaseRoute {

    @Override
    public void onTransformParams(Postcard routePostcard, Uri uri, RouterCallback interceptorCallback) {
        // Arrival is reported before anything is parsed. The callback fires this way even though
        // the room itself is entered through enterRoom.
        if (interceptorCallback.getNavigationCallback() != null) {
            interceptorCallback.getNavigationCallback().onArrival(routePostcard);
        }
        long roomId = UriParamReader.getLong(uri, "room_id");
        long gameId = UriParamReader.getLong(uri, "game_id");
        int roomFrom = UriParamReader.getInt(uri, "from");
        // A from value of 0 is replaced by 4 before it goes into the ticket's enter-from field.
        if (roomFrom == 0) {
            roomFrom = 4;
        }
        Logger.info("RouterAction", "RoomLiveGame onTransformParams roomId:%d, gameId:%d", new Object[]{roomId, gameId}, 32, "_RoomLiveGameAction.java");
        RoomTicket roomTicket = new RoomTicket();
        roomTicket.setRoomId(roomId);
        roomTicket.setGameId(gameId);
        roomTicket.setEnterFrom(roomFrom);
        ServiceManager.getService(RoomModuleService.class).enterRoom(roomTicket, null);
    }

    @Override
    public String parseAction(String uri) {
        return "/room/RoomView/RoomActivity";
    }

    @Override
    public boolean shouldDirectJump() {
        return false;
    }
}
