/*
 * Base for startup timing steps that receive activity lifecycle events and report to a shared
 * StartupTracer. A step advances the tracer with next() or aborts it with interrupt(reason). Every
 * lifecycle callback here is empty, so a subclass reacts only to the events it overrides.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View

abstract class BaseStartUpTimeStep(private val manager: StartupTracer) :
    Application.ActivityLifecycleCallbacks {

    abstract fun getStepName(): String

    fun getManager(): StartupTracer = manager

    fun reportFailure(reason: String) = manager.interrupt(reason)

    fun finishLaunch() = manager.next()

    /**
     * By default any view check counts as failure, so a subclass that can judge a view must
     * override this.
     */
    open fun checkView(view: View) {
        reportFailure("BaseStartUpTimeStep cant finishLaunch")
    }

    open fun onFinishLaunch() {

    }

    /**
     * Launch failure is forwarded as an interrupt with a fixed reason, unless a subclass overrides
     * it.
     */
    open fun onLaunchFailed() {
        reportFailure("BaseStartUpTimeStep cant finishLaunch")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
