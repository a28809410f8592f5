/*
 * Opens the join-community screen through ARouter for a nonzero community id. The id, the
 * scroll-to-room flag and the source code are passed as extras. The optional callback gets true
 * when navigation arrives and false when it is lost or interrupted. Navigation runs in a coroutine
 * started on the main dispatcher.
 */
package app.navigation

import log.Logger
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

object CommunityRouter {
    /** The callers that reach this object through .instance get the object itself. */
    val instance: CommunityRouter = this

    fun jumpToCommunityPage(
        communityId: Int,
        isScrollToRoom: Boolean = false,
        source: Int = 0,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // A zero id is rejected before any coroutine starts, so the callback is never invoked in
        // that case.
        if (communityId == 0) {
            Logger.warn(
                "CommunityRouter",
                "jumpToCommunityPage error, cause communityId:0",
                27,
                "_CommunityRouter.kt"
            )
            return
        }
        // Each call builds its own scope and keeps no reference to it or to the launched job.
        // Main.immediate starts the block right away when the caller is already on the main
        // thread.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            Logger.info(
                "CommunityRouter",
                "jumpToCommunityPage communityId:$communityId, isScrollToRoom:$isScrollToRoom, source:$source",
                31,
                "_CommunityRouter.kt"
            )
            withContext(Dispatchers.Main) {
                ARouter.getInstance()
                    .build("/home/HomeJoinCommunityActivity")
                    .greenChannel()
                    .withInt("community_id", communityId)
                    .withBoolean("community_scroll_room", isScrollToRoom)
                    .withInt("source", source)
                    .navigation(
                        BaseApp.gContext,
                        object : NavCallback() {
                            // Both onLost and onInterrupt report false, and only onArrival reports
                            // true.
                            override fun onLost(postcard: Postcard?) {
                                callback?.invoke(false)
                            }

                            override fun onArrival(postcard: Postcard?) {
                                callback?.invoke(true)
                            }

                            override fun onInterrupt(postcard: Postcard?) {
                                callback?.invoke(false)
                            }
                        }
                    )
            }
        }
    }
}
