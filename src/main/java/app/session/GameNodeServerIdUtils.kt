/*
 * Persists two node server ids in KeyValueStore under separate keys, one for the game owner's
 * session and one for the live session, and reads them back. Each save ignores a null node or a
 * non-positive svrId, so any earlier stored value stays in place. Each read returns 0 when nothing
 * was stored.
 */
package app.session

import storage.KeyValueStore
import log.Logger
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.NodeExt

/**
 * 节点信息相关工具类
 *
 * 记录游戏 会话 节点信息
 *
 *
 */
object GameNodeServerIdUtils {
    /**
     * 保存游戏拥有者的ServerId
     */
    fun saveOwnerServerId(node: NodeExt.NodeInfo?) {
        // A null node maps to -1, so it takes the same reject branch as a zero or negative svrId.
        val serverId = node?.svrId ?: -1L
        if (serverId <= 0L) {
            Logger.warn(
                "GameNodeServerIdUtils",
                "saveOwnerServerId return, cause svrId:${node?.svrId}"
            )
            return
        }
        // isSuccess is only logged; a failed write is not reported to the caller.
        val isSuccess = KeyValueStore.getInstance(BaseApp.gContext).putLong(
            "key_owner_session_server_id",
            node?.svrId ?: 0L
        )
        Logger.info(
            "GameNodeServerIdUtils",
            "saveOwnerServerId:${node?.svrId}, isSuccess:$isSuccess"
        )
    }

    /**
     * 获取游戏拥有者的ServerId
     */
    fun getOwnerServerId(): Long {
        // 0 means nothing has been stored under this key; the saves here only write ids above 0.
        val serverId = KeyValueStore.getInstance(BaseApp.gContext)
            .getLong("key_owner_session_server_id", 0L)
        Logger.info("GameNodeServerIdUtils", "getOwnerServerId:$serverId")
        return serverId
    }

    /**
     * 保存直播ServerId
     */
    fun saveLiveServerId(node: NodeExt.NodeInfo?) {
        // Same rule as saveOwnerServerId, but under the live key.
        val serverId = node?.svrId ?: -1L
        if (serverId <= 0L) {
            Logger.warn(
                "GameNodeServerIdUtils",
                "saveLiveServerId return, cause svrId:${node?.svrId}"
            )
            return
        }
        val isSuccess = KeyValueStore.getInstance(BaseApp.gContext).putLong(
            "key_live_session_server_id",
            node?.svrId ?: 0L
        )
        Logger.info(
            "GameNodeServerIdUtils",
            "saveLiveServerId:${node?.svrId}, isSuccess:$isSuccess"
        )
    }

    /**
     * 获取直播 Server Id
     */
    fun getLiveServerId(): Long {
        // Returns 0 when no live id was ever saved.
        val serverId = KeyValueStore.getInstance(BaseApp.gContext)
            .getLong("key_live_session_server_id", 0L)
        Logger.info("GameNodeServerIdUtils", "getLiveServerId:$serverId")
        return serverId
    }
}
