/*
 * Splash timing stage: it finishes when the configured home activity is created and fails when
 * another activity is created or any activity stops.
 */
package app.startup

import android.app.Activity
import android.os.Bundle

/**
 * 启动引导页初始化阶段。
 * 首页Activity创建时结束，其他页面创建或页面停止时视为失败
 */
class SplashStartUpTimeStep(manager: StartupTracer) : BaseStartUpTimeStep(manager) {

    override fun getStepName(): String {
        return "step_splash_init"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A null config counts as not home and leads to failure.
        if (getManager().config?.isHomeActivity(activity) == true) {
            finishLaunch()
        } else {
            reportFailure("SplashStartUpTimeStep onActivityCreated other activity : $activity")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        reportFailure("SplashStartUpTimeStep onActivityStopped : $activity")
    }

}
