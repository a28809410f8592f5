/*
 * Lays the four texts out in one white, vertically centred row, with the room name taking the
 * width the others leave. The presenter pushes values in through the setter methods. onPause,
 * refreshGameState and updateGameInfo do nothing here. onResume asks the presenter to refresh only
 * the name and the pay-mode text.
 */
package com.talmero.room.livegame.view.direction.land

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import liveview.IRoomLiveView
import room.landscape.RoomLandscapePresenter
import room.landscape.RoomLandscapeView
import room.live.LiveDirectionDataUtil

/**
 * The panel over the live picture in landscape: the room name, the live time, the viewer count and
 * the room's pay-mode text along the top, kept by its presenter (RoomLandscapePresenter) while the
 * panel is attached, and refreshed each time the panel resumes.
 */
class RoomLiveLandScapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IRoomLiveView, RoomLandscapeView {

    private val roomNameView = TextView(context)
    private val liveTimeView = TextView(context)
    private val viewNumView = TextView(context)
    private val payModeView = TextView(context)
    private val presenter = RoomLandscapePresenter()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        roomNameView.setTextColor(Color.WHITE)
        payModeView.setTextColor(Color.WHITE)
        liveTimeView.setTextColor(Color.WHITE)
        viewNumView.setTextColor(Color.WHITE)
        // A width of 0 with weight 1 gives the name all the space the three wrap-content views
        // leave. A long name therefore shrinks instead of pushing them out of the row.
        addView(roomNameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(liveTimeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(viewNumView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(payModeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun isLandscapeView(): Boolean = true

    override fun onPause() {
    }

    override fun onResume() {
        presenter.refreshRoomName()
        presenter.refreshPayModeDesc()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onCreate comes before attachView, and onCreateView runs once the view is attached.
        presenter.onCreate()
        presenter.attachView(this)
        presenter.onCreateView()
    }

    override fun onDetachedFromWindow() {
        // The live timer is stopped first, while the view is still attached. The presenter is then
        // detached and destroyed, and super runs last.
        presenter.stopLiveTimer()
        presenter.detachView()
        presenter.onDestroy()
        super.onDetachedFromWindow()
    }

    override fun showPayModeDesc() {
        // Only the first part of the pay-mode pair, the text, is shown; the second part is not
        // used.
        payModeView.text = LiveDirectionDataUtil.getPayModeDescAndIcon().first
    }

    override fun refreshGameState() {
    }

    override fun setLiveTime(time: String) {
        liveTimeView.text = time
    }

    override fun setViewNum(num: Long) {
        // The count is shown as the raw number, for example 12500 as "12500".
        viewNumView.text = num.toString()
    }

    override fun setRoomName(name: String?) {
        roomNameView.text = name
    }

    override fun updateGameInfo() {
    }

    /**
     * All four texts are emptied, but the panel's visibility is left as it is.
     */
    override fun clear() {
        roomNameView.text = ""
        liveTimeView.text = ""
        viewNumView.text = ""
        payModeView.text = ""
    }

    override fun setPanelVisible(isShow: Boolean) {
        visibility = if (isShow) VISIBLE else GONE
    }
}
