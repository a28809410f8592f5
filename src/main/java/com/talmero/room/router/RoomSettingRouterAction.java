/*
 * Routes to the room settings activity path without passing any URI parameters.
 */
package com.talmero.room.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

import com.dalvenix.core.router.action.BaseRoute;

public class RoomSettingRouterAction extends BaseRoute {

    @Override
    public void onTransformParams(Postcard routePostcard, Uri uri) {
    }

    @Override
    public String parseAction(String uri) {
        return "/room/roomSettings/RoomSettingActivity";
    }
}
