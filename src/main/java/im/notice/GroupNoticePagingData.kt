/*
 * The group notices (join requests answered, removals, role changes...) of the user's chat rooms,
 * from the server's GetChatRoomNotifyList. The request message carries no page index in this
 * build's protocol, so the list is one page: a refresh loads it again.
 */
package im.notice

import app.rpc.ChatRoomRpcRequest
import com.talmero.pcgo.compose.paging.ArrayPagingResult
import com.talmero.pcgo.compose.paging.ErrorPagingResult
import com.talmero.pcgo.compose.paging.LoadingPagingSource
import com.talmero.pcgo.compose.paging.PagingResult
import log.Logger
import pelbevio.nano.ChatRoomExt

class GroupNoticePagingData : LoadingPagingSource<ChatRoomExt.ChatRoomNotify>() {
    private var loaded = false

    override val isPagingEnabled: Boolean
        get() = !loaded

    override suspend fun loadPage(isRefresh: Boolean): PagingResult<ChatRoomExt.ChatRoomNotify> {
        val result = ChatRoomRpcRequest.GetChatRoomNotifyListRequest(ChatRoomExt.GetChatRoomNotifyListReq()).awaitResponse()
        val data = result.data
        if (!result.isSuccess || data == null) {
            Logger.warn("GroupNoticePagingData", "loadPage error=${result.error}")
            return ErrorPagingResult(result.error ?: IllegalStateException("no group notice data"))
        }
        loaded = true
        Logger.info("GroupNoticePagingData", "loadPage size=${data.list.size}")
        return ArrayPagingResult(data.list)
    }
}
