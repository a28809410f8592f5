/*
 * Scroll listener that asks its AIGCIndexSection helper to report visible items, passing null,
 * each time the list settles to idle and once on the first scroll callback this instance receives.
 * The first-scroll state belongs to each listener instance, so a new instance reports again on its
 * own first scroll.
 */
package com.talmero.pcgo.home.report

import log.Logger
import reporthelper.AIGCIndexSection
import androidx.recyclerview.widget.RecyclerView

/**
 * Triggers its helper's visible-item report when scrolling settles, and once more on this
 * listener's first scroll callback.
 */
class HomeImpressionHorizontalRecycleScrollListener(private val helper: AIGCIndexSection) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        Logger.d("HomeImpressionHorizontalRecycleHelper", "onScrollStateChanged recyclerView.hashCode:${recyclerView.hashCode()} newState:$newState")
        // Reports only when the list comes to rest, not during the drag or fling states, so items
        // that merely pass through the screen are not reported.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            helper.reportVisibleItems(null)
        }
    }

    /**
     * Set once and never reset, so for this listener instance the report below runs on the first
     * onScrolled only; later scrolls rely on the idle callback.
     */
    private var hasScrolled = false
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!hasScrolled) {
            helper.reportVisibleItems(null)
            hasScrolled = true
        }
    }
}
