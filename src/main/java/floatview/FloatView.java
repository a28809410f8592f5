package floatview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One view shown above the app by FloatViewManager: its content, how long it stays, where it sits,
 * and its show/hide animations. A subclass gives its view through getContentView or getView.
 */
public abstract class FloatView {
    private View contentView;

    /** The view to float; built once by getView. */
    public View getContentView() {
        throw new IllegalStateException(getClass().getName() + " gives no content view");
    }

    public View getView() {
        if (contentView == null) {
            contentView = getContentView();
        }
        return contentView;
    }

    /** Milliseconds the view stays on screen before the next one of its queue shows. */
    public long getShowDuration() {
        return 3000L;
    }

    /** Milliseconds the hide animation takes before the view is taken away. */
    public long getHideDuration() {
        return 0L;
    }

    public long getDisplayTime() {
        return getShowDuration();
    }

    public long getRemoveDelay() {
        return getHideDuration();
    }

    /** A permanent view stays until it is removed; it is never queued or timed. */
    public boolean isPermanent() {
        return false;
    }

    /** Whether the view may be on screen now (e.g. while the app is in the background). */
    public boolean canShow() {
        return true;
    }

    public int getGravity() {
        return Gravity.TOP | Gravity.START;
    }

    public int getVerticalMargin() {
        return 0;
    }

    public int getViewHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getX() {
        return 0;
    }

    public int getY() {
        return getVerticalMargin();
    }

    /** The container has attached the view with these params. */
    public void onAdded(View view, FloatLayoutParams floatLayoutParams) {
        updateView(view, floatLayoutParams);
    }

    /** Applies the view's height to its params and pushes them to the container. */
    public void updateView(View view, FloatLayoutParams floatLayoutParams) {
        floatLayoutParams.getParams().height = getViewHeight();
        floatLayoutParams.update();
    }

    public void startShowAnimation(View view, FloatLayoutParams floatLayoutParams) {
        onShow(view, floatLayoutParams);
    }

    public void startHideAnimation(View view, FloatLayoutParams floatLayoutParams, boolean isLastView) {
        onHide(view, floatLayoutParams, isLastView);
    }

    public void onShow(View view, FloatLayoutParams floatLayoutParams) {
    }

    /** Plays the leave animation; isLastView tells whether no other view of the queue follows. */
    public void onHide(View view, FloatLayoutParams floatLayoutParams, boolean isLastView) {
        showView(view, floatLayoutParams, isLastView);
    }

    /** The leave animation under the name some views give it. */
    public void showView(View view, FloatLayoutParams floatLayoutParams, boolean isLastView) {
    }

    /** The view has left the container. */
    public void onRemoved() {
    }
}
