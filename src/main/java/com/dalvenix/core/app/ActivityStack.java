/*
 * Tracks the app's activities as weak references in push order, along with a separately set
 * current activity and a count of started activities. pushActivity moves an activity that is
 * already listed to the end, so the tail of the list is the most recently pushed one. Lookups use
 * isAlive to skip entries whose activity was collected or is finishing. removeActivity prunes the
 * given activity together with any cleared references. getCurrentContext falls back from the
 * current activity to the list tail and then to the application. Nothing in the class calls push,
 * remove, set, clear or the counters itself, so callers must drive them.
 */
package com.dalvenix.core.app;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.dalvenix.core.util.DontProguardClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * APP中可以用来供查找Activity的栈
 */

public class ActivityStack {
    /**
     * Ordered oldest first, with the last element the most recently pushed activity; cleared
     * references can stay here until removeActivity prunes them.
     */
    public List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Set and cleared apart from the list, so it may be null or point to an activity that is not
     * in activities.
     */
    public WeakReference<Activity> currentActivity;
    /**
     * Kept at zero or above, because decrementStartedCount ignores calls made at zero.
     */
    public int startedCount = 0; // 目前处于前台的activity数目


    @DontProguardClass
    public static abstract class Matcher {
        public abstract boolean isMatch(Activity activity);
    }

    public void pushActivity(Activity ctx) {
        if (ctx == null) {
            return;
        }
        // Breaking right after the remove keeps the for-each loop from hitting a
        // ConcurrentModificationException; pushing this way leaves at most one entry per activity.
        for (WeakReference<Activity> stackContext : activities) {
            Activity stackCtx = stackContext.get();
            if (stackCtx != null && stackCtx == ctx) {
                activities.remove(stackContext);
                break;
            }
        }
        // Re-adding at the end moves an existing activity to the top, e.g. pushing A, B and then A
        // again leaves [B, A].
        activities.add(new WeakReference<>(ctx));
    }

    public Activity findActivity(Class<?> cls) {
        for (WeakReference<Activity> stackContext : activities) {
            // The class match is exact, so a subclass of cls does not count, and the oldest live
            // match wins because the scan starts at the bottom.
            if (isAlive(stackContext) && (stackContext.get().getClass().equals(cls))) {
                return stackContext.get();
            }
        }
        return null;
    }

    public int getActivityCount() {
        return activities.size();
    }

    /**
     * 获取上一个Activity
     */
    public Activity getPreviousActivity() {
        if (getActivityCount() < 2) {
            return null;
        }
        // Reads the raw second-from-top entry without isAlive, so the result can be a finishing
        // activity or null when its reference was cleared.
        return activities.get(activities.size() - 2).get();
    }

    /** Same as {@link #getTopActivity()} (the form Kotlin callers use). */
    @Nullable
    public Activity topActivity() {
        return getTopActivity();
    }

    // 栈顶仍有效的Activity
    @Nullable
    public Activity getTopActivity() {
        // Scans top down past cleared or finishing entries, e.g. [A, B finishing] returns A.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (isAlive(activities.get(i))) {
                return activities.get(i).get();
            }
        }
        return null;
    }

    // 返回当前页面
    @Nullable
    public Activity getCurrentActivity(){
        if(currentActivity == null){
            return null;
        }

        return currentActivity.get();
    }

    public Context getCurrentContext() {
        Context topContext = null;
        if (isAlive(currentActivity)) {
            topContext = currentActivity.get();
        } else {
            if (activities.size() > 0) {
                // Unlike getTopActivity this takes the last entry without isAlive; a cleared
                // reference gives null and falls through to the application.
                topContext = activities.get(activities.size() - 1).get();
            }

            if (topContext == null) {
                topContext = BaseApp.getContext();
            }
        }
        return topContext;
    }


    /**
     * 是否存在Activity
     */
    public boolean hasActivity(Class<?> cls) {
        for (WeakReference<Activity> stackContext : activities) {
            if (isAlive(stackContext) && (stackContext.get().getClass().equals(cls))) {
                return true;
            }
        }
        return false;
    }

    /**
     * <pre>
     * 判断弱引用指向的Activity是否有效（存在且未finishing）
     * <pre/>
     *
     * @param contextRef 指向Activity的弱引用
     * @return 有效返回true
     */
    public final boolean isAlive(WeakReference<Activity> contextRef) {
        // Alive means the activity is still reachable and not finishing.
        return contextRef != null && contextRef.get() != null && !contextRef.get().isFinishing();
    }

    /**
     * <pre>
     * 当前的Activity仍有效且是ctx时，清除当前的Activity
     * <pre/>
     *
     * @param ctx 当前Activity
     */
    public void clearCurrentActivity(Activity ctx) {
        // Clears only when the stored activity is still alive and is ctx; a current activity that
        // is already finishing is left in place.
        if (isAlive(currentActivity) && currentActivity.get() == ctx) {
            currentActivity.clear();
            currentActivity = null;
        }
    }

    public void setCurrentActivity(Activity ctx) {
        currentActivity = new WeakReference<>(ctx);
    }

    public void incrementStartedCount() {
        startedCount++;
    }

    public void decrementStartedCount() {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    public void removeActivity(Activity ctx) {
        if (ctx == null) {
            return;
        }

        Iterator<WeakReference<Activity>> itr = activities.iterator();
        while (itr.hasNext()) {
            Activity item = itr.next().get();
            // Cleared references are dropped on every call, and the iterator's remove is what
            // allows deleting during the loop.
            if (item == null || item == ctx) {
                itr.remove();
            }
        }
    }
}
