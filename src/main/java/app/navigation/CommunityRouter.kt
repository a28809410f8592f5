package app.navigation

import log.Logger
import app.router.RoutePostcard
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener2.ListenerAdapter
import launcher.Router

object CommunityRouter {
    fun jumpToCommunityPage(
        communityId: Int,
        isScrollToRoom: Boolean = false,
        source: Int = 0,
        callback: ((Boolean) -> Unit)? = null
    ) {
        if (communityId == 0) {
            Logger.warn(
                "CommunityRouter",
                "jumpToCommunityPage error, cause communityId:0",
                27,
                "_CommunityRouter.kt"
            )
            return
        }
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            Logger.info(
                "CommunityRouter",
                "jumpToCommunityPage communityId:$communityId, isScrollToRoom:$isScrollToRoom, source:$source",
                31,
                "_CommunityRouter.kt"
            )
            withContext(Dispatchers.Main) {
                Router.getInstance()
                    .build("/home/HomeJoinCommunityActivity")
                    .setGreenChannel()
                    .putInt("community_id", communityId)
                    .putBoolean("community_scroll_room", isScrollToRoom)
                    .putInt("source", source)
                    .navigate(
                        BaseApp.gContext,
                        object : ListenerAdapter() {
                            override fun onPause(postcard: RoutePostcard?) {
                                callback?.invoke(false)
                            }

                            override fun onStop(postcard: RoutePostcard?) {
                                callback?.invoke(true)
                            }

                            override fun onStart(postcard: RoutePostcard?) {
                                callback?.invoke(false)
                            }
                        }
                    )
            }
        }
    }
}
