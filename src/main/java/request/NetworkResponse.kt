package request

/**
 * One HTTP request of the request queue (httpqueue.Dispatcher): what HurlStack sends (method code,
 * url, headers, body) and how the answer is parsed and handed back. Method codes: 0 GET, 1 POST,
 * 2 PUT, 3 DELETE, 7 PATCH (-1: POST when there is a body).
 */
abstract class NetworkResponse<T>(val method: Int, val url: String, val body: ByteArray? = null) {
    open val headers: Map<String, String> = emptyMap()
    open val bodyContentType: String = "application/x-www-form-urlencoded; charset=UTF-8"

    /** GET answers are kept in the dispatcher's cache under this key when shouldCache is set. */
    open val cacheKey: String get() = url
    open val shouldCache: Boolean = false

    @Volatile
    var isCanceled = false
        private set

    fun cancel() {
        isCanceled = true
    }

    /** Turns the status code and body bytes into the result (runs on a worker thread). */
    @Throws(Exception::class)
    abstract fun parseNetworkResponse(statusCode: Int, data: ByteArray): T

    /** Receives the parsed result on the main thread. */
    abstract fun deliverResponse(response: T)

    /** Receives the failure on the main thread. */
    abstract fun deliverError(error: Exception)
}
