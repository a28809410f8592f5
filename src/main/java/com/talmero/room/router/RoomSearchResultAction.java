package com.talmero.room.router;

import routeutil.UriParamReader;

import app.router.RoutePostcard;

import android.net.Uri;

import com.dalvenix.core.router.action.BaseRouterAction;

public class RoomSearchResultAction extends BaseRouterAction {

    @Override
    public void onTransformParams(RoutePostcard routePostcard, Uri uri) {
        // The URI key game_name is passed on as room_search_keyword. game_id keeps its name.
        String keyword = UriParamReader.getString(uri, "game_name");
        int gameId = UriParamReader.getInt(uri, "game_id");

        routePostcard.setGreenChannel()
                .putString("room_search_keyword", keyword)
                .putInt("game_id", gameId);
    }

    @Override
    public String parseAction(String uri) {
        return "/room/RoomSearchActivity";
    }
}
