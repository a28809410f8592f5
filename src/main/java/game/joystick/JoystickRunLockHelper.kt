/*
 * Draws the run-lock button above a virtual joystick and turns a release inside it into a lock
 * that keeps the joystick moving. A touch sequence goes through handleTouch, which moves the hit
 * region, swaps the icon and sets the locked flag. On an up or cancel inside the region, a delayed
 * message starts a 50 ms loop on the handler. Each pass sends the listener a move event at the
 * stored centre x. releaseLock stops the loop and sends a final up event, and draw shows the icon
 * and guide only while locked or in virtual key input mode.
 */
package game.joystick

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Region
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.KeyTextStyle
import app.util2.ThreadUtil
import app.util2.ScreenUtils
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp
import display.DensityUtil
import obbenia.GamepadSize
import log.Logger

internal class JoystickRunLockHelper(width: Int, y: Float) : Handler.Callback {

    companion object {
        private const val MSG_RUN_LOCK = 99
        /**
         * The region's top is the negative screen width, so the hit area reaches far above the
         * view.
         */
        private val TOP_LIMIT = -ScreenUtils.getWidthPixels()
    }

    private val handler by lazy { Handler(ThreadUtil.getLooper(1), this) }
    /**
     * Built from the constructor's width and y on first use, and reset by updateRegion on every
     * check and touch down.
     */
    private val touchRegion by lazy {
        Region().apply {
            val centerX = width shr 1
            set(
                centerX - GamepadSize.getIconSize(),
                TOP_LIMIT,
                centerX + GamepadSize.getIconSize(),
                GamepadSize.getIconSize() + if (y > 0) GamepadSize.getIconSize() else -y.toInt()
            )
        }
    }
    /**
     * Horizontal centre of the view, stored by updateRegion and used as the x of every move and up
     * event sent to the listener.
     */
    private var centerX: Float = 0F

    internal fun clear() {
        Logger.log("clear", 125, "_JoystickRunLockHelper.kt")
        releaseLock()
    }

    /**
     * Icons are twice the icon size square, so their width matches the region's width.
     */
    private val idleBitmap by lazy {
        BitmapFactory.decodeResource(BaseApp.getContext().resources, R.drawable.game_ic_run_lock_normal).run {
            val width = GamepadSize.getIconSize() shl 1
            Bitmap.createScaledBitmap(this, width, width, true)
        }
    }
    private val activeBitmap by lazy {
        BitmapFactory.decodeResource(BaseApp.getContext().resources, R.drawable.game_ic_run_lock_pressed).run {
            val width = GamepadSize.getIconSize() shl 1
            Bitmap.createScaledBitmap(this, width, width, true)
        }
    }
    private val runLockBitmap by lazy {
        BitmapFactory.decodeResource(BaseApp.getContext().resources, R.drawable.game_ic_run_lock_guide).run {
            Bitmap.createScaledBitmap(
                this,
                DensityUtil.dp2px(BaseApp.getContext(), 18f),
                DensityUtil.dp2px(BaseApp.getContext(), 34f),
                true
            )
        }
    }
    /**
     * Starting with the idle icon forces idleBitmap to decode as soon as the object is built.
     */
    private var currentBitmap: Bitmap = idleBitmap
    private val matrix by lazy { Matrix() }
    private val paint by lazy { KeyTextStyle.createFillPaint() }
    private var locked =  false

    internal fun draw(
        canvas: Canvas,
        width: Int,
        height: Int,
        joystickY: Float,
        runLockMoveY: Float,
        isInZoomDialog: Boolean
    ) {
        val isInVirtualKeyInputMode = GameKeyInternalService.getInstance().isVirtualKeyInputMode()
        if (locked || isInVirtualKeyInputMode) {
            canvas.save()
            // Centres the icon horizontally in the view.
            val left = (width - currentBitmap.width) * 0.5f
            val baseLine = width + GamepadSize.getIconSize() * 2f
            // Keep the lock icon above the joystick; otherwise follow the joystick offset
            val moveY = if (height - runLockMoveY <= baseLine) {
                height - baseLine
            } else if (joystickY > 0) {
                runLockMoveY
            } else {
                runLockMoveY - joystickY
            }
            // The filled backdrop is drawn only in key input mode and outside the zoom dialog.
            if (isInVirtualKeyInputMode && !isInZoomDialog) {
                canvas.drawRect(
                    left,
                    moveY,
                    left + currentBitmap.width,
                    moveY + currentBitmap.height,
                    paint
                )
            }
            // The guide is drawn before the icon, so the icon paints over any overlap.
            drawScaledBitmap(canvas, width, height, moveY)
            canvas.drawBitmap(
                currentBitmap,
                left,
                moveY,
                null
            )
            canvas.restore()
        }
    }

    private fun drawScaledBitmap(
        canvas: Canvas,
        width: Int,
        height: Int,
        top: Float
    ) {
        // Places the guide just below the icon, whose height is twice the icon size. The guide
        // must stay above height minus width, or it is skipped.
        val top = top + (GamepadSize.getIconSize() shl 1)
        val maximumHeight = height - width
        if (top >= maximumHeight) return
        val srcWidth = runLockBitmap.width.toFloat()
        val srcHeight = runLockBitmap.height.toFloat()
        val expectedHeight = maximumHeight - top
        // The guide may shrink but never grows. Example: width 200, height 600, icon size 50 and
        // top 100 give a top of 200 and 200 px of room. A guide under 200 px keeps scale 1 and is
        // centred in that gap.
        val scale = (expectedHeight / srcHeight).coerceAtMost(1f)
        matrix.reset()
        matrix.postScale(scale, scale)
        matrix.postTranslate(
            (width - srcWidth * scale) / 2f,
            top + (expectedHeight - srcHeight * scale) / 2
        )
        canvas.drawBitmap(runLockBitmap, matrix, null)
    }

    internal fun alignViewBottom(target: View) {
        // Moves the view up by its width from its bottom edge, leaving a square the size of its
        // width at the bottom.
        target.y = target.bottom - target.width.toFloat()
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_RUN_LOCK) {
            // While locked, keep sending move events every 50 ms
            listener?.invoke(centerX, 0F, MotionEvent.ACTION_MOVE)
            // Each pass schedules the next one, so the loop only ends when releaseLock removes the
            // pending message.
            handler.sendEmptyMessageDelayed(MSG_RUN_LOCK, 50L)
        }
        return true
    }

    private var listener: ((Float, Float, Int) -> Unit)? = null

    internal fun checkTouchDown(
        evX: Float,
        evY: Float,
        width: Int,
        joystickY: Float
    ): Boolean {
        updateRegion(width, joystickY)
        // Reports whether a down event lands in the run-lock area without changing the lock state.
        return touchRegion.contains(evX.toInt(), evY.toInt())
    }

    internal fun handleTouch(
        x: Float,
        y: Float,
        action: Int,
        width: Int,
        coordY: Float
    ): Boolean {
        if (action == MotionEvent.ACTION_DOWN) {
            updateRegion(width, coordY)
            // A new press always ends any running lock first, sending its up event before the new
            // sequence starts.
            releaseLock()
        }
        val contains = touchRegion.contains(x.toInt(), y.toInt())
        // Any event inside the region sets locked, not only the release, so the icon shows while a
        // finger moves over it.
        currentBitmap = if (contains) activeBitmap else idleBitmap
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            if (contains) {
                handler.sendEmptyMessageDelayed(MSG_RUN_LOCK, 50L)
            }
        }
        locked = contains
        return contains
    }

    internal fun releaseLock() {
        // A pending message is the only sign of a running lock, so the up event is sent only when
        // one existed. A repeat call does nothing.
        val hasLock = handler.hasMessages(MSG_RUN_LOCK)
        Logger.log("removeMoveAndSendUpEvent hasLock=$hasLock", 131, "_JoystickRunLockHelper.kt")
        if (hasLock) {
            handler.removeMessages(MSG_RUN_LOCK)
            listener?.invoke(centerX, 0F, MotionEvent.ACTION_UP)
        }
    }

    internal fun setListener(listener: (Float, Float, Int) -> Unit) {
        this.listener = listener
    }

    private fun updateRegion(width: Int, y: Float) {
        val centerX = width * 0.5f
        // Example: icon size 50 and width 300 give a region from x 100 to 200. A y of -40 sets the
        // bottom to 90, and any positive y sets it to 100.
        val regionHeight = GamepadSize.getIconSize() + if (y > 0) GamepadSize.getIconSize() else -y.toInt()
        touchRegion.set(
            centerX.toInt() - GamepadSize.getIconSize(), TOP_LIMIT,
            centerX.toInt() + GamepadSize.getIconSize(), regionHeight
        )
        this.centerX = centerX
    }
}
