/*
 * Fetches the list of suggestion types by sending an empty ListSuggestionTypeReq and suspending
 * until ListSuggestionTypeCallback finishes. The callback lets ReportDataRequest handle each
 * response or failure first, then logs it.
 */
package feedback

import cache.CachePolicy
import log.Logger
import app.protocol.result.ContinueResult
import app.rpc.ReportDataRequest
import callback.SuggestionTypeSource
import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.ReportDataExt

class SuggestionTypeRepo : SuggestionTypeSource {

    override suspend fun fetchSuggestionTypes(): ContinueResult<ReportDataExt.ListSuggestionTypeRes> {
        val req = ReportDataExt.ListSuggestionTypeReq()
        // The result comes back from awaitExecute wrapped in ContinueResult, not through the
        // callbacks, whose overrides add only logging.
        return ListSuggestionTypeCallback(req).awaitExecute(CachePolicy.NetFirst)
    }

    class ListSuggestionTypeCallback(req: ReportDataExt.ListSuggestionTypeReq) :
        ReportDataRequest.ListSuggestionTypeRequest(req) {

        override fun onResponse(response: ReportDataExt.ListSuggestionTypeRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("FeedBackMgr","getListSuggestionType onResponse=$response", 29, "_FeedBackMgr.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.info("FeedBackMgr","getListSuggestionType onError=$dataException", 34, "_FeedBackMgr.kt")
        }
    }

    companion object

}
