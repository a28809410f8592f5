/*
 * Turns a NetworkResponse request into an OkHttp call and runs it synchronously. performRequest
 * merges sanitized request headers with the additional headers and wraps the call in the optional
 * listener's pre and post hooks. It then delegates to performRequestByClient, which builds the
 * request, maps the numeric method, executes it on the client from HttpClient.getOkHttpClient(1)
 * and records the negotiated protocol. initProtocolType and lastProtocolType live in the
 * companion, so every instance shares them. Each constructor resets both from its strategy, and
 * each executed call overwrites lastProtocolType.
 */
package net.jalvovia.stack

import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import log.Logger
import request.NetworkResponse
import app.http.HttpClient
import com.dalvenix.volley.AuthFailureError
import java.io.IOException
import java.net.URL
import java.util.HashMap

/**
 * Stack that performs requests with the OkHttp client provided by [HttpClient].
 */
open class HurlStack
    @JvmOverloads
    constructor(
        /**
         * Default DNS mapping.
         */
        val mDns: Dns? = null,
        public val mPerformListener: PerformListener? = null,
        /**
     * QUIC strategy type; 2 makes QUIC the initial protocol type.
     */
        public val quicStrategyType: Int = 0
) : GroupListener {
    // Runs on every construction, so creating a stack resets the shared protocol fields for all
    // instances.
    init {
        initProtocol(quicStrategyType)
    }

    companion object Companion {
        private const val LOG_TAG = "HurlStack"

        /**
         * Body sent when the request has none.
         */
        private val EMPTY_BODY = ByteArray(0)

        /**
         * Sets the initial and the last protocol type from the QUIC strategy.
         *
         * @param strategyType quic的策略
         */
        fun initProtocol(strategyType: Int) {
            // Strategy 2 yields the QUIC protocol string; 0, 1 or any other value yields the
            // HTTP/2 one.
            val clientType = if (strategyType == 2) Protocol.QUIC.toString() else Protocol.HTTP_2.toString()
            lastProtocolType = clientType
            initProtocolType = lastProtocolType
            Logger.debug("initLastProtocolType", "lastProtocolType=$lastProtocolType")
        }

        var initProtocolType: String = ""

        var lastProtocolType: String = ""
    }

    @Throws(IOException::class, AuthFailureError::class)
    override fun performRequest(
        request: NetworkResponse<*>,
        additionalHeaders: Map<String, String>,
    ): Response {
        mPerformListener?.onPreRequest(additionalHeaders)
        val urlHeaders = HashMap<String, String>()
        val headers = request.headers
        // additionalHeaders go in second and are not sanitized, so they replace a sanitized header
        // with the same name.
        urlHeaders.putAll(sanitizeHeaders(headers))
        urlHeaders.putAll(additionalHeaders)
        val response = performRequestByClient(request, URL(request.url), urlHeaders)
        mPerformListener?.onPostRequest(response)
        return response
    }

    fun sanitizeHeaders(headers: Map<String, String>): Map<String, String> {
        val sanitizedHeaders: MutableMap<String, String> = HashMap()
        for ((key, value) in headers) {
            // The predicate strips leading and trailing spaces and control characters up to
            // U+0020; a name that becomes empty makes require throw IllegalArgumentException.
            val name = key.trim { it <= ' ' }
            val trimmedValue = value.trim { it <= ' ' }
            require(name.isNotEmpty()) { "name is empty" }
            // Characters outside printable ASCII are written as \\uXXXX escapes
            val fixName = StringBuffer()
            for (c in name) {
                if (c > '\u001f' && c < '\u007f') {
                    fixName.append(c)
                } else {
                    fixName.append(String.format("\\u%04x", c.code))
                }
            }
            val fixValue = StringBuffer()
            for (c in trimmedValue) {
                if (c > '\u001f' && c < '\u007f') {
                    fixValue.append(c)
                } else {
                    fixValue.append(String.format("\\u%04x", c.code))
                }
            }
            // If two names sanitize to the same string, the one iterated later wins, and HashMap
            // iteration order is not defined.
            sanitizedHeaders[fixName.toString()] = fixValue.toString()
        }
        return sanitizedHeaders
    }

    @Throws(IOException::class, AuthFailureError::class)
    public fun performRequestByClient(
        request: NetworkResponse<*>,
        parsedUrl: URL,
        headers: HashMap<String, String>,
    ): Response {
        Logger.debug(LOG_TAG, "performRequestByClient start")
        val requestBuilder = Request.Builder()
        requestBuilder.url(parsedUrl)

        for (entry in headers) {
            requestBuilder.addHeader(entry.key, entry.value)
        }

        // A missing body becomes an empty array so a RequestBody can always be built;
        // requestBuilder.get() does not use it.
        val finalBody =
            if (request.body == null) EMPTY_BODY else request.body
        val requestBody =
            finalBody.toRequestBody(
                request.bodyContentType.toMediaTypeOrNull(),
                0,
                finalBody.size,
            )

        // Codes -1 and 1 both send POST; any code not listed fails with IOException before a
        // client is looked up.
        when (request.method) {
            -1 ->
                requestBuilder.post(requestBody)
            0 -> requestBuilder.get()
            1 -> requestBuilder.post(requestBody)
            2 -> requestBuilder.put(requestBody)
            3 -> requestBuilder.delete(requestBody)
            7 -> requestBuilder.patch(requestBody)
            else -> throw IOException("Not supported method:${request.method}")
        }

        // The client comes from HttpClient with argument 1, not from this stack's own clients; a
        // null result throws IOException.
        val okHttpClient =
            HttpClient.getOkHttpClient(1)
                ?: throw IOException("HttpClient.getOkHttpClient() not init!")
        val protocolTime = System.currentTimeMillis()
        val okResponse = okHttpClient.newCall(requestBuilder.build()).execute()
        val body = okResponse.body
        // Updated before the response check below, so a rejected response still changes the shared
        // value.
        lastProtocolType = okResponse.protocol.toString()
        Logger.debug(
            LOG_TAG,
            "performRequestByClient protocol=${okResponse.protocol} url=$parsedUrl,time=${System.currentTimeMillis() - protocolTime},lastProtocolType=$lastProtocolType",
        )

        if (okResponse.code == -1 || body == null) {
            throw IOException("Could not retrieve response code from HttpUrlConnection.")
        }

        Logger.debug(LOG_TAG, "performRequestByClient success")
        return okResponse
    }

    /**
     * Listener interface for performed requests.
     */
    interface PerformListener {
        fun onPreRequest(additionalHeaders: Map<String, String>)

        fun onPostRequest(response: Response)
    }
}
