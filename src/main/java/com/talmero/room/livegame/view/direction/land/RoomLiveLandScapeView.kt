package com.talmero.room.livegame.view.direction.land

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvenix.core.service.ServiceManager
import liveview.IRoomLiveView
import room.RoomService2
import room.live.LiveDirectionDataUtil

/**
 * The panel over the live picture in landscape: the room name and the room's pay-mode text along
 * the top, refreshed each time the panel resumes.
 */
class RoomLiveLandScapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IRoomLiveView {

    private val roomNameView = TextView(context)
    private val payModeView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        roomNameView.setTextColor(Color.WHITE)
        payModeView.setTextColor(Color.WHITE)
        addView(roomNameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(payModeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun isLandscapeView(): Boolean = true

    override fun onPause() {
    }

    override fun onResume() {
        roomNameView.text = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getRoomName()
        payModeView.text = LiveDirectionDataUtil.getPayModeDescAndIcon().first
    }

    override fun clear() {
        roomNameView.text = ""
        payModeView.text = ""
    }

    override fun setPanelVisible(isShow: Boolean) {
        visibility = if (isShow) VISIBLE else GONE
    }
}
