/*
 * Startup step that finishes when an activity created during it is the splash screen, and
 * interrupts the trace when any other activity is created or any activity stops.
 */
package app.startup

import android.app.Activity
import android.os.Bundle

class AppStartUpTimeStep(mgr: StartupTracer) : BaseStartUpTimeStep(mgr) {
    override fun getStepName(): String = "step_app_init"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val config = getManager().config
        // A null config also fails the step, because the splash check cannot be made without it.
        if (config != null && config.isSplashActivity(activity)) {
            finishLaunch()
        } else {
            reportFailure("AppStartUpTimeStep onActivityCreated other activity : $activity")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        reportFailure("AppStartUpTimeStep onActivityStopped : $activity")
    }
}
