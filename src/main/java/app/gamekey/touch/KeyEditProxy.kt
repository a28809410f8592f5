package app.gamekey.touch

import android.graphics.Region
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.config3.AppLogger
import app.gamekey.GameKeyInternalService
import app.gamekey3.GameKeySupport
import app.gamekey3.GamepadViewCallback
import app.keyconfig.util.GamePadUtils
import app.keyconfig.util.KeyLayoutParamsUtils
import com.talmero.pcgo.eltania.edit.GamekeyEditStageFragment
import com.dalvenix.core.app.BaseApp
import log.Logger
import game.keysubline.CanvasOverlay
import game.keysubline.GameKeySubline
import game.keysubline.SublineManager
import obbenia.GamepadSize
import kotlin.math.abs
import im.events.KeyEditEvent
import im.events.LeftHalfJoystickAttachEvent
import im.events.RightHalfJoystickAttachEvent
import im.events.RockerStateEvent
import pelbevio.nano.Gameconfig.KeyModel

/**
 * Handles drag, snap, and edit interactions for a single gamepad key view in edit mode.
 *
 * @param index Index of the key, used when saving it and when opening its editor.
 * @param sublineMgr Manager for alignment guide lines; may be null (guides disabled).
 */
@Suppress("MemberVisibilityCanBePrivate")
class KeyEditProxy(
    private val index: Int,
    private val sublineMgr: SublineManager?,
) {

    /** Last raw screen X recorded on ACTION_DOWN / ACTION_MOVE. */
    private var dragX = 0f
    /** Last raw screen Y recorded on ACTION_DOWN / ACTION_MOVE. */
    private var dragY = 0f
    /** View X at ACTION_DOWN plus all moves since; restored by [onSublineStick] on ACTION_MOVE. */
    private var viewX = 0f
    /** View Y at ACTION_DOWN plus all moves since; restored by [onSublineStick] on ACTION_MOVE. */
    private var viewY = 0f

    /** Per-view gesture detector; created lazily on the first [onTouch] call. */
    private var gestureHelper: DragGestureListener? = null

    // =========================================================================
    // Persistence
    // =========================================================================

    /**
     * Applies [keyModel] to [view]'s layout params and persists it to the session.
     *
     * Called after every snap/drag to keep [GameKeyInternalService.getSessionData] in sync
     * with what the user sees on screen.
     */
    private fun saveKeyModel(view: View, keyModel: KeyModel) {
        // Layout params come first, then the session update, then the edit event, so listeners see
        // the stored model.
        KeyLayoutParamsUtils.applyLayoutParams(view, keyModel)
        GameKeyInternalService.getSessionData().updateKeyModel(index, keyModel)
        AppLogger.postCallback(KeyEditEvent(index, false))
    }

    // =========================================================================
    // Snap
    // =========================================================================

    /**
     * Moves [view] back inside the canvas when its centre lies outside the area inset
     * by half the view's size (half of [CanvasOverlay.physicalRect] for overlays).
     */
    private fun fixLocation(view: View) {
        // Without a view size no snap happens, but the caller still transforms and saves the
        // unsnapped position.
        val canvasSize = GameKeyInternalService.getSessionStore().getViewSize() ?: run {
            Logger.warn("KeyEditProxy", "fixLocation return because viewSize == null")
            return
        }
        val halfW = view.width shr 1
        val halfH = view.height shr 1
        val px: Int
        val py: Int
        // Overlays use half of `physicalRect` as the inset instead of half the view size.
        if (view is CanvasOverlay) {
            px = (view.physicalRect.width() / 2f).toInt()
            py = (view.physicalRect.height() / 2f).toInt()
        } else {
            px = halfW
            py = halfH
        }

        val vx = view.getX().toInt() + halfW
        val vy = view.getY().toInt() + halfH
        // Canvas 1920x1080 and a 200x100 view give region (100, 50, 1820, 1030); a centre at
        // x=1900 yields dx = 1820 - 1900 = -80.
        val region = Region(px, py, canvasSize.first - px, canvasSize.second - py)
        val bounds = region.bounds

        if (!region.contains(vx, vy)) {
            val dx = if (vx > bounds.right) {
                (bounds.right - vx).toFloat()
            } else if (vx < bounds.left) {
                (bounds.left - vx).toFloat()
            } else {
                0f
            }
            val dy = if (vy > bounds.bottom) {
                (bounds.bottom - vy).toFloat()
            } else if (vy < bounds.top) {
                (bounds.top - vy).toFloat()
            } else {
                0f
            }
            moveView(view, dx, dy)
            // Action -1 is not ACTION_MOVE, so guides are applied to the snapped position without
            // restoring `viewX`/`viewY`.
            sublineMgr?.checkSubline(-1, view, ::onSublineStick)
        }
    }

    /**
     * Snap for joystick views, anchored at the view's lower centre.
     *
     * The top border of the allowed area is pushed down by twice [GamepadSize.iconSize]
     * plus half the view width.
     */
    private fun fixJoystickLocation(view: View) {
        val canvasSize = GameKeyInternalService.getSessionStore().getViewSize() ?: run {
            Logger.warn("KeyEditProxy", "fixLocationJoystick return because viewSize == null")
            return
        }
        val halfW = view.width shr 1
        val vx = view.getX().toInt() + halfW
        // Anchor is the centre of a width-sized square at the bottom of the view: 300 wide, 400
        // tall at y=500 gives vy = 500 + 400 - 150 = 750.
        val vy = (view.getY() + view.height - halfW).toInt()
        val px = halfW
        // With iconSize 40 and halfW 150, the anchor may not rise above 2 * 40 + 150 = 230.
        val py = (GamepadSize.iconSize shl 1) + halfW
        // The bottom inset is halfW, so the bottom square stays inside the canvas.
        val region = Region(px, py, canvasSize.first - px, canvasSize.second - halfW)
        val bounds = region.bounds

        if (!region.contains(vx, vy)) {
            val dx = if (vx > bounds.right) {
                (bounds.right - vx).toFloat()
            } else if (vx < bounds.left) {
                (bounds.left - vx).toFloat()
            } else {
                0f
            }
            val dy = if (vy > bounds.bottom) {
                (bounds.bottom - vy).toFloat()
            } else if (vy < bounds.top) {
                (bounds.top - vy).toFloat()
            } else {
                0f
            }
            moveView(view, dx, dy)
            // Action -1 skips the ACTION_MOVE restore, so guides only adjust the snapped position.
            sublineMgr?.checkSubline(-1, view, ::onSublineStick)
        }
    }

    // =========================================================================
    // Subline callback
    // =========================================================================

    /**
     * Called by [SublineManager] with the alignment guides for the dragged view.
     *
     * Each guide that yields a position sets the corresponding axis of the view.
     *
     * @param action [MotionEvent] action; on ACTION_MOVE the tracked position is re-applied first.
     * @param view The view being dragged.
     * @param directionList Active guides (may be empty).
     */
    private fun onSublineStick(
        action: Int,
        view: View,
        directionList: Collection<GameKeySubline>,
    ) {
        // Restoring the tracked finger position before applying guides lets the view leave a guide
        // it was snapped to; without it, the next move would start from the snapped position.
        if (action == MotionEvent.ACTION_MOVE) {
            view.setX(viewX)
            view.setY(viewY)
        }
        for (particle in directionList) {
            val col = particle.resolveHorizontal()
            val row = particle.resolveVertical()
            Logger.debug("KeyEditProxy", "directionX=$col, directionY=$row")
            // Each guide sets only the axes it resolves; a later guide in the list overrides an
            // earlier one on the same axis.
            col?.let { view.setX(it) }
            row?.let { view.setY(it) }
        }
    }

    // =========================================================================
    // Touch handling
    // =========================================================================

    /**
     * Handles a touch event on a key view: drags it, snaps and saves it when the
     * gesture ends with movement, and feeds [DragGestureListener] for tap detection.
     *
     * @param view The gamepad key view being touched.
     * @param keyModel The [KeyModel] backing this view.
     */
    fun onTouch(view: View, keyModel: KeyModel, event: MotionEvent): Boolean {
        val rawX = event.rawX
        val rawY = event.rawY

        // Lazily create the gesture helper on the first touch
        val helper = gestureHelper ?: DragGestureListener(view).also { gestureHelper = it }

        // Feed the helper for move and tap detection
        helper.handleTouch(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragX = rawX
                dragY = rawY
                viewX = view.getX()
                viewY = view.getY()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves by the delta since the previous event, then advances the anchor so deltas
                // are not counted twice.
                moveView(view, rawX - dragX, rawY - dragY)
                dragX = rawX
                dragY = rawY
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (helper.hasMoved) {
                    // Applies the delta between the last ACTION_MOVE and the final event before
                    // snapping.
                    moveView(view, rawX - dragX, rawY - dragY)
                    // Run-lockable keys are snapped by their lower centre, the others by their
                    // centre.
                    if (GamePadUtils.isRunLockable(keyModel)) {
                        fixJoystickLocation(view)
                    } else {
                        fixLocation(view)
                    }
                    // The position is transformed into the key model before saving, so the saved
                    // model matches the snapped view.
                    GamePadUtils.transformKeyPosition(view, keyModel)
                    saveKeyModel(view, keyModel)
                    trackDragEvent()
                }
                // `viewX`/`viewY` are left as they are; the next ACTION_DOWN resets them.
                dragX = 0f
                dragY = 0f
            }
        }

        // Runs for every action, including ACTION_DOWN and ACTION_UP, after any snap and save
        // above.
        sublineMgr?.checkSubline(event.action, view, ::onSublineStick)
        return true
    }

    // =========================================================================
    // Analytics
    // =========================================================================

    /** Reports a key-drag analytics event with the current game id. */
    fun trackDragEvent() {
        val gameId = GameKeyInternalService.getCurrentSession().getGameId()
        val params = HashMap<String, String>().apply {
            put("game_id", gameId.toString())
        }
        GameKeyInternalService.getSessionHelper().reportEvent("dy_game_key_edit_drag", params)
    }

    // =========================================================================
    // Private helpers
    // =========================================================================

    /** Translates [view] by ([dx], [dy]) and accumulates the delta into [viewX]/[viewY]. */
    private fun moveView(view: View, dx: Float, dy: Float) {
        val newX = view.getX() + dx
        val newY = view.getY() + dy
        view.setX(newX)
        view.setY(newY)
        // The offset is accumulated, not read from the view, so guide snaps do not leak into the
        // tracked position.
        viewX += dx
        viewY += dy
    }

    // =========================================================================
    // Per-view gesture inner class
    // =========================================================================

    /**
     * Tracks whether the user actually moved a key view beyond a 2 px threshold
     * so we can distinguish between a tap (open settings) and a drag (reposition).
     * Also implements [GestureDetector.SimpleOnGestureListener.onSingleTapConfirmed] to open the key editor.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private inner class DragGestureListener(private val view: View) :
        GestureDetector.SimpleOnGestureListener() {

        private var downX = 0f
        private var downY = 0f
        /** True if the last complete gesture involved meaningful finger movement. */
        var hasMoved = false
            private set

        private val detector = GestureDetector(view.context, this)

        /** Records down/up coordinates, computes [hasMoved], and forwards to [detector]. */
        fun handleTouch(event: MotionEvent) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val upX = event.rawX
                    val upY = event.rawY
                    // A tap is anything within 2 px on both axes; moving exactly 2 px on each axis
                    // still counts as a tap.
                    hasMoved = (abs(upX - downX) > 2f || abs(upY - downY) > 2f)
                    Logger.info(
                        "KeyEditProxy",
                        "downX=$downX, upX=$upX, downY=$downY, upY=$upY",
                        downX,
                        upX,
                        downY,
                        upY,
                    )
                }
            }
            // The detector confirms a single tap only after the gesture ends, so `hasMoved` is
            // already set when it fires.
            detector.onTouchEvent(event)
        }

        /**
         * Ignored for events rejected by [GameKeySupport.isVirtualSource] and after a drag.
         *
         * Opens the key editor via [GamekeyEditStageFragment] on the top Activity and
         * installs a [GamepadViewCallback] to persist any model the user changes.
         */
        override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
            // Events from a virtual source never open the editor.
            if (GameKeySupport.isVirtualSource(ev)) {
                Logger.warn("KeyEditProxy", "onSingleTapConfirmed from addKey return")
                return false
            }
            Logger.debug("KeyEditProxy", "onSingleTapConfirmed: mHasMove=$hasMoved")
            if (hasMoved) return false

            val activity = BaseApp.gStack.getTopActivity()
            GamekeyEditStageFragment.Companion.show(
                activity, index, object : GamepadViewCallback {
                    override fun onKeyModelSelected(keyModel: KeyModel) {
                        // A model chosen in the editor is snapped and saved the same way as a
                        // finished drag.
                        if (GamePadUtils.isRunLockable(keyModel)) {
                            fixJoystickLocation(view)
                        } else {
                            fixLocation(view)
                        }
                        GamePadUtils.transformKeyPosition(view, keyModel)
                        saveKeyModel(view, keyModel)
                    }

                    override fun onEnableChanged(isEnable: Boolean) {
                        // A null view clears the rocker state.
                        AppLogger.postCallback(RockerStateEvent(if (isEnable) view else null))
                    }

                    override fun onRockerAttachChanged(attach: Boolean, rockerCtrl: Int) {
                        // 1 targets the left half and 2 the right half; any other value posts
                        // nothing.
                        when (rockerCtrl) {
                            1 ->
                                AppLogger.postCallback(LeftHalfJoystickAttachEvent(if (attach) view else null))
                            2 ->
                                AppLogger.postCallback(RightHalfJoystickAttachEvent(if (attach) view else null))
                        }
                    }
                },
            )
            return true
        }
    }

    companion object
}
