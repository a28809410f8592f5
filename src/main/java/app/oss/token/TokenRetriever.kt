/*
 * Fetches upload tokens for local files and fans each result out to every caller waiting on the
 * same local path. getTokenWithCallback registers the caller in CallbackRegistry and starts
 * fetchToken only for the first caller of a path. The subclass then reports to a ResultCallback,
 * which stores the token and queues a TaskExecutor task. That task delivers success or failure to
 * all registered callbacks and removes the path, so the next request for that path fetches again.
 */
package app.oss.token

import log.Logger
import task.Task
import task.TaskExecutor
import callback.ResultCallback
import com.dysdk.lib.oss.exception.OssException
import ui.helper.ToastUtils

abstract class TokenRetriever {
    abstract fun fetchToken(type: Int, filename: String, callback: ResultCallback<Token>)

    @Volatile
    private var token: Token? = null
    /**
     * Wall-clock milliseconds; while this is positive and still in the future, requests fail at
     * once with code 769. Both fetch outcomes reset it to 0.
     */
    private var blockedUntil: Long = 0
    private val callbacks: CallbackRegistry = CallbackRegistry()

    fun getTokenWithCallback(localPath: String, type: Int, fileName: String, callback: TokenCallback) {
        if(this.blockedUntil > 0L && System.currentTimeMillis() < this.blockedUntil) {
            callback.onError2(OssException(769, "11001502"))
            return
        }

        // A fetch is already pending for this path, so this caller just waits on it; its type and
        // fileName are not used.
        if (callbacks.addCallback(localPath, callback)) return
        fetchToken(type, fileName, object: ResultCallback<Token> {
            override fun onSuccess(data: Token) {
                Logger.i("TokenRetriever", "getTokenWithCallback onSuccess", 71, "_AbsTokenRetriever.kt")
                blockedUntil=0
                token = data
                callSuccessCallbacks(localPath, data)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Logger.e("TokenRetriever", "getTokenWithCallback error code=$errorCode, msg=$errorMsg", 65, "_AbsTokenRetriever.kt")
                blockedUntil = 0
                callFailureCallbacks(localPath, OssException(769, errorMsg))
            }
        })
    }



    /**
     * Delivery runs as a TaskExecutor task instead of inside fetchToken's callback.
     */
    private fun callSuccessCallbacks(localPath: String, token: Token) {
        TaskExecutor.getInstance().execute(object : Task() {
            override fun run() {
                callbacks.succeedCallbacks(localPath, token)
            }

            override fun name(): String {
                return "TokenRetriever.callSuccessCallbacks"
            }
        })
    }

    private fun callFailureCallbacks(localPath: String, exception: OssException) {
        TaskExecutor.getInstance().execute(object : Task() {
            override fun run() {
                callbacks.failCallbacks(localPath, exception)
            }

            override fun name(): String {
                return "TokenRetriever.callFailureCallbacks"
            }
        })
    }

    fun clearToken() {
        this.token = null
        Logger.d("TokenRetriever", "Clear the existing token!", 153, "_AbsTokenRetriever.kt")
    }

    /**
     * Every method is synchronized on the registry, so adding and delivering never interleave;
     * callbacks run while that lock is held.
     */
    private class CallbackRegistry {
        private val callbacksByPath: MutableMap<String, MutableList<TokenCallback>> = HashMap()

        // Returns true when a token request for this path is already pending
        @Synchronized
        fun addCallback(localPath: String, callback: TokenCallback): Boolean {
            var callbacks = callbacksByPath.get(localPath)
            // Example: the first call for "/a.jpg" finds no list and returns false, so a fetch
            // starts; a second call before the result finds the list, returns true and brings it
            // to two callbacks.
            var composed = true
            if (callbacks == null) {
                callbacks = ArrayList()
                composed = false
            }
            callbacks.add(callback)
            callbacksByPath[localPath] = callbacks
            return composed
        }

        @Synchronized
        fun succeedCallbacks(localPath: String, token: Token?) {
            val callbacks = callbacksByPath[localPath]
            if (callbacks != null) {
                for (callback in callbacks) {
                    callback.onSuccess2(token)
                }
                callbacks.clear()
                callbacksByPath.remove(localPath)
            }
        }

        @Synchronized
        fun failCallbacks(localPath: String, exception: OssException) {
            val callbacks = callbacksByPath[localPath]
            if (callbacks != null) {
                for (callback in callbacks) {
                    callback.onError2(exception)
                }
                callbacks.clear()
                callbacksByPath.remove(localPath)
            }
            // The toast shows once per failure, even when no callback was registered for the path.
            ToastUtils.showText(exception.message)
        }
    }

    interface TokenCallback {
        fun onSuccess2(token: Token?)
        fun onError2(exception: OssException?)
    }
}
