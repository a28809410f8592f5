/*
 * Reacts to a delegate being created: passes the helper and delegate to DeferredLifecycleHelper.c,
 * runs every LifecycleAction in the collection from b with the value from a, then clears that
 * collection and passes null to d.
 */
package dynamic.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

import java.util.Iterator;

public final class DelegateCreatedCallback implements OnDelegateCreatedListener {
        public final DeferredLifecycleHelper helper;

        public DelegateCreatedCallback(DeferredLifecycleHelper deferredLifecycleHelper) {
            this.helper = deferredLifecycleHelper;
        }

        @Override
        public final void onDelegateCreated(LifecycleDelegate delegate) {
            // Each action receives a's result, not the delegate argument.
            DeferredLifecycleHelper.c(this.helper, delegate);
            // Run every queued action, then empty the queue.
            Iterator it = DeferredLifecycleHelper.b(this.helper).iterator();
            while (it.hasNext()) {
                ((LifecycleAction) it.next()).run(DeferredLifecycleHelper.a(this.helper));
            }
            // If an action throws, this clear and the d call are never reached.
            DeferredLifecycleHelper.b(this.helper).clear();
            DeferredLifecycleHelper.d(this.helper, null);
        }
    }
