package com.talmero.room.livegame.game.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.room.livegame.OnlineTimeTimer
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomGameOnlinePlayerBinding
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * The live game room's online player line: while attached it shows how long the room has been
 * live (OnlineTimeTimer refreshes it every second from the presenter's live start time).
 */
class RoomOnlinePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val presenter = RoomOnlinePlayerPresenter()

    /** Formats an elapsed duration: GMT, so no local offset is added. */
    val timeFormat = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("GMT+00:00") }

    var binding: RoomGameOnlinePlayerBinding? = RoomGameOnlinePlayerBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.room_game_online_player, this, false).also { addView(it) })

    private val timer = OnlineTimeTimer(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timer.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer.cancel()
    }
}
