package base;

import app.util2.ThreadUtil;

/**
 * Main-thread part of the app's start, posted by BaseApp after onCreate: makes the handlers of the
 * main, background and work threads, so later posts from any thread find them ready.
 */
public final class MainThreadInitializer {
    private MainThreadInitializer() {
    }

    public static void init() {
        ThreadUtil.getHandler(ThreadUtil.THREAD_MAIN);
        ThreadUtil.getHandler(ThreadUtil.THREAD_BACKGROUND);
        ThreadUtil.getHandler(ThreadUtil.THREAD_WORK);
    }
}
