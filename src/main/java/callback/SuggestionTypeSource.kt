/*
 * Loads suggestion types for feedback as a suspending, continuable result.
 */
package callback

import app.protocol.result.ContinueResult
import pelbevio.nano.ReportDataExt

interface SuggestionTypeSource {
    suspend fun fetchSuggestionTypes(): ContinueResult<ReportDataExt.ListSuggestionTypeRes>
}
