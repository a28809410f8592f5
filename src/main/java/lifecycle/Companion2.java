package lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvenix.core.ui.baseview.SupportActivity;

/**
 * Joins layouts to the lifecycle of the screen that shows them.
 */
public final class Companion2 {
    private Companion2() {
    }

    /**
     * Sets a factory on the (cloned) inflater: each BaseViewProvider layout it inflates is
     * registered with the fragment's lifecycle delegate as soon as it is built. Other views are left
     * to the inflater's own factories.
     */
    public static void bindInflater(final LayoutInflater inflater, final AdvancedMsgListener listener) {
        if (inflater == null || listener == null) {
            return;
        }
        try {
            inflater.setFactory2(new LayoutInflater.Factory2() {
                @Override
                public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                    return onCreateView(name, context, attrs);
                }

                @Override
                public View onCreateView(String name, Context context, AttributeSet attrs) {
                    if (name.indexOf('.') < 0) {
                        return null;
                    }
                    try {
                        Class<?> cls = Class.forName(name, false, context.getClassLoader());
                        if (!BaseViewProvider.class.isAssignableFrom(cls)) {
                            return null;
                        }
                        View view = inflater.createView(name, null, attrs);
                        AIGCIndexSection delegate = delegateOf((BaseViewProvider) view);
                        if (delegate != null) {
                            delegate.setHost(listener);
                        }
                        listener.registerLifecycleView(((BaseViewProvider) view).getLifecycleDelegate());
                        return view;
                    } catch (ClassNotFoundException e) {
                        return null;
                    }
                }
            });
        } catch (IllegalStateException alreadySet) {
            // The inflater has its own factory already; layouts then register when attached.
        }
    }

    /**
     * The SupportActivity that shows the view, or null.
     */
    public static SupportActivity findActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof SupportActivity) {
                return (SupportActivity) context;
            }
            if (context instanceof Activity) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Registers the delegate with the BaseFragment whose view holds the layout, else with its
     * activity. Returns the host, or null when there is none.
     */
    static Object registerWithHost(View view, AIGCIndexSection delegate) {
        Fragment fragment = null;
        try {
            fragment = FragmentManager.findFragment(view);
        } catch (IllegalStateException notInFragment) {
            // shown by the activity itself
        }
        while (fragment != null && !(fragment instanceof CommunityUnReadState)) {
            fragment = fragment.getParentFragment();
        }
        if (fragment != null) {
            ((CommunityUnReadState) fragment).registerLifecycleView(delegate);
            return fragment;
        }
        SupportActivity activity = findActivity(view);
        if (activity != null) {
            activity.registerLifecycleView(delegate);
            return activity;
        }
        return null;
    }

    private static AIGCIndexSection delegateOf(BaseViewProvider view) {
        BaseViewProvider delegate = view.getLifecycleDelegate();
        return delegate instanceof AIGCIndexSection ? (AIGCIndexSection) delegate : null;
    }
}
