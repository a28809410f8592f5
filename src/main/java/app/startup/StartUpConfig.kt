/*
 * Hooks the host app supplies so startup steps can tell splash from home activities and report the
 * measured timings.
 */
package app.startup

import android.app.Activity

interface StartUpConfig {

    fun isSplashActivity(activity: Activity): Boolean

    fun isHomeActivity(activity: Activity): Boolean

    fun reportStartUpTime(params: HashMap<String, Any>, launchTime : Long)
}
