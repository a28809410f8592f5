package com.talmero.room.router;

import android.net.Uri;

import app.router.RoutePostcard;

import com.dalvenix.core.router.action.BaseRouterAction;

public class RoomSettingRouterAction extends BaseRouterAction {

    /**
     * No URI parameters are forwarded, so the settings screen opens without extras.
     */
    @Override
    public void onTransformParams(RoutePostcard routePostcard, Uri uri) {
    }

    @Override
    public String parseAction(String uri) {
        return "/room/roomSettings/RoomSettingActivity";
    }
}
