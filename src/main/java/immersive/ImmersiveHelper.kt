package immersive

import android.app.Activity
import android.graphics.Color
import android.view.View
import java.lang.ref.WeakReference

/**
 * Immersive (edge-to-edge) mode for one activity at a time: setup names the activity,
 * applyImmersive lays its content under a transparent status bar, keeping the bar itself shown.
 */
object ImmersiveHelper {
    private var activityRef: WeakReference<Activity>? = null

    @JvmStatic
    fun setup(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Does nothing when the activity from setup is gone or finishing.
     */
    @JvmStatic
    fun applyImmersive() {
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
