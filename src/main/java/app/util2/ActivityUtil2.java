package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.lang.ref.WeakReference;

import com.talmero.pcgo.common.deeprouter.RouterActivity;
import com.dalvenix.core.app.BaseApp;

import appstate.AppState;

public class ActivityUtil2 {

    @Nullable
    public static Activity getCurrentActivity() {
        // 如果是router页，看一下堆栈顶张的真实activity
        Context c = BaseApp.gStack.getCurrentContext();
        Activity a = null;
        // A RouterActivity on top is skipped in favor of the real activity below it. This is null
        // when the top context is not an Activity.
        if (c instanceof RouterActivity) {
            a = getTopRealActivity();
        } else if (c instanceof Activity) {
            a = (Activity) c;
        }
        return a;
    }

    @Nullable
    public static Activity getForegroundActivity() {
        // Always null while the app is in the background, whatever the stack holds.
        if (AppState.isBackground())
            return null;

        Activity a = BaseApp.gStack.getTopActivity();
        // The top context is consulted only when no top activity is recorded.
        if (a == null) {
            // 有些页面没有track资格，如router页，看一下堆栈顶张的真实activity
            Context c = BaseApp.gStack.getCurrentContext();
            if (c instanceof RouterActivity) {
                a = getTopRealActivity();
                if (a == null)
                    return a;
            } else if (c instanceof Activity) {
                a = (Activity) c;
            }
        }
        return a;
    }

    /** The top live activity of the stack, or null. */
    @Nullable
    public static Activity getTopActivity() {
        return BaseApp.gStack.getTopActivity();
    }

    /** The top live activity of the stack that is not a RouterActivity, or null. */
    @Nullable
    public static Activity getTopRealActivity() {
        for (int i = BaseApp.gStack.activities.size() - 1; i >= 0; i--) {
            WeakReference<Activity> ref = BaseApp.gStack.activities.get(i);
            if (BaseApp.gStack.isAlive(ref) && !(ref.get() instanceof RouterActivity)) {
                return ref.get();
            }
        }
        return null;
    }

    /**
     * The activity behind a View, Fragment or Context (unwrapping ContextWrappers), or null.
     */
    public static Activity getActivity(@Nullable Object source) {
        Object o = source;
        if (o instanceof Fragment) {
            return ((Fragment) o).getActivity();
        }
        if (o instanceof View) {
            o = ((View) o).getContext();
        }
        while (o instanceof ContextWrapper) {
            if (o instanceof Activity) {
                return (Activity) o;
            }
            Context base = ((ContextWrapper) o).getBaseContext();
            if (base == o) {
                break;
            }
            o = base;
        }
        return null;
    }

    // No @Nullable on the result: Kotlin callers use it both checked and unchecked.
    public static FragmentActivity getFragmentActivity(@Nullable Object source) {
        Activity a = getActivity(source);
        return a instanceof FragmentActivity ? (FragmentActivity) a : null;
    }

    /** The source itself when it is a LifecycleOwner, else its view tree's owner, else its FragmentActivity. */
    public static LifecycleOwner getLifecycleOwner(@Nullable Object source) {
        if (source instanceof LifecycleOwner) {
            return (LifecycleOwner) source;
        }
        if (source instanceof View) {
            LifecycleOwner owner = ViewTreeLifecycleOwner.get((View) source);
            if (owner != null) {
                return owner;
            }
        }
        return getFragmentActivity(source);
    }

    /** True when there is no activity behind the source, or it is finishing or destroyed. */
    public static boolean isDestroyed(@Nullable Object source) {
        Activity a = getActivity(source);
        return a == null || a.isFinishing() || a.isDestroyed();
    }
}
