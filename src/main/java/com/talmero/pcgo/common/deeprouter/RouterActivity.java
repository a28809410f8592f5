/*
 * A proxy activity that turns an incoming Uri into a router navigation and then closes itself.
 * handleUri passes the Uri to routeUri, which hands it to RouterHelper with a callback. The
 * activity finishes when the route is interrupted, arrives or is lost, and also when the helper
 * reports it did not handle the Uri. The activity registers with AppLogger in onCreate and
 * unregisters in onDestroy. While registered, onLogin re-runs routeUri for pendingUri.
 */
package com.talmero.pcgo.common.deeprouter;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

import android.net.Uri;
import android.os.Bundle;

import app.config3.AppLogger;
import app.event.model.LongLoginSuccessEvent;
import app.navigation.RouterHelper;
import com.alibaba.android.arouter.facade.Postcard;

import com.dalvenix.core.router.RouterProxyActivity;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import org.greenrobot.eventbus.ThreadMode;

public class RouterActivity extends RouterProxyActivity {

    public static final String TAG = "RouterActivity";

    public Uri pendingUri;

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Parses the input's string form into a new Uri, then rebuilds it through buildUpon and parses
     * again. The result carries the same string as the input.
     */
    public Uri dealWithSpecialLink(Uri data) {
        Uri cacheUri = Uri.parse(data.toString());
        return Uri.parse(cacheUri.buildUpon().toString());
    }

    @Override
    public void handleUri(Uri uri) {
        routeUri(uri);
    }

    public final void routeUri(Uri pendingUri3) {
        // Every navigation outcome finishes this activity, so the proxy never stays on screen
        // after routing.
        boolean handler = RouterHelper.routeUri(pendingUri3, this, new NavCallback() {
            @Override
            public void onInterrupt(Postcard postcard) {
                Logger.info(RouterActivity.getLogTag(), "onInterrupt", 81, "_RouterActivity.java");
                RouterActivity.this.finish();
            }

            @Override
            public void onArrival(Postcard postcard) {
                Logger.info(RouterActivity.getLogTag(), "onArrival", 69, "_RouterActivity.java");
                RouterActivity.this.finish();
            }

            @Override
            public void onLost(Postcard postcard) {
                Logger.info(RouterActivity.getLogTag(), "onLost", 75, "_RouterActivity.java");
                RouterActivity.this.finish();
            }
        });
        // A false result means no navigation began and no callback will fire, so the activity
        // finishes here.
        if (!handler) {
            Logger.info(TAG, "handler is false", 86, "_RouterActivity.java");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        AppLogger.registerSafely(this);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach this instance after
        // destruction.
        AppLogger.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LongLoginSuccessEvent event) {        //当登录成功后，继续执行跳转的路由
        Logger.info(RouterActivity.TAG, "onLongLoginSuccess onLogin", 41, "_RouterActivity.java");
        // Without a pending Uri, a login event leaves this activity as it is.
        if (this.pendingUri != null) {
            routeUri(this.pendingUri);
        }
    }
}
