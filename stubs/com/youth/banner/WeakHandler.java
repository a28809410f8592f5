/*
 * Stand-in for the banner library's handler (com.youth.banner 1.x, not on Maven Central): posts
 * runnables to the main thread and keeps each posted runnable only weakly through the handler, so
 * a banner that is gone is not kept alive by its pending page turn.
 */
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakHandler {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Runnable, Runnable> mPosted = new WeakHashMap<>();

    public final boolean post(Runnable r) {
        return mHandler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        Runnable wrapped = mPosted.remove(r);
        if (wrapped != null) {
            mHandler.removeCallbacks(wrapped);
        }
    }

    private Runnable wrap(Runnable r) {
        Runnable old = mPosted.get(r);
        if (old != null) {
            return old;
        }
        final WeakReference<Runnable> ref = new WeakReference<>(r);
        Runnable wrapped = () -> {
            Runnable target = ref.get();
            if (target != null) {
                mPosted.remove(target);
                target.run();
            }
        };
        mPosted.put(r, wrapped);
        return wrapped;
    }
}
