/*
 * Configures an activity's status bar: transparent, with content laid out under it, light or dark
 * icons, an optional extra top margin on a header view, and an optional background strip the
 * height of the bar. Most public entry points forward to setStatusBarStyle with its defaults or
 * the immersive flag. The bar height comes from the system dimen resource, and the strip is a
 * tagged view that is added once, then reused, at the top of the decor view.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.dalvenix.core.utils.R

object StatusBarUtils {
    val statusBarTagId: Int = R.id.status_bar_tag

    val statusBarFlagId: Int = R.id.status_bar_flag

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        // The context must not be null. The height, in pixels, comes from the platform's
        // status_bar_height dimen.
        val resources = context!!.resources
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    @JvmOverloads
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @JvmStatic
    fun setStatusBarTransparent(activity: Activity?) {
        setStatusBarStyle(activity)
    }

    /** The default status bar of a page: setStatusBarStyle with its defaults. */
    @JvmStatic
    fun initStatusBar(activity: Activity?) = setStatusBarStyle(activity)

    /** The same default status bar (the AI category page's name). */
    @JvmStatic
    fun setup(activity: Activity?) = setStatusBarStyle(activity)

    /** The same default status bar (the search page's name). */
    @JvmStatic
    fun setStatusBar(activity: Activity?) = setStatusBarStyle(activity)

    /** An immersive page (the topic page) draws its own header under the transparent status bar. */
    @JvmStatic
    fun setStatusBarStyle(activity: Activity?, isImmersive: Boolean) =
        setStatusBarStyle(activity, isImageStatusBar = isImmersive)

    @JvmOverloads
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @JvmStatic
    fun setStatusBarStyle(
        activity: Activity?,
        blackTextStyle: Boolean? = false,
        isImageStatusBar: Boolean? = false,
        drawable: Drawable? = null,
        topView: View? = null
    ) {
        // Nothing changes once the activity is finishing, or destroyed on API 17 and up.
        if (activity == null || activity.isFinishing || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed) {
            return
        }
        val systemVersion = Build.VERSION.SDK_INT
        // 标题栏根本布局
        val titlePaddingView = if (isImageStatusBar == true && topView?.layoutParams != null) {
            topView
        } else null
        // The margin is added to, not set, so each call with the same view pushes it down by
        // another bar height.
        if (titlePaddingView != null) {
            val params = titlePaddingView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin += getStatusBarHeight(activity)
        }
        // 取消布局预留状态栏空间, 处理新的状态栏样式
        val systemContent: ViewGroup = activity.findViewById(android.R.id.content)
        val window: Window = activity.window
        val decorView = window.decorView as ViewGroup
        if (systemContent.childCount > 0) {
            // Only the first child of the content frame changes, and it must be a ViewGroup. In
            // image mode it stops reserving space for the bar, so the image runs under it. It
            // clips to padding only in black-text mode without an image.
            val rootView = systemContent.getChildAt(0) as ViewGroup
            // 取消预留状态栏
            rootView.fitsSystemWindows = isImageStatusBar == false
            // 不开启图片模式
            rootView.clipToPadding = (blackTextStyle == true && isImageStatusBar == false)
        }

        // 底色传null不影响
        // 设置状态栏图标黑色和白色模式
        val statusBarStyle = if (blackTextStyle == true) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // 设置刘海屏，界面能够全屏显示
        if (systemVersion >= Build.VERSION_CODES.P) {
            // From Android P the window also extends into the display cutout on the short edges.
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        if (systemVersion >= Build.VERSION_CODES.LOLLIPOP) {
            decorView.systemUiVisibility = statusBarStyle

            // 处理顶部状态栏
            window.statusBarColor = Color.TRANSPARENT
            // With a drawable, a strip behind the transparent bar shows it. Without one the bar
            // stays see-through.
            drawable?.let { background ->
                addStatusView(decorView, background, activity)
            }
        }
    }

    // 全屏沉浸式状态栏, 透明状态栏, 黑色图标
    @JvmStatic
    fun setFullScreenTransparent(activity: Activity) {
        // Gives the same look as black-text mode, but with no null, finishing or version checks.
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun addStatusView(decorView: ViewGroup, statusDrawable: Drawable?, activity: Activity) {
        var statusView: View? = null
        // A view tagged status_view_tag at index 0 is reused by swapping its background, so
        // repeated calls keep a single strip.
        if (decorView.childCount > 0 && decorView.getChildAt(0)
                .getTag() == "status_view_tag"
        ) {
            statusView = decorView.getChildAt(0)
            statusView.setBackgroundDrawable(statusDrawable)
            return
        }
        statusView = View(activity)
        statusView.tag = "status_view_tag"
        statusView.setBackgroundDrawable(statusDrawable)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity))
        lp.gravity = Gravity.TOP
        statusView.layoutParams = lp
        // Index 0 draws the strip beneath the decor's other children, at the top, with the bar's
        // height.
        decorView.addView(statusView, 0)
    }

    /** Whether the content can be laid out under a see-through status bar (Android 5.0 and up). */
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /** Height of the top inset a full-screen page must keep clear (the status bar, which covers a notch). */
    @JvmStatic
    fun getSuspendHeight(context: Context?): Int = getStatusBarHeight(context)
}
