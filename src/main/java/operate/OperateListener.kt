package operate

import log.Logger

/**
 * Keeps track of the open web pages (XWebViewConfig): how many are bound, and whether one is in
 * front (between its onResume and onStop).
 */
class OperateListener private constructor() {
    var boundCount = 0
        private set
    var isPageInFront = false
        private set

    fun bind() {
        boundCount++
        Logger.info(TAG, "bind count=$boundCount", 17, "_OperateListener.kt")
    }

    fun unbind() {
        if (boundCount > 0) boundCount--
        if (boundCount == 0) isPageInFront = false
        Logger.info(TAG, "unbind count=$boundCount", 23, "_OperateListener.kt")
    }

    fun onResume() {
        isPageInFront = true
    }

    fun onStop() {
        isPageInFront = false
    }

    companion object {
        private const val TAG = "OperateListener"

        @JvmStatic
        val instance = OperateListener()
    }
}
