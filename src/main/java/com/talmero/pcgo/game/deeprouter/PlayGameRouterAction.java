/*
 * Routes a deep link to the game play screen: every action string maps to the same fixed path, and
 * parameter transformation gives the postcard to the callback's handler, if there is one, then
 * passes the raw URI on to NavigationHelper.
 */
package com.talmero.pcgo.game.deeprouter;

import navigation.NavigationHelper;

import routing.RouterCallback;

import android.net.Uri;

import app.router.RoutePostcard;

import com.dalvenix.core.router.action.BaseRouterAction;

public class PlayGameRouterAction extends BaseRouterAction {
    @Override
    public boolean shouldDirectJump() {
        return false;
    }

    @Override
    public String parseAction(String str) {
        return "/game/PlayGameActivity";
    }

    @Override
    public void onTransformParams(RoutePostcard routePostcard, Uri uri, RouterCallback routerCallback) {
        if (routerCallback.getPostcardHandler() != null) {
            routerCallback.getPostcardHandler().handle(routePostcard);
        }
        NavigationHelper.handleUri(uri);
    }
}
