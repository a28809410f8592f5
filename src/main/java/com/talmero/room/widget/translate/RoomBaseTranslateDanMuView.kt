/*
 * A check box plus a remaining-count label that mirror the room's translate controller. refresh
 * reads the controller's switch state and amount into both views. It runs on setup, on attach,
 * after a click, and on each translate event from the bus; the view listens to the bus only while
 * attached.
 */
package com.talmero.room.widget.translate

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.config3.AppLogger
import com.dalvenix.core.service.ServiceManager
import com.talmero.app.modules.room.R
import ha.AutoTranslateChangedEvent
import ha.TranslateAmountChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.RoomService2

/**
 * The auto-translate switch of the room's bullet-comment (danmaku) panel: a check box bound to the
 * room's translate ctrl and the count of translations left. platform is the panel it sits in.
 */
class RoomBaseTranslateDanMuView(context: Context) : LinearLayout(context) {
    private val switchView = CheckBox(context)
    private val amountView = TextView(context)
    var platform = 0
        private set

    init {
        orientation = HORIZONTAL
        switchView.text = context.getString(R.string.room_translate_switch_checkbox)
        addView(switchView)
        addView(amountView)
        switchView.setOnClickListener {
            // By this point the click has already toggled the box, so isChecked is the state the
            // user wants. refresh then sets the box to whatever the controller reports.
            translateCtrl().setAutoTranslate(switchView.isChecked)
            refresh()
        }
    }

    fun setup(platform: Int) {
        this.platform = platform
        refresh()
    }

    private fun translateCtrl() = ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().getTranslateCtrl()

    private fun refresh() {
        val ctrl = translateCtrl()
        switchView.isChecked = ctrl.isAutoTranslateOpen()
        // The amount goes into the string's format argument as text.
        amountView.text = context.getString(R.string.room_translate_switch_content, ctrl.getTranslateAmount().toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration pairs with the unregister in onDetachedFromWindow. refresh then catches
        // changes made while the view was detached.
        AppLogger.registerSafely(this)
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoTranslateChanged(event: AutoTranslateChangedEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTranslateAmountChanged(event: TranslateAmountChangedEvent) {
        refresh()
    }
}
