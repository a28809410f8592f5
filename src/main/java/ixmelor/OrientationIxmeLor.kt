/*
 * Allows showing only while the application configuration is in portrait orientation. On
 * construction it registers an application-wide ComponentCallbacks, and that callback signals a
 * condition change on every configuration change.
 */
package ixmelor

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.dalvenix.core.app.BaseApp
import app.net.protocol.BaseConditionListener

class OrientationIxmeLor(type: Int) : BaseConditionListener(type) {

    companion object {
        private const val TAG = "OrientationIxmeLor"
    }

    override fun shouldShow(): Boolean {
        // 横屏直接关闭
        val application = BaseApp.getApplication()
        val configuration = application.resources.configuration
        // Landscape, square or undefined orientation all give false, so any value other than
        // portrait hides.
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    override fun getTag(): String {
        return "OrientationIxmeLor"
    }

    // 监听屏幕旋转切换，修改横竖屏状态
    init {
        BaseApp.getApplication().registerComponentCallbacks(object : ComponentCallbacks {
            // This fires for any configuration change, not only rotation, and shouldShow then
            // reads the current orientation again.
            override fun onConfigurationChanged(newConfig: Configuration) {
                notifyConditionChange()
            }

            // Low-memory notifications have no effect on this condition.
            override fun onLowMemory() {

            }
        })
    }
}
