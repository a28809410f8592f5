/*
 * Posts a new RouterEvent through AppLogger.postCallback each time registerEvents is called.
 */
package app.game.router;

import app.config3.AppLogger;

import model.flags.RouterEvent;

public class GameEventRegistrar {
    public static void registerEvents() {
        RouterEvent e = new RouterEvent();
        AppLogger.postCallback(e);
    }
}
