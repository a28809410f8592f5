/*
 * Loads pages of the user's makeup items of one makeupType through the ObtainMyMakeupPage call.
 * Loading only appends, and prepend returns an empty result. A string cursor in pageIndex drives
 * paging: null requests the first page, and the cursor from each response is kept for the next
 * request. The first page also picks the item shown in state, and every response that carries data
 * is copied into resState.
 */
package app.user.dress

import log.Logger
import androidx.compose.runtime.MutableState
import app.protocol.result.ContinueResult
import app.rpc.UserExtCall
import com.talmero.pcgo.compose.paging.EmptyPagingResult
import com.talmero.pcgo.compose.paging.PagingResult
import com.talmero.pcgo.compose.paging.PagingSource
import pelbevio.nano.UserExt
import pelbevio.nano.UserExt.Makeup
import pelbevio.nano.UserExt.ObtainMyMakeupPageRes

/**
 * 用户个性装扮数据源
 */
class UserPersonalDressPagingData(
    val makeupType: Int,
    private val state: MutableState<Makeup>,
    private val resState: MutableState<ObtainMyMakeupPageRes>
) : PagingSource<Makeup>() {

    private var pageIndex: String? = null

    /**
     * True only once a response has returned a non-empty cursor; both null before the first load
     * and an empty cursor stop appending.
     */
    override val isPagingEnabled: Boolean
        get() = pageIndex != null && !pageIndex!!.equals("")
    override val isLocalOnly: Boolean
        get() = false

    override suspend fun loadAppend(): PagingResult<Makeup> {
        return fetchPage()
    }

    override suspend fun loadPrepend(): PagingResult<Makeup> {
        return EmptyPagingResult()
    }

    override suspend fun refresh(): PagingResult<Makeup> {
        // Clearing the cursor makes fetchPage start from the first page and run the initial
        // selection again.
        pageIndex = null
        return fetchPage()
    }

    private suspend fun fetchPage(): PagingResult<Makeup> {
        val request = UserExt.ObtainMyMakeupPageReq()
        request.pageIndex = pageIndex ?: ""
        request.makeupType = makeupType
        Logger.log(TAG, "request : $request", 57, "_UserPersonalDressPagingData.kt")
        val res = UserExtCall.UserExtObtainMyMakeupPageCall(request).awaitResponse()
        Logger.log(
            TAG,
            "request result : ${res.isSuccess} , size: ${res.data?.list?.makeups?.size}",
            60,
            "_UserPersonalDressPagingData.kt"
        )
        if (pageIndex == null) {
            res.data?.list?.makeups.let {
                // Prefers the item flagged selected, then the first with a non-zero confId, then a
                // blank Makeup. For example, unselected items with confId 0 and 5 select the one
                // with 5.
                state.value = it?.firstOrNull { makeup -> makeup.selected } ?: it?.firstOrNull { makeup -> makeup.confId != 0 } ?: Makeup()
            }
        }
        // A response without data leaves an empty cursor, which turns off further appends.
        pageIndex = res.data?.pageIndex ?: ""
        if (res.data != null) {
            this@UserPersonalDressPagingData.resState.value = res.data ?: ObtainMyMakeupPageRes()
        }
        return MakeupPage(res)
    }

    /**
     * Exposes the raw response as a page: items fall back to an empty list when the data, list or
     * makeups is missing.
     */
    class MakeupPage(val response: ContinueResult<ObtainMyMakeupPageRes>): PagingResult<Makeup>() {
        override val items: List<Makeup>
            get() = response.data?.list?.makeups?.toList() ?: emptyList()

        override val isSuccess: Boolean
            get() = response.isSuccess

    }

    companion object {
        private const val TAG = "UserPersonalDressPagingData"
    }
}
