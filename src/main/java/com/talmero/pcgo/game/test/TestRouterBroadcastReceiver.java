/*
 * Lets test builds drive the app through broadcasts: exit or join a game, open a deep link, upload
 * logs or request garbage collection. register adds the single shared receiver only in the test
 * environment. onReceive first requires a logged-in user, then dispatches on the intent action.
 * Joins start the enter-game monitor first, and a direct exit stops it, so the monitor brackets a
 * test game session.
 */
package com.talmero.pcgo.game.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.dalvenix.core.service.ServiceManager;

import app.config3.AppInfo;
import app.config3.AppLogger;

import game.session.GameJoinService;
import game.session.GameService;

import app.game.entry.GameEntry;
import app.game.entry.GameEntryFactory;

import gameevent.ExitGameEvent;

import log.Logger;

import log.upload.LogCollector;
import log.upload.LogUploadParam;
import log.upload.LogUploadType;

import app.navigation.RouterHelper;

import app.user.ctrl.UserService2;

public class TestRouterBroadcastReceiver extends BroadcastReceiver {
    /**
     * Started before each test join and stopped on a direct exit.
     */
    public TestEnterGameMonitor helper = new TestEnterGameMonitor();
    public static TestRouterBroadcastReceiver instance = null;

    /**
     * Double-checked creation under the class lock, so concurrent first calls still yield a single
     * receiver.
     */
    public static TestRouterBroadcastReceiver getInstance() {
        if (instance == null) {
            synchronized (TestRouterBroadcastReceiver.class) {
                if (instance == null) {
                    instance = new TestRouterBroadcastReceiver();
                }
            }
        }
        return instance;
    }

    public static void register(Context context) {
        // Outside the test environment nothing is registered, so none of the actions below can
        // reach the app.
        if (!AppInfo.isTestEnv()) {
            return;
        }
        Logger.info("TestRouterBroadcastReceiver", "TestRouterBroadcastReceiver register", 126,
                "_TestRouterBroadcastReceiver.java");
        IntentFilter intentFilter = new IntentFilter() {
            {
                addAction("com.pcgo.android.ExitGame");
                addAction("com.pcgo.android.PlayGame");
                addAction("com.pcgo.android.DeepLink");
                addAction("com.pcgo.android.CopyLog");
                addAction("com.pcgo.android.gc");
                addAction("com.pcgo.android.EnterGame");
            }
        };
        // On API 33 and above the overload with a flag is used, marking the receiver as exported
        // so broadcasts from outside the app are delivered.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(getInstance(), intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(getInstance(), intentFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.infoFormat("TestRouterBroadcastReceiver", "onReceive %s", new Object[]{intent.toString()}, 59,
                "_TestRouterBroadcastReceiver.java");
        // Every action is refused with a toast while the login token is empty.
        if (ServiceManager.getService(UserService2.class).getUserSession().getLoginInfo().getToken().isEmpty()) {
            ToastUtils.showToast("Not Login!!!");
            return;
        }
        if ("com.pcgo.android.ExitGame".equals(action)) {
            // A missing extra reads as 0. Type 0 stops the monitor and exits through the game
            // manager, type 1 posts the exit event for the game screen, and any other value does
            // nothing.
            int exitType = intent.getIntExtra("exitType", 0);
            if (exitType == 0) {
                this.helper.stop();
                ServiceManager.getService(GameService.class).getGameMgr().exitGame();
            } else if (1 == exitType) {
                AppLogger.postCallback(new ExitGameEvent());
            }
            return;
        }
        if ("com.pcgo.android.PlayGame".equals(action)) {
            try {
                // A missing gameId reads as 0, and that value is still passed to the entry
                // factory.
                int gameId = intent.getIntExtra("gameId", 0);
                GameEntry entry = GameEntryFactory.createWithGameId(gameId);
                // The entry is marked as a test join before it goes to the join service.
                entry.setTestJoin(true);
                Logger.info("TestRouterBroadcastReceiver", "playGame id : " + gameId, 79,
                        "_TestRouterBroadcastReceiver.java");
                this.helper.start();
                ServiceManager.getService(GameJoinService.class).joinGame(entry);
            } catch (NumberFormatException e2) {
                Logger.error("TestRouterBroadcastReceiver", e2, 83, "_TestRouterBroadcastReceiver.java");
            }
        } else if ("com.pcgo.android.EnterGame".equals(action)) {
            try {
                // Same steps as PlayGame; only the logged text differs.
                int gameId = intent.getIntExtra("gameId", 0);
                GameEntry entry2 = GameEntryFactory.createWithGameId(gameId);
                entry2.setTestJoin(true);
                Logger.info("TestRouterBroadcastReceiver", "enterGame id : " + gameId, 90,
                        "_TestRouterBroadcastReceiver.java");
                this.helper.start();
                ServiceManager.getService(GameJoinService.class).joinGame(entry2);
            } catch (NumberFormatException e3) {
                Logger.error("TestRouterBroadcastReceiver", e3, 94, "_TestRouterBroadcastReceiver.java");
            }
        } else if ("com.pcgo.android.DeepLink".equals(action)) {
            String deepLink = intent.getStringExtra("deepLink");
            // A broadcast without a deepLink extra is ignored.
            if (deepLink != null) {
                RouterHelper.routeUri(Uri.parse(deepLink), null, null);
            }
        } else if ("com.pcgo.android.CopyLog".equals(action)) {
            new LogCollector().upload(new LogUploadParam(LogUploadType.CRASH_UPLOAD, ""));
        } else if ("com.pcgo.android.gc".equals(action)) {
            // Only a request; the runtime may not collect at once.
            System.gc();
        }
    }
}
