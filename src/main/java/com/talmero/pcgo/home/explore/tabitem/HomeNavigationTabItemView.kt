/*
 * A navigation bar tab view that builds its content from a NavigationBarItem. setTabData chooses
 * an icon helper by the item's type number, and asks TabItemViewFactory for a TabItem whose view
 * it adds to tabContainer. The show, hide and create callbacks forward to whichever of the helper
 * and the TabItem exist, so they do nothing until setTabData has run. When the view leaves the
 * window, it releases the helper and drops it.
 */
package com.talmero.pcgo.home.explore.tabitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.talmero.pcgo.home.databinding.HomeDiscoverTabItemViewBinding
import com.talmero.pcgo.home.widget.HomeSignalRedPointView
import com.talmero.pcgo.home.widget.HomeSignalView
import log.Logger
import app.home.tabicon.BaseTabIconHelper
import app.home.tabicon.ExploreItemIconShowHelper
import app.home.tabicon.FollowItemIconShowHelper
import app.home.tabicon.HomeItemIconShowHelper
import app.home.tabicon.MallItemIconShowHelper
import app.home.tabicon.TabItemViewFactory
import tab.TabItem
import pelbevio.nano.WebExt

class HomeNavigationTabItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    /**
     * Set in setTabData and cleared on detach.
     */
    private var tabBehavior: BaseTabIconHelper? = null
    /**
     * Stays null if the factory returns none for the type, and then the title is null and nothing
     * is added to tabContainer.
     */
    private var tabItem: TabItem? = null
    /**
     * Passing this as the parent attaches the inflated layout to this view.
     */
    private val binding = HomeDiscoverTabItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        ensureLayoutParams()
    }

    fun onTabCreated() {
        tabBehavior?.onShow()
    }

    /**
     * Showing the tab also resets the helper's count. Hiding calls the helper's onHide instead.
     */
    fun onTabShown() {
        tabItem?.onShown()
        tabBehavior?.resetNum()
    }

    fun onTabHidden() {
        tabItem?.onHidden()
        tabBehavior?.onHide()
    }

    /**
     * Runs from init, so the view has wrap-content margin params even before a parent assigns its
     * own.
     */
    fun ensureLayoutParams() {
        if (layoutParams == null) {
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tabBehavior?.release()
        // Nulling the helper makes later show and hide calls no-ops for it, unless setTabData runs
        // again.
        tabBehavior = null
    }

    val redView: HomeSignalRedPointView get() {
        return binding.signalRedPoint
    }

    val signalView: HomeSignalView get() {
        return binding.signalView
    }

    fun getTitle(): String? {
        return tabItem?.getTitle()
    }

    /**
     * Counts above 99 are capped, so 150 shows "99+" and 7 shows "7". Zero or negative counts hide
     * the badge. Visibility is written only when it actually changes.
     */
    fun setNum(num: Int) {
        if (num > 0) {
            if (binding.numText.visibility != View.VISIBLE) {
                binding.numText.visibility = View.VISIBLE
            }
            val text = if (num > 99) "99+" else num.toString()
            binding.numText.text = text
        } else if (binding.numText.visibility != View.GONE) {
            binding.numText.visibility = View.GONE
        }
    }

    fun setTabData(tabData: WebExt.NavigationBarItem) {
        // Types 1, 2 and 6 get their own helpers, and every other value falls back to
        // HomeItemIconShowHelper.
        tabBehavior = when(tabData.type) {
            1 -> FollowItemIconShowHelper()
            2 -> ExploreItemIconShowHelper()
            6 -> MallItemIconShowHelper()
            else -> HomeItemIconShowHelper()
        }
        Logger.info("HomeNavigationTabItemView", "setTabData : $tabData", 56, "_HomeNavigationTabItemView.kt")
        // The helper is bound before the TabItem is created, so it receives this view while
        // tabContainer is still empty.
        tabBehavior?.bind(tabData, this)
        tabItem = TabItemViewFactory.createTabView(tabData.type, context)
        tabItem?.let {
            binding.tabContainer.addView(it.view)
        }
        tabItem?.bindTab(tabData.name, tabData.icon)
    }

    companion object
}
