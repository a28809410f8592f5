/*
 * Startup step that finishes on the first activity resume. It interrupts the trace when an
 * activity is created, or when an activity other than the splash screen stops.
 */
package app.startup

import android.app.Activity
import android.os.Bundle

class HomeInitStartUpTimeStep(mgr: StartupTracer) : BaseStartUpTimeStep(mgr) {

    override fun getStepName(): String = "step_home_init"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        reportFailure("HomeInitStartUpTimeStep onActivityCreated  : $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        finishLaunch()
    }

    override fun onActivityStopped(activity: Activity) {
        val config = getManager().config
        // Stopping the splash screen is expected while moving on, so only other stops, or a
        // missing config, fail the step.
        if (config == null || !config.isSplashActivity(activity)) {
            reportFailure("HomeInitStartUpTimeStep onActivityStopped  : $activity")
        }
    }
}
