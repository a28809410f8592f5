/*
 * Routes a search deep link to the room search screen, copying game_name into the
 * room_search_keyword extra and game_id into game_id.
 */
package com.talmero.room.router;

import uriutil.UriParamReader;

import com.alibaba.android.arouter.facade.Postcard;

import android.net.Uri;

import com.dalvenix.core.router.action.BaseRoute;

public class RoomSearchResultAction extends BaseRoute {

    @Override
    public void onTransformParams(Postcard routePostcard, Uri uri) {
        String keyword = UriParamReader.getString(uri, "game_name");
        int gameId = UriParamReader.getInt(uri, "game_id");

        // greenChannel makes ARouter skip its interceptors for this navigation.
        routePostcard.greenChannel()
                .withString("room_search_keyword", keyword)
                .withInt("game_id", gameId);
    }

    @Override
    public String parseAction(String uri) {
        return "/room/RoomSearchActivity";
    }
}
