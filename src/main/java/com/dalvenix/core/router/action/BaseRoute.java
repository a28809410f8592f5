package com.dalvenix.core.router.action;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import deeplink.RouterCallback;
import uriutil.UriParamReader;

/**
 * Handles one deep-link action: maps it to a route path, copies the link's parameters onto the
 * postcard and, unless {@link #shouldDirectJump()} says otherwise, opens the route.
 */
public abstract class BaseRoute {

    /** The route path that this action opens. */
    public abstract String parseAction(String action);

    public void onTransformParams(Postcard postcard, Uri uri) {
    }

    public void onTransformParams(Postcard postcard, Uri uri, RouterCallback callback) {
        onTransformParams(postcard, uri);
    }

    /** False for actions that do their own work instead of opening the route. */
    public boolean shouldDirectJump() {
        return true;
    }

    public void invoke(RouterCallback request) {
        Uri uri = request.getUri();
        Postcard postcard = ARouter.getInstance().build(parseAction(UriParamReader.parseAction(uri)));
        onTransformParams(postcard, uri, request);
        if (shouldDirectJump()) {
            postcard.navigation(request.getContext(), request.getNavigationCallback());
        }
    }
}
