package com.dalvenix.core.service;

import android.os.Handler;

import app.config3.AppLogger;

/**
 * Base of every service implementation. The hub creates the service by class name, calls
 * {@link #onStart} once, then {@link #onLogin}/{@link #onLogout} each time the user logs in or out.
 */
public class ServiceBase {

    public void onStart(ServiceParam... args) {
    }

    public void onStop() {
    }

    public void onLogin() {
    }

    public void onLogout() {
    }

    /** The app came back to the foreground. */
    public void onForeground() {
    }

    /** Posts the event on the app's event bus. */
    public void postEvent(Object event) {
        AppLogger.postCallback(event);
    }

    /** Handler of the services' background thread. */
    public Handler getHandler() {
        return ServiceHub.getInstance().getHandler();
    }
}
