/*
 * Adds a from parameter to a room deep link.
 */
package app.room.deeplink

import log.Logger

/**
 * deepLink相关辅助类
 */
object RoomDeepLinkUtil {

    /**
     * Always joins with '&'. For example, x?a=1 with from 3 becomes x?a=1&from=3. Null or empty
     * input returns an empty string.
     */
    fun appendFromParam(originDeepLink: String?, from: Int): String {
        Logger.info("RoomDeepLinkUtil", "appendRoomDeepLink originDeepLink: $originDeepLink from: $from", 16, "_RoomDeepLinkUtil.kt")
        if (originDeepLink.isNullOrEmpty()) {
            return ""
        }
        val deepLink = StringBuilder(originDeepLink).append("&").append("from=").append(from).toString()
        Logger.info("RoomDeepLinkUtil", "appendRoomDeepLink result deepLink: $deepLink", 25, "_RoomDeepLinkUtil.kt")
        return deepLink
    }
}
