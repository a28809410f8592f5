/*
 * Reports whether the stack's top activity has the simple class name PlayGameActivity. The match
 * is by simple name, so a class with that name in any package counts, and with no top activity the
 * answer is false.
 */
package app.util2;

import android.app.Activity;

import com.dalvenix.core.app.BaseApp;

public class PlayGameActivityChecker {

    public static boolean isTopPlayGameActivity() {
        return isPlayGameActivityOnTop();
    }

    public static final Boolean isPlayGameActivityOnTop() {
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity == null) {
            return Boolean.FALSE;
        } else {
            return topActivity.getClass().getSimpleName().equals("PlayGameActivity");
        }
    }

}
