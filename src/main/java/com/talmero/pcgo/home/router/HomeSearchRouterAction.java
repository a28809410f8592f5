package com.talmero.pcgo.home.router;

import logging.Logger;

import android.net.Uri;

import app.router.RoutePostcard;

import com.dalvenix.core.router.action.RouteAction;

public class HomeSearchRouterAction extends RouteAction {
    @Override
    public void onTransformParams(RoutePostcard postcard, Uri uri) {
        Logger.i("HomeSearchRouterAction", "uri: " + uri.toString(), 24, "_HomeSearchRouterAction.java");
        // The whole URI string, not one of its query parameters, is passed on as the search key.
        postcard.putString("searchKey", uri.toString());
    }

    @Override
    public String parseAction(String action) {
        // The incoming action is ignored, so every URI handled here opens the same search page.
        return "/home/search/SearchActivity";
    }
}
