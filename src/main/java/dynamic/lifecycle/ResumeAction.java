/*
 * Holds only the helper so an onResume call can be replayed: run calls onResume on the object from
 * DeferredLifecycleHelper.a rather than on its argument, and getState reports 5, the highest of
 * these actions' numbers.
 */
package dynamic.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class ResumeAction implements LifecycleAction {
        public final DeferredLifecycleHelper helper;

        public ResumeAction(DeferredLifecycleHelper deferredLifecycleHelper) {
            this.helper = deferredLifecycleHelper;
        }

        @Override
        public final int getState() {
            return 5;
        }

        @Override
        public final void run(LifecycleDelegate lifecycleDelegate) {
            DeferredLifecycleHelper.a(this.helper).onResume();
        }
    }
