package liveloader

import android.content.Context
import android.view.View
import app.live.module.LiveSubModuleRooms
import com.talmero.pcgo.home.video.widget.VideoContentView
import videolist.ListLoadHelper

/**
 * Makes the live play list's pages (one room list a sub-module) and hands the shared player to
 * the page that is shown.
 */
class LiveVideoLoader {

    fun createView(context: Context, module: LiveSubModuleRooms): View {
        return VideoContentView(context).also { it.initData(module) }
    }

    /** The shown page binds the player to its list and loads its rooms if it has none yet. */
    fun loadVideo(view: View, player: ListLoadHelper?) {
        if (view is VideoContentView && player != null) {
            view.attachHelper(player)
        }
    }
}
