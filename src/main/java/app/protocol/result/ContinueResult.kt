/*
 * Holds an operation's outcome as optional data plus an optional error. Success depends only on
 * data being non-null. The onSuccess and onError methods return this same instance, so suspend
 * callbacks can be chained. JvmName renames the property getters so they do not clash with the
 * explicit getData and getError methods on the JVM.
 */
package app.protocol.result

import com.dalvenix.core.data.exception.DataException

class ContinueResult<T>(
    @get:JvmName("dataOrNull") val data: T? = null,
    @get:JvmName("errorValue") val error: DataException? = null
) {
    /** The data, null on failure (the name callers use). */
    fun getData(): T? = data

    /** The error, null on success (the name callers use). */
    fun getError(): DataException? = error

    /**
     * If both are null this reports failure; if both are set it reports success, yet onError still
     * fires.
     */
    val isSuccess: Boolean get() = data != null

    suspend fun onSuccess(func: suspend (T) -> Unit): ContinueResult<T> {
        data?.let { func(it) }
        return this
    }

    suspend fun onError(func: suspend (DataException) -> Unit): ContinueResult<T> {
        error?.let { func(it) }
        return this
    }

    fun getOrNull(): T? = data

    fun errorOrNull(): DataException? = error

    override fun toString(): String {
        return if (isSuccess) {
            "result is Success, rep : $data"
        } else {
            "result is error, errorCode: ${error?.code}  msg :${error?.message}"
        }
    }

    /**
     * Two results are equal when both data and error match under their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinueResult<*>) return false

        if (data != other.data) return false
        return error == other.error
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
