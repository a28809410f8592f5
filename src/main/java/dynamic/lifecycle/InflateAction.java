/*
 * Holds an Activity and two Bundles so an onInflate call can be replayed later; run passes them,
 * in stored order, to onInflate on the object from DeferredLifecycleHelper.a. getState reports 0,
 * the lowest number among these actions.
 */
package dynamic.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class InflateAction implements LifecycleAction {
        public final Activity activity;
        public final Bundle firstBundle;
        public final Bundle secondBundle;
        public final DeferredLifecycleHelper helper;

        public InflateAction(DeferredLifecycleHelper deferredLifecycleHelper, Activity activity, Bundle bundle, Bundle bundle2) {
            this.helper = deferredLifecycleHelper;
            this.activity = activity;
            this.firstBundle = bundle;
            this.secondBundle = bundle2;
        }

        @Override
        public final int getState() {
            return 0;
        }

        @Override
        public final void run(LifecycleDelegate lifecycleDelegate) {
            // The lifecycleDelegate argument is unused; the target always comes from the helper.
            DeferredLifecycleHelper.a(this.helper).onInflate(this.activity, this.firstBundle, this.secondBundle);
        }
    }
