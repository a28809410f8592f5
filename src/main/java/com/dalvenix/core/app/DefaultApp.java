/*
 * Android Application that forwards each lifecycle callback to a BaseViewProvider delegate,
 * calling super first and then the delegate. The constructor passes itself to delegate.init, so
 * the delegate holds the application before the framework calls attachBaseContext and onCreate.
 */
package com.dalvenix.core.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import base.BaseViewProvider;

public class DefaultApp extends Application {
    public BaseViewProvider delegate;

    public DefaultApp(BaseViewProvider delegate) {
        this.delegate = delegate;
        // Runs during construction, before any base context exists, so at this point the delegate
        // can only store the reference.
        delegate.init(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        delegate.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        delegate.onTrimMemory(level);
    }
}
