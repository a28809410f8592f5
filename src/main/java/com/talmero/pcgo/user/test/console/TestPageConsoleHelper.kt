/*
 * The overlay text view is kept per window by looking it up through a fixed view id rather than by
 * holding a reference. The install method puts the overlay on the current activity and registers
 * an activity listener. That listener re-adds the overlay and hooks fragment callbacks when an
 * activity starts, and appends names on resume. It drops both when the activity stops. Names are
 * only appended while a view with that id exists, so nothing is written for activities without the
 * overlay.
 */
package com.talmero.pcgo.user.test.console

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talmero.pcgo.user.R
import com.dalvenix.core.app.BaseApp

/**
 * Debug overlay on the window's decor view that lists the names of resumed activities and fragments.
 */
object TestPageConsoleHelper {
    /**
     * One shared instance is used for every activity, so it finds the target overlay through the
     * fragment's own activity. A detached fragment yields a null activity and is skipped.
     */
    private val mSupportFragmentListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentResumed(fm, fragment)
            val simpleName = fragment::class.java.simpleName
            val consoleView = findConsoleView(fragment.activity)
            if (consoleView != null) {
                consoleView.append(simpleName)
                consoleView.append("\n")
            }
        }
    }
    private val sActivityLifecycleListener = ActivityLifecycleListener()

    /**
     * Does nothing if the id is already present, so repeated calls add at most one overlay per
     * window. If the decor view is not a FrameLayout, the cast gives null and no view is attached.
     */
    fun addConsoleView(activity: Activity?) {
        val consoleTvId = R.id.page_console_text
        val decorView = activity?.window?.decorView as? FrameLayout
        // The view fills the whole window and is added last, so it draws above the activity's
        // content.
        if (decorView?.findViewById<TextView>(consoleTvId) == null) {
            val tv = TextView(activity)
            tv.id = consoleTvId
            tv.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            tv.setTextColor(Color.RED)
            tv.gravity = Gravity.CENTER
            tv.textSize = 16F
            tv.setBackgroundResource(com.talmero.pcgo.modules_api.R.drawable.page_console_bg)
            decorView?.addView(tv)
        }
    }

    fun findConsoleView(activity: Activity?): TextView? {
        val consoleTvId = R.id.page_console_text
        val decorView = activity?.window?.decorView as? FrameLayout
        return decorView?.findViewById(consoleTvId)
    }

    fun install() {
        // Unregistering first keeps repeated install calls from adding the same listener twice,
        // which would double every appended line.
        BaseApp.getApplication().unregisterActivityLifecycleCallbacks(sActivityLifecycleListener)
        BaseApp.getApplication().registerActivityLifecycleCallbacks(sActivityLifecycleListener)

        val activity = BaseApp.gStack.getCurrentActivity()
        addConsoleView(activity)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(mSupportFragmentListener)
            // Passing true also reports fragments of child fragment managers, so nested fragments
            // are listed too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(mSupportFragmentListener, true)
        }
        // The current activity was already resumed before the listener existed, so its name is
        // appended here by hand.
        val consoleView = findConsoleView(activity)
        consoleView?.run {
            append(activity?.javaClass?.simpleName)
            append("\n")
        }
    }

    private class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        /**
         * Only FragmentActivity instances get the overlay on start. Other activities never show
         * one, so their resumed names are not recorded.
         */
        override fun onActivityStarted(activity: Activity) {
            if (activity is FragmentActivity) {
                addConsoleView(activity)
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(mSupportFragmentListener)
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(mSupportFragmentListener, true)
            }
        }

        /**
         * Runs for every activity, but writes only when a console view is found, which also
         * depends on the view added in the start callback.
         */
        override fun onActivityResumed(activity: Activity) {
            val simpleName = activity::class.java.simpleName
            val consoleView = findConsoleView(activity)
            if (consoleView != null) {
                consoleView.append(simpleName)
                consoleView.append("\n")
            }
        }

        override fun onActivityPaused(activity: Activity) {

        }

        /**
         * Undoes the start callback: it detaches the fragment hook and removes the overlay. The
         * next start therefore builds a fresh, empty text view, and earlier names are lost.
         */
        override fun onActivityStopped(activity: Activity) {
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(mSupportFragmentListener)
                val decorView = activity.window.decorView as? FrameLayout
                val consoleView = findConsoleView(activity)
                if (consoleView != null && decorView != null) {
                    decorView.removeView(consoleView)
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

    }
}
