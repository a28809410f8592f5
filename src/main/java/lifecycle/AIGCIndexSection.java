package lifecycle;

import android.content.Intent;
import android.view.View;

/**
 * The lifecycle delegate of one layout (BaseLinearLayout, BaseRelativeLayout, BaseFrameLayout).
 * It is what the host keeps registered. When the layout is attached to a window it registers with
 * the nearest host (the BaseFragment that shows it, else its SupportActivity) unless a bound
 * inflater already did. It passes each callback on to the layout once, in order: a repeated
 * onCreate or onResume is dropped. A layout with no such host (shown by another kind of activity)
 * is created when attached and destroyed when detached.
 */
public class AIGCIndexSection implements BaseViewProvider {
    private final BaseViewProvider view;
    /** The fragment or activity this delegate is registered with, or null. */
    private Object host;
    /** True while the layout, having no host, runs on its own window attachment. */
    private boolean standalone;
    private boolean created;
    private boolean viewCreated;
    private boolean started;
    private boolean resumed;

    public AIGCIndexSection(BaseViewProvider view) {
        this.view = view;
    }

    public void onInit() {
        created = false;
        viewCreated = false;
        started = false;
        resumed = false;
    }

    void setHost(Object host) {
        this.host = host;
    }

    public void onAttached() {
        if (host == null && view instanceof View) {
            host = Companion2.registerWithHost((View) view, this);
            if (host == null) {
                standalone = true;
                onCreateView();
            }
        }
        view.onViewAttached();
    }

    public void onDetached() {
        view.onViewDetached();
        if (standalone) {
            standalone = false;
            onDestroy();
        }
    }

    @Override
    public BaseViewProvider getLifecycleDelegate() {
        return this;
    }

    @Override
    public void onCreate() {
        if (!created) {
            created = true;
            view.onCreate();
        }
    }

    @Override
    public void onCreateView() {
        onCreate();
        if (!viewCreated) {
            viewCreated = true;
            view.onCreateView();
        }
    }

    @Override
    public void onStart() {
        if (!started) {
            started = true;
            view.onStart();
        }
    }

    @Override
    public void onResume() {
        onStart();
        if (!resumed) {
            resumed = true;
            view.onResume();
        }
    }

    @Override
    public void onPause() {
        if (resumed) {
            resumed = false;
            view.onPause();
        }
    }

    @Override
    public void onStop() {
        onPause();
        if (started) {
            started = false;
            view.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        onStop();
        if (viewCreated) {
            viewCreated = false;
            view.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        onDestroyView();
        if (created) {
            created = false;
            view.onDestroy();
        }
        host = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        view.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        view.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // The layout's own onWindowFocusChanged is the View callback that called this.
    }

    @Override
    public void onSupportVisible() {
        view.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        view.onSupportInvisible();
    }
}
