/*
 * Runs each request on the executor, four threads by default. A run first checks for cancellation.
 * A method-0 request with shouldCache is answered from Cache while its entry lives; otherwise it
 * goes through the stack, its raw body is cached and the parsed result is posted to the main
 * thread. Any exception, including a non-success status, is logged and posted as an error.
 * Cancellation is checked again on the main thread before anything is delivered.
 */
package httpqueue

import android.os.Handler
import android.os.Looper
import log.Logger
import net.jalvovia.stack.GroupListener
import request.NetworkResponse
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The request queue: each request runs on a worker thread through the stack (a cacheable GET is
 * answered from the cache while its entry lives), and its result or error is delivered on the main
 * thread. Canceled requests deliver nothing.
 */
class Dispatcher(
    private val cache: Cache,
    private val stack: GroupListener,
    private val executor: ExecutorService = Executors.newFixedThreadPool(4),
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getCache(): Cache = cache

    fun <T> enqueue(request: NetworkResponse<T>) {
        executor.execute { run(request) }
    }

    private fun <T> run(request: NetworkResponse<T>) {
        if (request.isCanceled) return
        try {
            // Cache.get removes an expired entry and returns null, so the request falls through to
            // the network.
            val cached = if (request.method == 0 && request.shouldCache) cache.get(request.cacheKey) else null
            if (cached != null) {
                // A cached body is parsed as if the status were 200.
                deliver(request, request.parseNetworkResponse(200, cached.data))
                return
            }
            // use closes the response after the block, and a missing body reads as empty bytes.
            stack.performRequest(request, emptyMap()).use { response ->
                val data = response.body?.bytes() ?: ByteArray(0)
                // The body is read before the status check; a failing status throws into the catch
                // below, and nothing is cached.
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code} for ${request.url}")
                }
                val result = request.parseNetworkResponse(response.code, data)
                // The raw bytes are cached only after parsing succeeded, since a parse exception
                // skips this step.
                if (request.method == 0 && request.shouldCache) {
                    cache.put(request.cacheKey, Cache.CacheEntry(data, DEFAULT_TTL_MILLIS))
                }
                deliver(request, result)
            }
        } catch (e: Exception) {
            Logger.warn(TAG, "request failed url=${request.url}", e)
            mainHandler.post { if (!request.isCanceled) request.deliverError(e) }
        }
    }

    private fun <T> deliver(request: NetworkResponse<T>, result: T) {
        // The request may be canceled between the worker finishing and the main thread running,
        // hence the second check.
        mainHandler.post { if (!request.isCanceled) request.deliverResponse(result) }
    }

    companion object {
        private const val TAG = "HttpDispatcher"
        /**
         * 5 × 60 × 1000 = 300000 ms, which is five minutes.
         */
        private const val DEFAULT_TTL_MILLIS = 5 * 60 * 1000L
    }
}
