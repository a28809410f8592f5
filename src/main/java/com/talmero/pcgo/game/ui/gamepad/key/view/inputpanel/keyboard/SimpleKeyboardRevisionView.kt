package com.talmero.pcgo.game.ui.gamepad.key.view.inputpanel.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.dalvenix.core.service.ServiceManager
import game.session.GameService

/**
 * The input panel's keyboard tab: text typed here goes to the running game as key presses (each
 * character's key code, down then up, through the session's stream). The panel keeps the account
 * tab as tall as this view: each change of height is told to the listener.
 */
class SimpleKeyboardRevisionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnLayoutChangedListener {
        fun onLayoutChanged(height: Int)
    }

    private var layoutChangedListener: OnLayoutChangedListener? = null
    private val input = EditText(context)

    init {
        orientation = VERTICAL
        input.setSingleLine()
        input.setOnEditorActionListener { view, _, _ ->
            sendText(view.text.toString())
            view.text = ""
            true
        }
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setLayoutChangedListener(listener: OnLayoutChangedListener?) {
        layoutChangedListener = listener
    }

    private fun sendText(text: String) {
        val mediaApi = ServiceManager.getService(GameService::class.java).gameSession.getMediaApi() ?: return
        val keyMap = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD)
        keyMap.getEvents(text.toCharArray())?.forEach { event ->
            mediaApi.sendKey(event.keyCode, event.action == KeyEvent.ACTION_DOWN, null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh) {
            layoutChangedListener?.onLayoutChanged(h)
        }
    }
}
