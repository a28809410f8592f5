/*
 * Holds a Bundle so an onCreate call can be replayed; run calls onCreate with it on the object
 * from DeferredLifecycleHelper.a. getState reports 1, between inflate's 0 and create-view's 2.
 */
package dynamic.lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateAction implements LifecycleAction {
        public final Bundle bundle;
        public final DeferredLifecycleHelper helper;

        public CreateAction(DeferredLifecycleHelper deferredLifecycleHelper, Bundle bundle) {
            this.helper = deferredLifecycleHelper;
            this.bundle = bundle;
        }

        @Override
        public final int getState() {
            return 1;
        }

        @Override
        public final void run(LifecycleDelegate lifecycleDelegate) {
            // Ignores its own parameter.
            DeferredLifecycleHelper.a(this.helper).onCreate(this.bundle);
        }
    }
