/*
 * Stores a countdown deadline in epoch seconds, converted from a relative duration only for
 * certain request statuses.
 */
package app.room2

import androidx.collection.ArrayMap
import log.Logger

/**
 * 用户请求类型和倒计时信息数据类
 */
class RequestStatusTimeInfo {
    var viewerRemainTimeMap = ArrayMap<Long, Long>()
    // 倒计时截止时间-s
    var remainTimeSec : Long = 0

    fun setRemainTimeSecByViewerSelf(requestStatus : Int, remainTimeSec : Long) {
        Logger.log(TAG, "setRemainTimeSecByViewerSelf, requestStatus=${requestStatus}, remainTimeSec=${remainTimeSec}", 41, "_RequestStatusTimeInfo.kt")
        // A non-positive duration, or a status outside the list, keeps the previous deadline.
        if (remainTimeSec > 0) {
            // 请求类型需要倒计时
            val needTimeDownTypeList = listOf(4, 2, 5)
            if (requestStatus in needTimeDownTypeList) {
                // Example: a current time of 1000 s plus a duration of 30 s stores a deadline of
                // 1030.
                this.remainTimeSec = System.currentTimeMillis() / 1000 + remainTimeSec
            }
        }
    }

    companion object{
        private const val TAG = "RequestStatusTimeInfo"
    }
}
