package com.talmero.pcgo.common.kotlinx.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * The list defaults the screens share: a vertical LinearLayoutManager when none is set yet, and no
 * change animation, so a row updated in place (a like count, a mute state) does not flash.
 */
fun RecyclerView.setupRecyclerView() {
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context)
    }
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/** True when the list cannot scroll further down (its last row is fully shown). */
fun RecyclerView.isAtBottom(): Boolean = !canScrollVertically(1)

/**
 * Calls onLoadMore each time the user scrolls down to the end of the list. Whether a next page
 * exists is the caller's check (the callers test their view model's hasMore).
 */
fun RecyclerView.setOnLoadMoreListener(onLoadMore: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && recyclerView.isAtBottom()) {
                onLoadMore()
            }
        }
    })
}

// The same two helpers under the other names the screens call them by.
fun RecyclerView.applyDefaultConfig() = setupRecyclerView()
@JvmName("applyDefaultConfigTo") // same JVM signature as the extension above otherwise
fun applyDefaultConfig(recyclerView: RecyclerView) = recyclerView.setupRecyclerView()
fun RecyclerView.applyDefaults() = setupRecyclerView()
fun RecyclerView.applyDefaultSettings() = setupRecyclerView()
fun RecyclerView.applyRecyclerViewSupport() = setupRecyclerView()
fun RecyclerView.initRecyclerView() = setupRecyclerView()
fun RecyclerView.setLoadMoreListener(onLoadMore: () -> Unit) = setOnLoadMoreListener(onLoadMore)
fun RecyclerView.addLoadMoreListener(onLoadMore: () -> Unit) = setOnLoadMoreListener(onLoadMore)
fun RecyclerView.addOnLoadMoreListener(onLoadMore: () -> Unit) = setOnLoadMoreListener(onLoadMore)
fun RecyclerView.setOnLoadMore(onLoadMore: () -> Unit) = setOnLoadMoreListener(onLoadMore)
fun RecyclerView.setLoadMore(onLoadMore: () -> Unit) = setOnLoadMoreListener(onLoadMore)
fun RecyclerView.onLoadMore(onLoadMore: () -> Unit) = setOnLoadMoreListener(onLoadMore)
fun RecyclerView.setupLoadMore(onLoadMore: () -> Unit) = setOnLoadMoreListener(onLoadMore)

// The call form with the list as argument (ImOfficialMsgActivity).
@JvmName("setupRecyclerViewOf")
fun setupRecyclerView(recyclerView: RecyclerView) = recyclerView.setupRecyclerView()
@JvmName("setLoadMoreOf")
fun setLoadMore(recyclerView: RecyclerView, onLoadMore: () -> Unit) = recyclerView.setOnLoadMoreListener(onLoadMore)
