/*
 * Routes a deep link to the game play screen: every action string maps to the same fixed path, and
 * parameter transformation gives the postcard to the callback's handler, if there is one, then
 * passes the raw URI on to NavigationHelper.
 */
package com.talmero.pcgo.game.deeprouter;

import navigation.NavigationHelper;

import deeplink.RouterCallback;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

import com.dalvenix.core.router.action.BaseRoute;

public class PlayGameRouterAction extends BaseRoute {
    @Override
    public boolean shouldDirectJump() {
        return false;
    }

    @Override
    public String parseAction(String str) {
        return "/game/PlayGameActivity";
    }

    @Override
    public void onTransformParams(Postcard routePostcard, Uri uri, RouterCallback routerCallback) {
        if (routerCallback.getNavigationCallback() != null) {
            routerCallback.getNavigationCallback().onArrival(routePostcard);
        }
        NavigationHelper.handleUri(uri);
    }
}
