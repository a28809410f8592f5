package events;

import app.config3.AppLogger;

/** Posts room events on the app's event bus. */
public final class EventCenter {
    private EventCenter() {
    }

    public static void post(Object event) {
        AppLogger.postCallback(event);
    }
}
