package com.talmero.pcgo.eltania

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
import app.keyconfig.util.KeyLayoutParamsUtils
import com.dalvenix.core.service.ServiceManager
import gamekey.GameKeyService
import gamepad.GamepadPresenter
import media.GameMediaApi
import obbenia.IGamepadView
import pelbevio.nano.Gameconfig

/**
 * The gamepad of the player's own game (key session 1), shown over the game and edited in the
 * key editor. Its presenter loads the chosen key config and builds the key views; the keys send
 * their commands through the game's media stream of that session (the session's CmdSender).
 * While the layout is edited, keys are added here and the one being worked on is selected.
 */
class GamepadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsGamepadView<IGamepadView, GamepadPresenter>(context, attrs, defStyleAttr) {

    companion object {
        private const val SESSION_TYPE = 1
    }

    private var enabledChecker: (() -> Boolean)? = null

    override fun getContentViewId(): Int = R.layout.gamepad_content_view

    // Runs from the base class's init: it may read nothing of this class's own state.
    override fun createPresenter(): GamepadPresenter {
        val cmdSender = ServiceManager.getService(GameMediaApi::class.java)?.getMediaApi(SESSION_TYPE)
        return GamepadPresenter(SESSION_TYPE, cmdSender)
    }

    // The key canvas: while keys are edited, their dragged positions are measured in it.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        GameKeyInternalService.sessionStore.size = android.util.Pair(w, h)
    }

    override fun onPause() {
        mPresenter?.onPause()
    }

    override fun onResume() {
        mPresenter?.onResume()
    }

    override fun onDestroy() {
        mPresenter?.onDestroy()
    }

    /** Passes a touch on the game screen to the keys while the gamepad is enabled. */
    override fun dispatchTouch(event: MotionEvent?): Boolean {
        if (event == null || enabledChecker?.invoke() == false) {
            return false
        }
        return dispatchTouchEvent(event)
    }

    override fun setKeyConfigId(keyConfigId: Long) {
        ServiceManager.getService(GameKeyService::class.java)?.gameKeySession?.keyConfigId = keyConfigId
        refreshGamepad()
    }

    override fun setEnabledChecker(enabled: () -> Boolean) {
        enabledChecker = enabled
    }

    override fun setShakingStatus(isShake: Boolean) {
        GamePadUtils.setVibrationEnabled(isShake)
    }

    override fun refreshGamepad() {
        mPresenter?.refreshGamepad()
    }

    override fun setMouseMode(mode: Int) {
        GameKeyInternalService.currentSession.mouseMode = mode
    }

    /**
     * Adds the key to the current key group and shows its view, tagged with the key's index in the
     * group; [selected] also marks it as the key being edited. Null when the key has no view.
     */
    fun addKeyView(keyModel: Gameconfig.KeyModel, selected: Boolean): View? {
        val index = GameKeyInternalService.sessionData.addKeyModel(keyModel)
        val view = KeyLayoutParamsUtils.createView(context, index, keyModel, mPresenter?.cmdSender, null) ?: return null
        KeyLayoutParamsUtils.applyLayoutParams(view, keyModel)
        addKeyView(view)
        if (selected) {
            selectKey(index)
        }
        return view
    }

    /** Marks the key view of that index as selected and clears the others; -1 clears all. */
    fun selectKey(index: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = index >= 0 && child.tag == index
        }
    }
}
