package app.video.presenter

import log.Logger
import mvp.BasePresenter
import storage.KeyValueStore
import app.rpc.WebExtCall
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.WebExt

open class PagedPresenter<UIInterface> : BasePresenter<UIInterface>() {

    private var page: Int = 0
    private var hasMore: Boolean = true
    private var loading: Boolean = false
    private var useLanguage: Boolean = false

    fun isHasMore(): Boolean = hasMore

    fun isLoading(): Boolean = loading

    fun getPage(): Int = page

    open fun setEmptyVisible(visible: Boolean) {
        throw NullPointerException()
    }

    open fun setLoadingVisible(visible: Boolean) {
        throw NullPointerException()
    }

    fun initData(categoryId: Int, from: Int, moduleId: Long) {
        if (this.loading) {
            Logger.warn("BaseVideoPresenter", "initData, loading:" + this.loading + ", return", 28, "_BaseVideoPresenter.kt")
        } else {
            this.page = 1
            loadVideoList(from, categoryId, moduleId)
        }
    }

    fun enableLanguageFilter() {
        this.useLanguage = true
    }

    fun loadVideoList(from: Int, tagId: Int, moduleId: Long) {
        val selectedLang = KeyValueStore.getInstance(BaseApp.getContext()).getString("language_chose_tag_key", "")
        val req = WebExt.GetLiveStreamCategoryRoomsReq().also {
            it.categoryId = tagId
            it.flag = from
            it.page = this.page
            it.moduleId = moduleId
            if (useLanguage) {
                it.language = selectedLang
            }
        }
        Logger.info("BaseVideoPresenter", "getVideoList tagId=" + tagId + ",from=" + from + ",page=" + this.page + ",moduleId=" + moduleId + ", lang:" + selectedLang, 53, "_BaseVideoPresenter.kt")
        this.loading = true
        VideoListCallback(req, this, tagId, from, moduleId).execute()
    }

    open fun onVideoListLoaded(categoryId: Int, res: WebExt.GetLiveStreamCategoryRoomsRes) {
        throw NullPointerException()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setPage(page: Int) {
        this.page = page
    }

    public final fun setPageIndex(page: Int) {
        this.page = page
    }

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

        init {
            this.presenter = presenter
            this.tagId = tagId
            this.from = from
            this.moduleId = moduleId
        }

        private fun onLoadFailed(presenter: PagedPresenter<*>) {
            presenter.setLoadingVisible(false)
            presenter.setEmptyVisible(true)
            presenter.setLoading(false)
        }

        private fun onLoadSucceeded(presenter: PagedPresenter<*>, response: WebExt.GetLiveStreamCategoryRoomsRes?, tagId: Int, from: Int, moduleId: Long) {
            presenter.setLoadingVisible(false)
            if (response != null) {
                // Ignore responses that belong to a different request
                val sameRequest = tagId.toLong() == response.categoryId && from == response.flag && moduleId == response.moduleId
                if (sameRequest) {
                    presenter.onVideoListLoaded(tagId, response)
                    presenter.setHasMore(response.hasMore)
                }
            } else {
                presenter.setEmptyVisible(true)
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
