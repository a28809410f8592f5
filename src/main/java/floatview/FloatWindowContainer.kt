/*
 * Shows float views as overlay windows through the system WindowManager. addView builds window
 * params from the view's own size at the float view's x and y, detaching the view first if it is
 * already attached. It then gives the float view those params with a callback that pushes layout
 * changes back through updateView. refreshViews attaches or detaches each tracked view according
 * to canShow. releaseViews detaches every attached view, preferring an immediate removal through
 * reflection, and removeView detaches a single view.
 */
package floatview

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.talmero.component.dyfloat.R
import com.dalvenix.core.app.BaseApp
import log.Logger
import ui.helper.ToastUtils

class FloatWindowContainer : FloatContainer() {

    private val windowManager: WindowManager = BaseApp.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

    override fun addView(floatView: FloatView) {
        super.addView(floatView)
        val viewToAdd = floatView.getView()
        var params: WindowManager.LayoutParams = createLayoutParams(viewToAdd)
        params.x = floatView.getX()
        params.y = floatView.getY()
        // A non-null parent means the view is already in a window. It is removed first so that the
        // same view is not added twice.
        val singleViewParent = viewToAdd.parent
        Logger.info(TAG, "addView singleViewParent=" + singleViewParent, 35, "_FloatWindowContainer.kt")
        try {
            //如果有效，先删除
            if (singleViewParent != null) {
                Logger.info(TAG, "remove view from mWindowManager", 38, "_FloatWindowContainer.kt")
                windowManager.removeView(viewToAdd)
            }
            windowManager.addView(viewToAdd, params)
        } catch (e: Exception) {
            Logger.error(TAG, "addView error", e, 43, "_FloatWindowContainer.kt")
            ToastUtils.showResId(R.string.float_add_view_failed)
            // On failure, onAdded and the show animation are skipped, so the float view never
            // receives its window params.
            return
        }
        var layoutParams = FloatLayoutParams(params) {

            // updateView only acts when the view's layoutParams are WindowManager.LayoutParams.
            updateView(viewToAdd)
        }
        floatView.onAdded(viewToAdd, layoutParams)
        floatView.startShowAnimation(viewToAdd, layoutParams)

    }

    override fun refreshViews() {
        super.refreshViews()
        // Iterates a copy of the tracked list.
        for (floatView in getFloatViews().toMutableList()) {
            val singleView = floatView.getView()
            if (!floatView.canShow() && singleView.parent != null) {
                //如果显示开关关闭，对应的view已经存在，则执行删除
                windowManager.removeView(singleView)
            } else if (floatView.canShow() && singleView.parent == null) {
                //如果打开显示开关，UI还没有创建，则执行创建
                windowManager.addView(singleView, singleView.layoutParams)
            }

        }
    }


    override fun releaseViews() {
        val viewToRemove = getFloatViews()
        for (floatView in viewToRemove) {
            var view = floatView.getView()
            val windowViewParent = view.parent
            if (windowViewParent != null) {
                try {
                    // Reflection is used only when the manager's class is exactly
                    // WindowManagerImpl, so that removeViewImmediate detaches synchronously. Any
                    // failure in that path falls back to the regular removeView.
                    if (windowManager.javaClass.name
                                    .equals("android.view.WindowManagerImpl")
                    ) {
                        val viewLoader = view.context.classLoader
                        val viewClazz = viewLoader.loadClass("android.view.WindowManagerImpl")
                        val removeViewImmediate = viewClazz.getMethod("removeViewImmediate", View::class.java)
                        removeViewImmediate.isAccessible = true
                        removeViewImmediate.invoke(windowManager, view)
                        Logger.info(TAG, "removeViewImmediate success", 72, "_FloatWindowContainer.kt")
                    } else {
                        windowManager.removeView(view)
                    }
                } catch (e: java.lang.Exception) {
                    Logger.info(TAG, "removeViewImmediate error : $e", 77, "_FloatWindowContainer.kt")
                    windowManager.removeView(view)
                }
            }
            Logger.info(TAG, "release view : $view ${view.isAttachedToWindow}", 83, "_FloatWindowContainer.kt")

        }
        // The base release runs last because getFloatViews is read above.
        super.releaseViews()
    }

    override fun removeView(floatView: FloatView) {
        super.removeView(floatView)
        var view = floatView.getView()
        val windowViewParent = view.parent
        // A null parent means the view was never attached or was already detached, for example
        // after a failed add or a canShow detach in refreshViews.
        if (windowViewParent != null) {
            windowManager.removeView(view)
        }
    }

    fun createLayoutParams(view: View): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        // 系统弹窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.TRANSPARENT
        // Assigning the flag replaces all others. Without focus, key input goes to the windows
        // behind the overlay.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //窗口获取不到焦点
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.TOP or Gravity.START
        // The view's existing size overrides the WRAP_CONTENT defaults; for example, a width of
        // 200 px stays 200 px.
        if (view.layoutParams != null) {
            params.width = view.layoutParams.width
            params.height = view.layoutParams.height
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return params
    }

    override fun updateView(childView: View) {
        // updateViewLayout takes window params, so views carrying other params types are skipped.
        if (childView.layoutParams is WindowManager.LayoutParams) {
            windowManager.updateViewLayout(childView, childView.layoutParams)
        }
    }

    companion object {
        private const val TAG = "FloatWindowContainer"
    }
}
