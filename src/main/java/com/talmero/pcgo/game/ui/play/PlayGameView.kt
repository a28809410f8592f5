/*
 * Hosts the game play surface: every touch goes to the presenter before normal dispatch, touches
 * no child consumes go to the attached gamepad view, and a lazily built AIGCIndexSection serves as
 * the drag-move parent, kept in step with the last IconMoveListener set.
 */
package com.talmero.pcgo.game.ui.play

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.talmero.pcgo.eltania.AbsGamepadView
import dragmove.AIGCIndexSection
import dragmove.BaseViewProvider
import dragmove.CommunityUnReadState
import dragmove.IconMoveListener
import playgame.PlayGameFragmentPresenter

class PlayGameView : RelativeLayout, BaseViewProvider {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Must be assigned before the first touch arrives, because dispatchTouchEvent reads it
     * unconditionally and an unset lateinit throws.
     */
    lateinit var mPresenter: PlayGameFragmentPresenter

    private var gamepadView: AbsGamepadView<*, *>? = null
    private var dragMoveRepository: IconMoveListener? = null

    fun setGamepadView(gamepadView: AbsGamepadView<*, *>) {
        this.gamepadView = gamepadView
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        mPresenter.handleMotionEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?):Boolean{
        // Returning true even with no gamepad attached makes this view claim the gesture, so later
        // move and up events keep arriving here.
        gamepadView?.handleTouchEvent(event)
        return true
    }

    override fun getDragMoveParent(): CommunityUnReadState {
        return dragMoveParent.value
    }

    fun setDragMoveRepository(repository: IconMoveListener) {
        dragMoveRepository = repository
        // Only forward to the parent if it has already been created
        if (dragMoveParent.isInitialized()) dragMoveParent.value.updateRepository(dragMoveRepository)
    }

    /**
     * Built on the first getDragMoveParent call with the repository held at that moment; later
     * changes reach it only through updateRepository.
     */
    private val dragMoveParent = lazy {
        AIGCIndexSection(this, dragMoveRepository)
    }

    companion object {
        fun getDragMoveRepository(view: PlayGameView): IconMoveListener? = view.dragMoveRepository
    }
}
