/*
 * The viewer's live control bar on the room's home page: one button that applies for the game
 * control. It is one of the pages of the activity's RoomLiveControlViewModel: the model's countdown
 * shows on the button, a refresh (onFinish) shows the button only while the room is live (live
 * status 2) and the user is not the controller, and a cancel hides it.
 */
package com.talmero.room.livegame.room

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.ViewModelUtils
import click.setClickListener800
import com.talmero.app.modules.room.R
import ixravex.CountdownCallback
import log.Logger

class RoomLiveControlBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CountdownCallback {

    companion object {
        private const val TAG = "RoomLiveControlBarView"
    }

    val applyView = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.room_live_control_apply)
    }

    private var viewModel: RoomLiveControlViewModel? = null

    init {
        addView(applyView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        applyView.setClickListener800 {
            Logger.i(TAG, "click apply control")
            viewModel?.applyGameControl()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = context as? FragmentActivity ?: return
        viewModel = ViewModelUtils.getOwnActivityViewModel(activity, RoomLiveControlViewModel::class.java).also {
            it.addPage(this)
            it.checkShowLiveControlBarView()
        }
        onFinish()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /** While an apply is pending the button takes no taps. */
    fun setEnable(enable: Boolean) {
        applyView.isEnabled = enable
    }

    /** Leaves the model's pages and stops its countdown. */
    fun release() {
        viewModel?.let {
            it.cancelCountDown()
            it.removePage(this)
        }
        viewModel = null
    }

    override fun onCountdown(seconds: Int) {
        applyView.text = context.getString(R.string.room_live_control_apply_countdown, seconds)
    }

    override fun onFinish() {
        val model = viewModel ?: return
        visibility = if (model.getLiveStatus() == 2 && !model.isMeController()) VISIBLE else GONE
        applyView.setText(R.string.room_live_control_apply)
    }

    override fun onCancel() {
        visibility = GONE
    }
}
