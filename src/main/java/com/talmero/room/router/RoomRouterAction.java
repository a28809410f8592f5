package com.talmero.room.router;

import log.Logger;
import routeutil.RouterCallback;
import routeutil.UriParamReader;

import app.router.RoutePostcard;

import android.net.Uri;

import com.talmero.room.api.session.RoomTicket;
import com.dalvenix.core.router.action.BaseRouterAction;
import com.dalvenix.core.service.ServiceManager;

import roomapi.RoomModuleService;

public class RoomRouterAction extends BaseRouterAction {

    @Override
    public void onTransformParams(RoutePostcard routePostcard, Uri uri, RouterCallback interceptorCallback) {
        // The listener sees the postcard before the room is entered.
        if (interceptorCallback.getListener() != null) {
            interceptorCallback.getListener().onTransform(routePostcard);
        }

        // Entry is done through the service here, not by opening the activity path below.
        final long roomId = UriParamReader.getLong(uri, "room_id");
        int roomFrom =UriParamReader.getInt(uri, "from");
        final int communityId = UriParamReader.getInt(uri, "community_id");
        RoomModuleService service = ServiceManager.getService(RoomModuleService.class);
        Logger.info("RouterAction", "Room onTransformParams roomId:%d, roomFrom:%d" , new Object[]{roomId, roomFrom}, 41, "_RoomRouterAction.java");
        // room_id 0 enters the user's own room instead.
        if (roomId == 0) {
            service.enterMyRoom(4, 0, null);
        } else {
            // A from value of 0 falls back to source 4.
            if (roomFrom == 0) {
                roomFrom = 4;
            }
            RoomTicket roomTicket = new RoomTicket();
            roomTicket.setRoomId(roomId);
            roomTicket.setEnterFrom(roomFrom);
            roomTicket.setCommunityId(communityId);
            service.enterRoom(roomTicket, null);
        }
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
