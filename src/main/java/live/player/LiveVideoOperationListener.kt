/*
 * Maps player callbacks onto LiveVideoOperationView. Start and resume schedule its refresh, and
 * pause cancels it.
 */
package live.player

import app.fragment.callback.EmptyVideoListener
import com.talmero.pcgo.liveview.LiveVideoOperationView
import com.talmero.pcgo.liveview.R

class LiveVideoOperationListener(private val view: LiveVideoOperationView) : EmptyVideoListener() {
    override fun onPlayStart() {
        view.scheduleRefresh()
    }

    override fun onPlayEnd() {
        // Ending and pausing show the play drawable, and resuming shows the pause drawable. Start
        // leaves the button unchanged.
        view.mBtnPlay.setBackgroundResource(R.drawable.live_video_play)
    }

    override fun onPause() {
        view.mBtnPlay.setBackgroundResource(R.drawable.live_video_play)
        LiveVideoOperationView.cancelRefreshFor(view)
    }

    override fun onResume() {
        view.mBtnPlay.setBackgroundResource(R.drawable.live_video_pause)
        view.scheduleRefresh()
    }
}
