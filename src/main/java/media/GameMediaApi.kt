/*
 * Declares the stream service's calls: building a media view for one node and session type,
 * attaching the report callback, and creating or fetching a MediaApi per session type.
 */
package media

import android.content.Context
import android.view.View
import app.callback2.ServiceCallback
import com.dy.fenriria.api.FenriRiaEvent
import pelbevio.nano.Common.SvrAddr
import pelbevio.nano.NodeExt.NodeInfo

/**
 * The game-media (video stream) service that GameInit registers, implemented by
 * com.talmero.dygamemedia.lib.api.GameMediaSvr.
 */
interface GameMediaApi {
    fun createMediaView(
        context: Context,
        sessionType: Int,
        nodeInfo: NodeInfo,
        nodeToken: String,
        renderType: Int,
        accelerateLine: SvrAddr?
    ): View

    fun setGameMediaReport(report: ServiceCallback)

    /**
     * Nullable, unlike initMediaApi, whose declared result is never null.
     */
    fun getMediaApi(sessionType: Int): MediaApi?

    fun initMediaApi(sessionType: Int, callback: FenriRiaEvent): MediaApi
}
