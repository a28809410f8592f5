/*
 * Holds only the helper so an onStart call can be replayed: run calls onStart on the object from
 * DeferredLifecycleHelper.a, ignoring its parameter, and getState reports 4; no action here uses
 * 3.
 */
package dynamic.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class StartAction implements LifecycleAction {
        public final DeferredLifecycleHelper helper;

        public StartAction(DeferredLifecycleHelper deferredLifecycleHelper) {
            this.helper = deferredLifecycleHelper;
        }

        @Override
        public final int getState() {
            return 4;
        }

        @Override
        public final void run(LifecycleDelegate lifecycleDelegate) {
            DeferredLifecycleHelper.a(this.helper).onStart();
        }
    }
