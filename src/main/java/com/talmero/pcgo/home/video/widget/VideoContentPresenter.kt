/*
 * Presents paged lists of live-stream rooms to a VideoContentView. initData refuses to start while
 * a load is running, counts one more page and requests the list. The answer comes back through
 * onVideoListLoaded, which records the has-more flag and then shows the empty state, replaces the
 * rooms for the first page or appends them for later pages. Once more than one page has been
 * requested, the empty state is suppressed, so an empty later page leaves the rooms already shown
 * in place.
 */
package com.talmero.pcgo.home.video.widget

import androidx.compose.runtime.internal.StabilityInferred
import log.Logger
import app.video.presenter.PagedPresenter
import pelbevio.nano.Common
import pelbevio.nano.WebExt

@StabilityInferred(parameters = 0)
class VideoContentPresenter : PagedPresenter<VideoContentPresenter.VideoContentView>() {

    override fun showEmpty(show: Boolean) {
        // A page count above one means rooms are already on screen, so an empty later page must
        // not replace them with the empty state.
        if (pages > 1) {
            Logger.warn(
                TAG, "showEmpty return, cause show:$show", 68, "_VideoContentPresenter.kt"
            )
            return
        }
        view?.apply {
            Logger.info(TAG, "showEmpty", 72, "_VideoContentPresenter.kt")
            showEmptyState(true)
        }
    }

    /**
     * Forwards to showProgress2 on the view, and does nothing while no view is attached.
     */
    override fun showProgress(show: Boolean) {
        view?.showProgress2(show)
    }

    override fun initData(tagId: Int, from: Int, moduleId: Long) {
        if (loading) {
            Logger.warn(
                TAG, "initData, loading:$loading, return", 26, "_VideoContentPresenter.kt"
            )
            return
        }
        // The count is raised before the request, so when the response arrives showEmpty already
        // sees the page that is in flight.
        pages++
        loadVideoList(from, tagId, moduleId)
    }

    public fun hasMoreData(): Boolean {
        return canLoadMore()
    }

    public fun setHasMore(has: Boolean) {
        updateHasMore(has)
    }

    override fun onVideoListLoaded(id: Int, res: WebExt.GetLiveStreamCategoryRoomsRes) {
        // Recorded before the emptiness check, so an empty response still updates what canLoadMore
        // and hasMoreData report.
        updateHasMore(res.hasMore)
        val rooms = res.rooms
        if (rooms.isEmpty()) {
            Logger.warn(
                TAG, "showData return, cause res.rooms is empty", 50, "_VideoContentPresenter.kt"
            )
            showEmpty(true)
            return
        }
        view?.apply {
            Logger.info(TAG, "showData page:" + res.page, 56, "_VideoContentPresenter.kt")
            // The page number in the response picks the action: page 1 or 0 replaces the list, and
            // page 2 or higher appends to it.
            if (res.page > 1) {
                appendRooms(rooms.toMutableList())
            } else {
                showRooms(rooms.toMutableList())
            }
        } ?: Logger.error(TAG, "showData error, cause view is null", 62, "_VideoContentPresenter.kt")
    }

    /**
     * The callbacks the presenter drives. Rooms are passed as fresh mutable copies of the response
     * list.
     */
    interface VideoContentView {

        fun showRooms(rooms: MutableList<Common.LiveStreamItem>?)

        fun showEmptyState(isShow: Boolean)

        fun showProgress2(isShowProgress: Boolean)

        fun appendRooms(rooms: MutableList<Common.LiveStreamItem>?)
    }

    companion object {
        private const val TAG = "VideoContentPresenter"
    }
}
