/*
 * Route handler that sends every action to the "/common/web" path. When the URI asks for style
 * "dialog" and a foreground activity exists, it opens the web page in a dialog and clears
 * mShouldDirectJump so shouldDirectJump reports false.
 */
package com.talmero.pcgo.common.web.webdeeprouter;

import log.Logger;

import deeplink.RouterCallback;
import uriutil.UriParamReader;

import com.alibaba.android.arouter.facade.Postcard;
import app.util2.ActivityUtil2;

import android.app.Activity;
import android.net.Uri;

import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewDialog;
import com.dalvenix.core.router.action.BaseRoute;

public class WebRouterAction
        extends BaseRoute {
    private boolean mShouldDirectJump = true;

    public String parseAction(String action) {
        return "/common/web";
    }

    public void onTransformParams(Postcard postcard, Uri uri, RouterCallback callback) {
        super.onTransformParams(postcard, uri, callback);
        // greenChannel lets this postcard skip the ARouter interceptors.
        postcard.greenChannel();
        String style = UriParamReader.getString(uri, "style");
        int dialogGravity = UriParamReader.getInt(uri, "dialog_gravity");
        String url = UriParamReader.getString(uri, "url");
        Activity activity = ActivityUtil2.getForegroundActivity();
        if (("dialog".equals(style)) && (activity != null)) {
            Logger.log("RouterAction", "show dialog : " + dialogGravity + " ,url: " + url, 46, "_WebRouterAction.java");
            this.mShouldDirectJump = false;
            XWebViewDialog.Companion.showDialog(activity, url, dialogGravity);
        }
    }

    public boolean shouldDirectJump() {
        return this.mShouldDirectJump;
    }
}
