package com.talmero.pcgo.eltania

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import mvp.BasePresenter
import obbenia.IGamepadView

/**
 * Base of the gamepad views shown over the game: a FrameLayout that inflates its content layout,
 * creates its presenter, attaches it while the view is in a window, and holds the key views the
 * presenter builds.
 */
abstract class AbsGamepadView<V : IGamepadView, P : BasePresenter<V>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IGamepadView {

    protected var mPresenter: P? = null

    // The config id the user chose to edit; read by the edit screens.
    var editConfigId: Long = 0L
        private set

    private val keyViews = mutableListOf<View>()

    init {
        clipChildren = false
        LayoutInflater.from(context).inflate(getContentViewId(), this, true)
        mPresenter = createPresenter()
    }

    abstract fun getContentViewId(): Int

    abstract fun createPresenter(): P?

    abstract fun onPause()

    abstract fun onResume()

    abstract fun onDestroy()

    /** Handles a touch on the game screen; true when the gamepad consumed it. */
    abstract fun dispatchTouch(event: MotionEvent?): Boolean

    abstract fun setKeyConfigId(keyConfigId: Long)

    abstract fun setEnabledChecker(enabled: () -> Boolean)

    abstract fun setShakingStatus(isShake: Boolean)

    abstract fun refreshGamepad()

    abstract override fun setMouseMode(mode: Int)

    fun handleTouchEvent(event: MotionEvent?): Boolean = dispatchTouch(event)

    fun setEditConfigId(configId: Long) {
        editConfigId = configId
    }

    /** Re-reads the key models so the keys follow the current "hide buttons" setting. */
    fun updateKeysVisibility() {
        refreshGamepad()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mPresenter?.let {
            it.attachView(this as V)
            it.onCreate()
            it.onStart()
            // Nothing else resumes it: its resume loads the key set in use.
            it.onResume()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mPresenter?.let {
            it.onStop()
            it.detachView()
            it.onDestroy()
        }
    }

    override fun getContext2(): Context = context

    override fun setKeyViewsVisibility(visibility: Int) {
        keyViews.forEach { it.visibility = visibility }
    }

    override fun clearKeyViews() {
        keyViews.forEach { removeView(it) }
        keyViews.clear()
    }

    override fun onReset() {
        // Lifts every key still held, as a cancel, so no key stays pressed.
        keyViews.forEach { view ->
            val event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            try {
                view.dispatchTouchEvent(event)
            } finally {
                event.recycle()
            }
        }
    }

    override fun addKeyView(view: View) {
        keyViews.add(view)
        addView(view)
    }

    override fun removeKeyView(view: View) {
        keyViews.remove(view)
        removeView(view)
    }

    override fun setGamepadAlpha(alpha: Float) {
        keyViews.forEach { it.alpha = alpha }
    }
}
