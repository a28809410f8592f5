/*
 * Full-cover tips overlay for minors that swallows all touches beneath it and offers two buttons.
 * Both buttons mark the tip as confirmed on the room's base info; cancel then leaves the room and
 * exits the game, while confirm only hides the overlay.
 */
package com.talmero.room.livegame

import log.Logger
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import click.ClickSupport
import com.talmero.app.modules.room.databinding.RoomLiveViewMinorsTipsBinding
import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.service.ServiceManager
import app.room3.RoomModuleService
import room.RoomService2
import game.session.GameService

class RoomLiveMinorsTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    companion object {}

    private val binding: RoomLiveViewMinorsTipsBinding =
        RoomLiveViewMinorsTipsBinding.inflate(
            LayoutInflater.from(context),
            this
        )


    /**
     * Returning true consumes every touch, so views behind the overlay cannot be reached while it
     * is shown.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Logger.debug("RoomLiveMinorsTipsView", "onTouchEvent", 44, "_RoomLiveMinorsTipsView.kt")
        return true
    }

    init {
        Logger.info("RoomLiveMinorsTipsView", "init", 26, "_RoomLiveMinorsTipsView.kt")
        setBackgroundResource(R.color.tips_background)
        // Cancel records the confirmation before leaving the room, so the flag is set even when
        // the user declines.
        ClickSupport.setClickListener800(binding.cancelButton) {
            // Handle cancel button click
            Logger.info("RoomLiveMinorsTipsView", "click Cancel", 30, "_RoomLiveMinorsTipsView.kt")
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.setMinorsTipsConfirmed(
                true
            )

            ServiceManager.getService(RoomModuleService::class.java).leaveRoom()

            ServiceManager.getService(GameService::class.java).getGameMgr().exitGame()
        }
        ClickSupport.setClickListener800(binding.confirmButton) {
            // Handle confirm button click
            Logger.info("RoomLiveMinorsTipsView", "click Confirm", 37, "_RoomLiveMinorsTipsView.kt")
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.setMinorsTipsConfirmed(
                true
            )
            // The view is only hidden, not removed, so it can be shown again by changing its
            // visibility.
            visibility = View.GONE
        }
    }

}
