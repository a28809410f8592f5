package mvp;

import app.config3.AppLogger;

/**
 * Base of the presenters of the MVP screens (MVPBaseActivity, MVPBaseFragment,
 * MVPBaseDialogFragment, MVPBase*Layout). The screen attaches itself as the view and passes its
 * lifecycle on. From onCreate to onDestroy the presenter is registered with the event bus, so its
 * @Subscribe methods hear posted events.
 */
public class BasePresenter<UIInterface> {
    public UIInterface mView;

    public void attachView(UIInterface view) {
        attach(view);
    }

    public void attach(UIInterface view) {
        mView = view;
    }

    public void detachView() {
        if (mView != null) {
            onDetach();
        }
        mView = null;
    }

    /** The attached view (the name the Kotlin presenters read it by). */
    public UIInterface getMvpView() {
        return getView();
    }

    public UIInterface getView() {
        return mView;
    }

    public void onCreate() {
        AppLogger.registerSafely(this);
    }

    /**
     * The screen's views exist from here on.
     */
    public void onCreateView() {
        onAttach();
        onViewAttached();
    }

    /** The view is attached and its views are ready. */
    public void onAttach() {
    }

    /** Same moment as onAttach, for presenters that name it so. */
    public void onViewAttached() {
    }

    /** Called by detachView while the view is still set. */
    public void onDetach() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** The screen is hidden but not destroyed. */
    public void onHide() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
        AppLogger.unregisterSafely(this);
    }

    /**
     * Drops what the presenter holds; called after onDestroy.
     */
    public void release() {
    }
}
