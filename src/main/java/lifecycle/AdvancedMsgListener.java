package lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The lifecycle delegate of a fragment: keeps the views registered with it (those inflated through
 * its bound inflater, see Companion2.bindInflater, and those that find the fragment when attached)
 * and passes the fragment's callbacks on to them. A view registered late is brought up to the
 * fragment's current state.
 */
public class AdvancedMsgListener {
    private final List<BaseViewProvider> views = new CopyOnWriteArrayList<>();
    private boolean viewCreated;
    private boolean started;
    private boolean resumed;

    public void registerLifecycleView(BaseViewProvider view) {
        if (view == null || views.contains(view)) {
            return;
        }
        views.add(view);
        // Layouts inflated through the bound inflater register before their children exist; they
        // are created together when the fragment's view is ready.
        if (viewCreated) {
            view.onCreate();
            view.onCreateView();
        }
        if (started) {
            view.onStart();
        }
        if (resumed) {
            view.onResume();
        }
    }

    public void unregisterLifecycleView(BaseViewProvider view) {
        views.remove(view);
    }

    public void onCreateView() {
        viewCreated = true;
        for (BaseViewProvider view : views) {
            view.onCreate();
            view.onCreateView();
        }
    }

    public void onStart() {
        started = true;
        for (BaseViewProvider view : views) {
            view.onStart();
        }
    }

    public void onResume() {
        resumed = true;
        for (BaseViewProvider view : views) {
            view.onResume();
        }
    }

    public void onPause() {
        resumed = false;
        for (BaseViewProvider view : views) {
            view.onPause();
        }
    }

    public void onStop() {
        started = false;
        for (BaseViewProvider view : views) {
            view.onStop();
        }
    }

    public void onSupportVisible() {
        for (BaseViewProvider view : views) {
            view.onSupportVisible();
        }
    }

    public void onSupportInvisible() {
        for (BaseViewProvider view : views) {
            view.onSupportInvisible();
        }
    }

    /**
     * The views of the destroyed fragment view leave the list; a new view brings new ones.
     */
    public void onDestroyView() {
        viewCreated = false;
        List<BaseViewProvider> all = new ArrayList<>(views);
        views.clear();
        for (BaseViewProvider view : all) {
            view.onDestroyView();
            view.onDestroy();
        }
    }

    public void onDestroy() {
        onDestroyView();
    }
}
