/*
 * Turns a room deep link into a room entry. It reads room_id, from and community_id from the URI;
 * room_id 0 calls enterMyRoom, otherwise a RoomTicket is built and passed to enterRoom.
 * parseAction names the RoomActivity path, and shouldDirectJump returns false.
 */
package com.talmero.room.router;

import log.Logger;
import deeplink.RouterCallback;
import uriutil.UriParamReader;

import com.alibaba.android.arouter.facade.Postcard;

import android.net.Uri;

import com.talmero.room.api.session.RoomTicket;
import com.dalvenix.core.router.action.BaseRoute;
import com.dalvenix.core.service.ServiceManager;

import app.room3.RoomModuleService;

public class RoomRouterAction extends BaseRoute {

    @Override
    public void onTransformParams(Postcard routePostcard, Uri uri, RouterCallback interceptorCallback) {
        // The navigation callback is told of arrival before the URI is read, whichever entry path
        // follows.
        if (interceptorCallback.getNavigationCallback() != null) {
            interceptorCallback.getNavigationCallback().onArrival(routePostcard);
        }

        final long roomId = UriParamReader.getLong(uri, "room_id");
        int roomFrom =UriParamReader.getInt(uri, "from");
        final int communityId = UriParamReader.getInt(uri, "community_id");
        RoomModuleService service = ServiceManager.getService(RoomModuleService.class);
        Logger.info("RouterAction", "Room onTransformParams roomId:%d, roomFrom:%d" , new Object[]{roomId, roomFrom}, 41, "_RoomRouterAction.java");
        // A room_id of 0 skips the ticket and calls enterMyRoom with fixed arguments; from and
        // community_id are not used.
        if (roomId == 0) {
            service.enterMyRoom(4, 0, null);
        } else {
            // A from of 0 is replaced by 4, the same source value the enterMyRoom branch passes.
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
