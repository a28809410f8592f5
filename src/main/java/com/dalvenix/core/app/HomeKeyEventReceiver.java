/*
 * Handles the broadcasts BaseApp registers it for. When system dialogs close because the home or
 * recent-apps key was pressed, it hides the soft keyboard of BaseApp.gStack's current activity.
 * Screen on, screen off and user-present events are only logged.
 */
package com.dalvenix.core.app;

import log.Logger;

import keyboard.KeyboardUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

// 主要监听home按键事件
public class HomeKeyEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.infoFormat("HomeKeyEventReceiver", "onReceive:%s", new Object[]{action}, 24,
            "_HomeKeyEventReceiver.java");

        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // Any other reason, including a missing one, falls through without action.
            String reason = intent.getStringExtra("reason");

            if (TextUtils.equals(reason, "homekey") || TextUtils.equals(reason, "recentapps")) {
                // 点击了home或“最近的应用”
                if (BaseApp.gStack.getCurrentActivity() != null) {
                    KeyboardUtils.hideKeyboard(BaseApp.gStack.getCurrentActivity());
                }
            } else if (TextUtils.equals(reason, "recentapps")) {
            }
        }else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // 开屏
            Logger.infoFormat("HomeKeyEventReceiver", "[test SCREEN] ACTION_SCREEN_ON:%s", new Object[]{action}, 36,
                "_HomeKeyEventReceiver.java");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // 锁屏
            Logger.infoFormat("HomeKeyEventReceiver", "[test SCREEN] ACTION_SCREEN_OFF:%s", new Object[]{action}, 38,
                "_HomeKeyEventReceiver.java");
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            // 解锁
            Logger.infoFormat("HomeKeyEventReceiver", "[test SCREEN] ACTION_USER_PRESENT:%s", new Object[]{action}, 40,
                "_HomeKeyEventReceiver.java");
        }

    }
}
