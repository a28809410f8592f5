package floatview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util2.ActivityUtil2
import app.util2.ThreadUtil
import log.Logger

/**
 * Shows float views inside the foreground activity's content frame (no overlay permission
 * needed). A view whose activity has gone away is simply dropped from its old parent.
 */
class DefaultFloatContainer : FloatContainer() {

    override fun addView(floatView: FloatView) {
        synchronized(this) {
            super.addView(floatView)
        }
        if (!floatView.canShow()) {
            return
        }
        // A float view may be queued from a work thread (an achievement push); it joins the
        // activity's views on the main thread.
        ThreadUtil.runOnUiThread { attach(floatView) }
    }

    private fun attach(floatView: FloatView) {
        if (synchronized(this) { floatView !in getFloatViews() }) {
            return
        }
        val activity = ActivityUtil2.getForegroundActivity()
        val content = activity?.findViewById<ViewGroup>(android.R.id.content)
        if (content == null) {
            Logger.warn(TAG, "addView return, no foreground activity")
            return
        }
        val view = floatView.getView()
        (view.parent as? ViewGroup)?.removeView(view)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, floatView.getViewHeight(), floatView.getGravity())
        params.leftMargin = floatView.getX()
        params.topMargin = floatView.getY()
        content.addView(view, params)
        val layoutParams = FloatLayoutParams(params) { updateView(view) }
        floatView.onAdded(view, layoutParams)
        floatView.startShowAnimation(view, layoutParams)
    }

    override fun removeView(floatView: FloatView) {
        synchronized(this) {
            super.removeView(floatView)
        }
        val view = floatView.getView()
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun releaseViews() {
        synchronized(this) {
            for (floatView in getFloatViews()) {
                val view = floatView.getView()
                (view.parent as? ViewGroup)?.removeView(view)
            }
            super.releaseViews()
        }
    }

    override fun updateView(childView: View) {
        childView.requestLayout()
    }

    companion object {
        private const val TAG = "DefaultFloatContainer"
    }
}
