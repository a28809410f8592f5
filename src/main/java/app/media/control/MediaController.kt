package app.media.control

import com.dalvenix.core.service.ServiceManager
import com.talmero.dygamemedia.lib.api.GameMediaSvr
import fenriria.wrapper.FenriRiaApiWrapper
import log.Logger
import media.MediaApi
import pelbevio.nano.Common.SvrAddr
import pelbevio.nano.NodeExt.NodeInfo
import render.MediaRenderer

/**
 * MediaView's presenter: keeps the node it plays and starts or pauses the stream of its session type
 * through the wrapper GameMediaSvr holds for that type.
 */
class MediaController {
    private var sessionType = 0
    private var nodeInfo: NodeInfo? = null
    private var nodeToken = ""

    /**
     * Keeps the node for later starts. Fails when GameMediaSvr has no stream api for the session
     * type yet or the token is empty.
     */
    fun initGameNode(sessionType: Int, nodeInfo: NodeInfo, nodeToken: String): Boolean {
        this.sessionType = sessionType
        this.nodeInfo = nodeInfo
        this.nodeToken = nodeToken
        if (getWrapper() == null) {
            Logger.w(TAG, "initGameNode no media api for sessionType:$sessionType")
            return false
        }
        return nodeToken.isNotEmpty()
    }

    fun startGame(renderer: MediaRenderer?, accelerateLine: SvrAddr?) {
        val wrapper = getWrapper()
        if (renderer == null || wrapper == null) {
            Logger.w(TAG, "startGame renderer:$renderer wrapper:$wrapper, return")
            return
        }
        wrapper.startGameForeground(nodeInfo, nodeToken, accelerateLine, renderer, object : MediaApi.MediaApiListener {
            override fun onSwitchLineSuccess(code: Int) {
                Logger.i(TAG, "startGame code:$code")
            }

            override fun onSwitchLineFailed(code: Int) {
                Logger.w(TAG, "startGame failed code:$code")
            }
        })
    }

    fun pauseGame(renderer: MediaRenderer?) {
        val wrapper = getWrapper()
        if (renderer == null || wrapper == null) {
            return
        }
        wrapper.pauseGame(renderer)
    }

    private fun getWrapper(): FenriRiaApiWrapper? =
        ServiceManager.getService(GameMediaSvr::class.java).getMediaApi(sessionType) as? FenriRiaApiWrapper

    companion object {
        private const val TAG = "MediaController"
    }
}
