/*
 * Carries one key command as mutable fields and serializes it to JSON with one Gson instance
 * shared by all wrappers. toJson logs and returns null instead of throwing when serialization
 * fails, so callers must handle a null result.
 */
package com.talmero.pcgo.eltania.key

import androidx.annotation.Keep
import com.google.gson.Gson
import log.Logger

@Keep
class KeyCmdWrapper {
    var index: Int = 0
    var index2: Int = 0
    var action: Int = 0
    var xRatio: Float = 0f
    var yRatio: Float = 0f
    var isFromDevice: Boolean = false
    var isRunLockActive: Boolean = false

    // The joystick proxies set the flag under this name (no field of its own, so not serialized).
    @get:JvmName("runLockActiveAlias")
    @set:JvmName("runLockActiveAlias")
    var runLockActive: Boolean
        get() = isRunLockActive
        set(value) {
            isRunLockActive = value
        }

    fun toJson(): String? {
        return try {
            // Gson reads the backing fields, so the runLockActive accessor adds no entry to the
            // output.
            gson.toJson(this)
        } catch (e: Exception) {
            Logger.error(TAG, "toJson error: ", e, 53, "_KeyCmdWrapper.kt")
            null
        }
    }

    override fun toString(): String {
        return "KeyCmdWrapper(index=$index, index2=$index2, action=$action, xRatio=$xRatio, yRatio=$yRatio, isFromDevice=$isFromDevice, isRunLockActive=$isRunLockActive)"
    }

    companion object {
        private const val TAG = "KeyCmdWrapper"

        /**
         * Created on first use and reused by every instance.
         */
        private val gson: Gson by lazy { Gson() }
    }
}
