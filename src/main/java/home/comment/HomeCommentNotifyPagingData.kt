package home.comment

import app.rpc.WebExtCall
import com.talmero.pcgo.compose.paging.ArrayPagingResult
import com.talmero.pcgo.compose.paging.ErrorPagingResult
import com.talmero.pcgo.compose.paging.LoadingPagingSource
import com.talmero.pcgo.compose.paging.PagingResult
import log.Logger
import pelbevio.nano.WebExt

/**
 * Pages of the comments and replies the user got (the comment notification list): each page asks
 * the server with the token the previous page returned; a refresh starts again from the first page.
 */
class HomeCommentNotifyPagingData : LoadingPagingSource<WebExt.CommentOrReplayInfo>() {
    private var nextPageToken = ""
    private var hasMore = true

    override val isPagingEnabled: Boolean
        get() = hasMore

    override suspend fun loadPage(isRefresh: Boolean): PagingResult<WebExt.CommentOrReplayInfo> {
        if (isRefresh) {
            nextPageToken = ""
            hasMore = true
        }
        val req = WebExt.GetMoreCommentOrReplayInfoReq().apply {
            nextPageToken = this@HomeCommentNotifyPagingData.nextPageToken
        }
        val result = WebExtCall.GetMoreCommentOrReplayInfoCall(req).awaitResponse()
        val data = result.data
        if (!result.isSuccess || data == null) {
            Logger.warn("HomeCommentNotifyPagingData", "loadPage error=${result.error}")
            return ErrorPagingResult(result.error ?: IllegalStateException("no comment notify data"))
        }
        // A failed page keeps the old token, so a retry asks for the same page again.
        nextPageToken = data.nextPageToken
        hasMore = data.hasMore
        Logger.info("HomeCommentNotifyPagingData", "loadPage size=${data.list.size} hasMore=$hasMore")
        return ArrayPagingResult(data.list)
    }
}
