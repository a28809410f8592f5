/*
 * Holds the frame, inflater, parent ViewGroup and Bundle needed to build a view later; run clears
 * the FrameLayout and adds the view returned by onCreateView on the object from
 * DeferredLifecycleHelper.a. getState reports 2.
 */
package dynamic.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateViewAction implements LifecycleAction {
        public final FrameLayout layout;
        public final LayoutInflater inflater;
        public final ViewGroup viewGroup;
        public final Bundle bundle;
        public final DeferredLifecycleHelper helper;

        public CreateViewAction(DeferredLifecycleHelper deferredLifecycleHelper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            this.helper = deferredLifecycleHelper;
            this.layout = frameLayout;
            this.inflater = layoutInflater;
            this.viewGroup = viewGroup;
            this.bundle = bundle;
        }

        @Override
        public final int getState() {
            return 2;
        }

        @Override
        public final void run(LifecycleDelegate lifecycleDelegate) {
            // Clearing first leaves the frame with only the new view; without it, running the
            // action again would stack another child.
            this.layout.removeAllViews();
            // viewGroup is only passed as onCreateView's container; the result goes into the
            // frame.
            this.layout.addView(DeferredLifecycleHelper.a(this.helper).onCreateView(this.inflater, this.viewGroup, this.bundle));
        }
    }
