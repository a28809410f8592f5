/*
 * Updates a player view's label every second with the time elapsed since the presenter's liveTime.
 * It must be stopped with cancel.
 */
package app.room.livegame

import android.os.CountDownTimer
import app.util2.ResourceUtil
import com.talmero.app.modules.room.R
import com.talmero.room.livegame.game.panel.RoomOnlinePlayerView

/**
 * A Long.MAX_VALUE countdown with 1000 ms steps never finishes in practice, so it acts as a
 * repeating one-second tick.
 */
class OnlineTimeTimer(private val playerView: RoomOnlinePlayerView) :
    CountDownTimer(Long.MAX_VALUE, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val time = playerView.timeFormat
            .format(System.currentTimeMillis() - playerView.presenter.liveTime)
        val text = ResourceUtil.getString(R.string.room_live_time) + " $time"
        playerView.binding?.nameText?.text = text
    }

    override fun onFinish() {
        //NO-OP
    }

}
