/*
 * Sends every routed action to the search activity path, whatever the action string. The full
 * incoming URI is passed to that screen as its "searchKey" string extra.
 */
package com.talmero.pcgo.home.router;

import log.Logger;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

import com.dalvenix.core.router.action.BaseRoute;

public class HomeSearchRouterAction extends BaseRoute {
    @Override
    public void onTransformParams(Postcard postcard, Uri uri) {
        Logger.i("HomeSearchRouterAction", "uri: " + uri.toString(), 24, "_HomeSearchRouterAction.java");
        postcard.withString("searchKey", uri.toString());
    }

    @Override
    public String parseAction(String action) {
        return "/home/search/SearchActivity";
    }
}
