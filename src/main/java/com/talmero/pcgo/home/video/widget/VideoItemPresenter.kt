/*
 * Loads live stream room data for one module and passes the response to the attached view. The
 * call runs asynchronously. Both result paths post to the main handler and go through view?, so
 * nothing happens if no view is attached by then.
 */
package com.talmero.pcgo.home.video.widget

import app.rpc.WebExtCall
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import log.Logger
import mvp.BasePresenter
import pelbevio.nano.WebExt

/**
 * Asks the server for a live module's sub-modules (the live play list's tabs) and hands the
 * answer to the view; a failure hands it null, which shows the empty view.
 */
class VideoItemPresenter : BasePresenter<VideoItemPresenter.VideoItemMvpView>() {

    interface VideoItemMvpView {
        fun showProgress(boolean: Boolean)

        fun showSubModules(res: WebExt.GetLiveStreamRoomsRes?)

        fun showEmptyView(isShow: Boolean)
    }

    fun queryLiveStreamRooms(from: Int, moduleId: Long, languageTag: String) {
        Logger.info(TAG, "queryLiveStreamRooms from:$from, moduleId:$moduleId, languageTag:$languageTag")
        val req = WebExt.GetLiveStreamRoomsReq().apply { this.moduleId = moduleId; this.from = from; language = languageTag }
        object : WebExtCall.GetLiveStreamRoomsCall(req) {
            override fun onResponse(response: WebExt.GetLiveStreamRoomsRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // super.onResponse runs first, then the view is updated on the main thread.
                // fromCache is not passed on, so a cached answer and a fresh one look the same to
                // the view.
                BaseApp.gMainHandle.post { view?.showSubModules(response) }
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "queryLiveStreamRooms error:$error")
                BaseApp.gMainHandle.post { view?.showSubModules(null) }
            }
        }.execute()
    }

    companion object {
        private const val TAG = "VideoItemPresenter"
    }
}
