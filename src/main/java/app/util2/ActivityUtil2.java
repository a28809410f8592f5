package app.util2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talmero.pcgo.common.deeprouter.RouterActivity;
import com.dalvenix.core.app.BaseApp;

import lifecycle.AppState;

public class ActivityUtil2 {

    @Nullable
    public static Activity getCurrentActivity() {
        // 如果是router页，看一下堆栈顶张的真实activity
        Context c = BaseApp.gStack.getTopContext();
        Activity a = null;
        // A RouterActivity on top is skipped in favor of the real activity below it. This is null
        // when the top context is not an Activity.
        if (c instanceof RouterActivity) {
            a = BaseApp.gStack.getTopRealActivity();
        } else if (c instanceof Activity) {
            a = (Activity) c;
        }
        return a;
    }

    @Nullable
    public static Activity getForegroundActivity() {
        // Always null while the app is in the background, whatever the stack holds.
        if (AppState.isInBackground())
            return null;

        Activity a = BaseApp.gStack.getTopActivity();
        // The top context is consulted only when no top activity is recorded.
        if (a == null) {
            // 有些页面没有track资格，如router页，看一下堆栈顶张的真实activity
            Context c = BaseApp.gStack.getTopContext();
            if (c instanceof RouterActivity) {
                a = BaseApp.gStack.getTopRealActivity();
                if (a == null)
                    return a;
            } else if (c instanceof Activity) {
                a = (Activity) c;
            }
        }
        return a;
    }
}
