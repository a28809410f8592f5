/*
 * Tracks the page number, an in-flight flag and a has-more flag for a paged list of live-stream
 * category rooms, and sends one request per page. initData and refreshData set the page to 1 and
 * loadMoreData advances it. All three return without loading while a request is pending.
 * loadVideoList builds the request from the current page, marks loading and hands the request to
 * VideoListCallback, which moves the result onto the main handler. There it clears loading and
 * either delivers the rooms and has-more flag, or shows empty and rolls the page back. Subclasses
 * must override showEmpty, showProgress and onVideoListLoaded, because the base versions throw.
 */
package app.video.presenter

import log.Logger
import mvp.BasePresenter
import storage.KeyValueStore
import app.rpc.WebExtCall
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.WebExt

open class PagedPresenter<UIInterface> : BasePresenter<UIInterface>() {

    /**
     * Current page: 0 after reset, 1 after initData or refreshData, and one higher after each
     * loadMoreData. VideoListCallback snapshots it when it is built.
     */
    protected var pages: Int = 0
    /**
     * Written only by updateHasMore from a matching response and exposed through canLoadMore;
     * loadMoreData itself does not check it.
     */
    private var hasMore: Boolean = true
    @JvmField
    protected var loading: Boolean = false
    /**
     * Once enableLanguageFilter sets it, it stays on; reset does not clear it.
     */
    private var useLanguage: Boolean = false

    fun canLoadMore(): Boolean = hasMore

    fun isLoading(): Boolean = loading

    fun getPage(): Int = pages

    /**
     * The callback calls this on every failure and on a null response, so any subclass that loads
     * data must override it.
     */
    open fun showEmpty(visible: Boolean) {
        throw NullPointerException()
    }

    open fun showProgress(visible: Boolean) {
        throw NullPointerException()
    }

    /**
     * Same guard as refreshData, except that a skipped call is logged as a warning.
     */
    open fun initData(categoryId: Int, from: Int, moduleId: Long) {
        if (this.loading) {
            Logger.warn("BaseVideoPresenter", "initData, loading:" + this.loading + ", return", 28, "_BaseVideoPresenter.kt")
        } else {
            this.pages = 1
            loadVideoList(from, categoryId, moduleId)
        }
    }

    /** Loads the first page again. */
    fun refreshData(categoryId: Int, from: Int, moduleId: Long) {
        if (this.loading) {
            return
        }
        this.pages = 1
        loadVideoList(from, categoryId, moduleId)
    }

    /** Loads the next page. */
    fun loadMoreData(categoryId: Int, from: Int, moduleId: Long) {
        if (this.loading) {
            return
        }
        // The page moves forward before the request goes out; if it fails, onLoadFailed moves it
        // back, e.g. 2 to 3, then a failure returns it to 2.
        this.pages++
        loadVideoList(from, categoryId, moduleId)
    }

    /** Forgets the paging state (a new list). */
    fun reset() {
        // Leaves useLanguage as it is; clearing loading lets a new load start even if an earlier
        // callback has yet to arrive.
        this.pages = 0
        this.hasMore = true
        this.loading = false
    }

    fun enableLanguageFilter() {
        this.useLanguage = true
    }

    fun loadVideoList(from: Int, tagId: Int, moduleId: Long) {
        // The stored language tag, with an empty default, is always read and logged, but it is put
        // on the request only when the filter is enabled.
        val selectedLang = KeyValueStore.getInstance(BaseApp.getContext()).getString("language_chose_tag_key", "")
        val req = WebExt.GetLiveStreamCategoryRoomsReq().also {
            it.categoryId = tagId
            it.flag = from
            it.page = this.pages
            it.moduleId = moduleId
            if (useLanguage) {
                it.language = selectedLang
            }
        }
        Logger.info("BaseVideoPresenter", "getVideoList tagId=" + tagId + ",from=" + from + ",page=" + this.pages + ",moduleId=" + moduleId + ", lang:" + selectedLang, 53, "_BaseVideoPresenter.kt")
        // Set just before execute so that init, refresh and load-more calls return early until the
        // callback clears it.
        this.loading = true
        VideoListCallback(req, this, tagId, from, moduleId).execute()
    }

    /**
     * Called only for non-null responses whose category, flag and module match the request.
     */
    open fun onVideoListLoaded(categoryId: Int, res: WebExt.GetLiveStreamCategoryRoomsRes) {
        throw NullPointerException()
    }

    fun updateHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setPage(page: Int) {
        this.pages = page
    }

    /**
     * Same effect as setPage, but it cannot be overridden.
     */
    public final fun setPageIndex(page: Int) {
        this.pages = page
    }

    /**
     * Carries one request's parameters; both network callbacks post their handling to
     * BaseApp.gMainHandle, so presenter state changes run on that handler.
     */
    public class VideoListCallback(
        req: WebExt.GetLiveStreamCategoryRoomsReq,
        presenter: PagedPresenter<*>,
        tagId: Int,
        from: Int,
        moduleId: Long,
    ) : WebExtCall.GetLiveStreamCategoryRoomsCall(req) {
        private var presenter: PagedPresenter<*>
        private var tagId: Int
        private var from: Int
        private var moduleId: Long
        /**
         * This property initializer reads the constructor parameter before the init block runs; it
         * equals the page that loadVideoList just put on the request.
         */
        private val page: Int = presenter.getPage()

        init {
            this.presenter = presenter
            this.tagId = tagId
            this.from = from
            this.moduleId = moduleId
        }

        private fun onLoadFailed(presenter: PagedPresenter<*>) {
            presenter.showProgress(false)
            presenter.showEmpty(true)
            // Rolls back only for pages past the first and only if nothing changed the page
            // meanwhile: a load from 2 to 3 fails while the page is still 3, so it becomes 2.
            // After a refresh to 1 it is left alone.
            if (page > 1 && presenter.getPage() == page) {
                presenter.setPage(page - 1)
            }
            presenter.setLoading(false)
        }

        private fun onLoadSucceeded(presenter: PagedPresenter<*>, response: WebExt.GetLiveStreamCategoryRoomsRes?, tagId: Int, from: Int, moduleId: Long) {
            presenter.showProgress(false)
            if (response != null) {
                // Ignore responses that belong to a different request
                val sameRequest = tagId.toLong() == response.categoryId && from == response.flag && moduleId == response.moduleId
                if (sameRequest) {
                    presenter.onVideoListLoaded(tagId, response)
                    presenter.updateHasMore(response.hasMore)
                }
            } else {
                // A null response is shown as an empty list, and the page is not rolled back.
                presenter.showEmpty(true)
            }
            presenter.setLoading(false)
        }

        public override fun onResponse(response: WebExt.GetLiveStreamCategoryRoomsRes?, isCache: Boolean) {
            super.onResponse(response, isCache)
            Logger.infoFormat("BaseVideoPresenter", "getVideoList response=%s", arrayOf(response), 58, "_BaseVideoPresenter.kt")
            BaseApp.gMainHandle.post({ onLoadSucceeded(this.presenter, response, this.tagId, this.from, this.moduleId) })
        }

        public override fun onError(error: DataException, isCache: Boolean) {
            super.onError(error, isCache)
            val str = error.toString()
            Logger.errorFormat("BaseVideoPresenter", "getVideoList error msg=%s", arrayOf(str ?: "Null"), 76, "_BaseVideoPresenter.kt")
            BaseApp.gMainHandle.post({ onLoadFailed(this.presenter) })
        }
    }

    companion object
}
