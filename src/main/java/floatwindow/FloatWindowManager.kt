/*
 * Conditions, providers and float views are all registered with this one manager. refresh runs on
 * every condition change and, once setExcludedActivities has registered the lifecycle callbacks,
 * on every resumed activity. It moves a single permanent host float onto the foreground activity
 * or off it, then asks each provider to refresh. Through FloatView.getView the host's content is
 * built once, from the providers registered at that moment. destroy takes the host off, releases
 * the float manager and unregisters the callbacks, after which setExcludedActivities can register
 * them again.
 */
package floatwindow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.condition.IConditionListener
import app.floatwindow.AdvancedMsgListener
import app.util2.ActivityUtil2
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.game.ui.floatview.innerview.GalriNoMyMilaVanContainer
import floatview.FloatView
import floatview.FloatViewManager
import log.Logger

/**
 * Decides whether the float window may show (every registered condition of a type must agree),
 * hosts the providers' views in one float over the foreground activity (unless that activity is
 * excluded) and tells the providers to refresh their content.
 */
class FloatWindowManager {

    /** The providers whose views make up the float window, in registration order. */
    class ProviderRegistry {
        /**
         * Kept unique by equals; refresh and the host's content both walk it in this order.
         */
        val providers = mutableListOf<AdvancedMsgListener>()

        /**
         * A provider already present is skipped, so registering the same list twice adds nothing.
         */
        fun registerAll(list: List<AdvancedMsgListener>) {
            for (provider in list) {
                if (!providers.contains(provider)) {
                    providers.add(provider)
                }
            }
        }
    }

    val providerRegistry = ProviderRegistry()
    /**
     * Created on first use, by addView, refresh or destroy.
     */
    val floatViewManager by lazy { FloatViewManager() }

    /**
     * Each distinct condition appears once; canShow reads them grouped by type.
     */
    private val conditions = mutableListOf<IConditionListener>()
    /**
     * Simple class names of activities the host must not sit on.
     */
    private var excludedActivities: List<String> = emptyList()
    /**
     * Created on the first refresh and then reused, also after destroy.
     */
    private var host: HostFloatView? = null
    /**
     * Set only once the callbacks are actually registered, so a failed attempt is retried on the
     * next setExcludedActivities.
     */
    private var lifecycleRegistered = false
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    fun registerConditions(list: List<IConditionListener>) {
        for (condition in list) {
            registerCondition(condition)
        }
    }

    /**
     * A condition already in the list is neither added nor registered again, so register runs once
     * per distinct condition.
     */
    fun registerCondition(condition: IConditionListener) {
        if (conditions.contains(condition)) {
            return
        }
        conditions.add(condition)
        condition.register()
    }

    /**
     * unregister is called only for a condition that was in the list.
     */
    fun unregisterCondition(condition: IConditionListener) {
        if (conditions.remove(condition)) {
            condition.unregister()
        }
    }

    /** True when every registered condition of [type] allows showing (none registered: true). */
    fun canShow(type: Int): Boolean {
        // Example: two type-1 conditions answering true and false give false.
        return conditions.filter { it.type == type }.all { it.shouldShow() }
    }

    /**
     * The type is only logged: every change refreshes the whole window, with refreshByCondition
     * true for the providers.
     */
    fun notifyConditionChange(type: Int) {
        Logger.info(TAG, "notifyConditionChange type=$type")
        refresh(true)
    }

    /**
     * Replaces the whole list, then refreshes at once so the current activity is judged against
     * the new names.
     */
    fun setExcludedActivities(names: List<String>) {
        excludedActivities = names
        registerLifecycle()
        refresh()
    }

    fun addView(floatView: FloatView, queueId: Int) {
        floatViewManager.addFloat(floatView, queueId)
    }

    /** Re-attaches the host to the foreground activity (or takes it off) and refreshes providers. */
    fun refresh(refreshByCondition: Boolean = false) {
        val activity = ActivityUtil2.getForegroundActivity()
        val floatHost = host ?: HostFloatView().also { host = it }
        val container = floatViewManager.container
        // The activity is compared by identity. Example: resuming A attaches the host to A;
        // resuming B re-adds it for B; an excluded activity, or no foreground activity, takes it
        // off and clears attachedTo.
        if (activity != null && !isExcluded(activity)) {
            if (floatHost.attachedTo !== activity) {
                floatHost.attachedTo = activity
                container.addView(floatHost)
            }
        } else if (floatHost.attachedTo != null) {
            floatHost.attachedTo = null
            container.removeView(floatHost)
        }
        // Providers are refreshed whether or not the host is attached.
        for (provider in providerRegistry.providers) {
            // One failing part must not take down the screen the float sits on.
            try {
                provider.onRefresh(refreshByCondition)
            } catch (e: RuntimeException) {
                Logger.error(TAG, "refresh ${provider.javaClass.simpleName} failed", e)
            }
        }
    }

    fun destroy() {
        // The host object is kept and only loses its activity, so a later refresh can add it
        // again.
        host?.let {
            it.attachedTo = null
            floatViewManager.container.removeView(it)
        }
        floatViewManager.release()
        // The callbacks can only be removed from the Application they were registered on. Clearing
        // the flag lets setExcludedActivities register them anew.
        lifecycleCallbacks?.let { (BaseApp.getContext() as? Application)?.unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = null
        lifecycleRegistered = false
    }

    /**
     * Matches by simple name, so activities with the same simple name in different packages are
     * all excluded.
     */
    private fun isExcluded(activity: Activity): Boolean =
        excludedActivities.contains(activity.javaClass.simpleName)

    private fun registerLifecycle() {
        if (lifecycleRegistered) {
            return
        }
        // Without an Application context nothing is registered and the flag stays false.
        val app = BaseApp.getContext() as? Application ?: return
        lifecycleRegistered = true
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            // Only resume matters: each activity that comes to the front re-runs refresh.
            override fun onActivityResumed(activity: Activity) = refresh()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        lifecycleCallbacks = callbacks
        app.registerActivityLifecycleCallbacks(callbacks)
    }

    /** One permanent float holding every provider's view, stacked vertically. */
    private inner class HostFloatView : FloatView() {
        /**
         * The activity the host is currently added for; null while it is off the container.
         */
        var attachedTo: Activity? = null

        /**
         * Reached through getView, which caches the result, so a provider registered after this
         * runs is not in the layout.
         */
        override fun getContentView(): View {
            val root = LinearLayout(BaseApp.getContext())
            root.orientation = LinearLayout.VERTICAL
            for (provider in providerRegistry.providers) {
                // A provider returning null adds nothing. A returned view still inside another
                // parent is taken out first, since ViewGroup.addView throws for a view that
                // already has a parent.
                val child = provider.createView(root.context) ?: continue
                (child.parent as? ViewGroup)?.removeView(child)
                root.addView(child)
                // The label goes directly below that container in the column.
                if (child is GalriNoMyMilaVanContainer) root.addView(myRoomLabel(child))
            }
            return root
        }

        /** The word under the own room's chairs, shown while the container holds them. */
        private fun myRoomLabel(chairs: ViewGroup) = TextView(chairs.context).apply {
            text = "My room"
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x99000000.toInt())
            // Starts visible only if chairs are already there. The listener keeps it in step
            // afterwards, and it replaces any hierarchy listener the container had.
            visibility = if (chairs.childCount > 0) View.VISIBLE else View.GONE
            chairs.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) { visibility = View.VISIBLE }
                // the container only ever removes all its chairs
                override fun onChildViewRemoved(parent: View?, child: View?) { visibility = View.GONE }
            })
        }

        /**
         * Sits on the end edge, centred vertically.
         */
        override fun getGravity(): Int = Gravity.END or Gravity.CENTER_VERTICAL

        /**
         * Keeps the host on screen until refresh or destroy removes it.
         */
        override fun isPermanent(): Boolean = true
    }

    companion object {
        private const val TAG = "FloatWindowManager"
    }
}
