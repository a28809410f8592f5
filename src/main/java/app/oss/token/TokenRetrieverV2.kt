package app.oss.token

import callback.ResultCallback

/**
 * The token source the uploader uses by default. The upload-resource service has one token call
 * (StsGetToken), so it fetches through the same request as V1.
 */
class TokenRetrieverV2 : TokenRetriever() {
    private val request = TokenRetrieverV1()

    override fun fetchToken(type: Int, filename: String, callback: ResultCallback<Token>) {
        request.fetchToken(type, filename, callback)
    }
}
