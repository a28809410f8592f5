/*
 * Provides a half-screen touch area that forwards its touches to an attached joystick key view
 * through touchFromHalfControl. rockerCtrl picks the half: 1 accepts only the left attach event,
 * while 2 accepts only the right one and offsets touches by the view's width. The joystick arrives
 * through sticky EventBus events once the view is attached. Visibility is then recomputed from
 * session state (mobile game, hidden keyboard, edit mode, gamepad config, mouse mode) rather than
 * set by callers. After a touch ends, a delayed message on a Handler re-applies the joystick's
 * stored layout params.
 */
package app.joystick

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import app.config3.AppLogger
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
import app.keyconfig.util.KeyLayoutParamsUtils
import im.events.KeyModeChangedEvent
import im.events.LeftHalfJoystickAttachEvent
import im.events.MouseModeChangedEvent
import im.events.RightHalfJoystickAttachEvent
import log.Logger
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.key.view.BaseJoystickView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class HalfJoystickView(context: Context, rockerCtrl: Int) : View(context), Handler.Callback {

    /**
     * Selects which half this view serves. The setter is private, so only init sets it, from the
     * constructor argument.
     */
    private var rockerCtrl = 1
        private set(value) {
            field = value
        }

    /**
     * Offset passed to touchFromHalfControl: the view's current width for the right half
     * (rockerCtrl 2), otherwise 0. For example, a right half 540 px wide passes 540.
     */
    private val mDistanceLeft: Int
        get() = if (rockerCtrl == 2) width else 0

    /**
     * Messages are delivered to handleMessage on ThreadUtil's looper. onDetachedFromWindow drops
     * pending adjust messages, so none fire after the view is detached.
     */
    private val handler = Handler(ThreadUtil.getLooper(1), this)

    /**
     * Starts hidden through the internal setter, because the overridden setVisibility would
     * recompute from state instead. rockerCtrl is then overwritten from the constructor argument.
     */
    init {
        setVisibilityInternal(View.GONE)
        this.rockerCtrl = rockerCtrl
    }

    /**
     * Registering here is what delivers any pending sticky attach event to the matching handler
     * below.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 注册EventBus
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        // 反注册EventBus
        AppLogger.unregisterSafely(this)

        super.onDetachedFromWindow()
        handler.removeMessages(MSG_JOYSTICK_ADJUST_TWEEN)
    }

    /**
     * The joystick key view this half controls. It is null until an attach event supplies one, and
     * touches are ignored unless it is a BaseJoystickView.
     */
    private var joystickView: View? = null

    /**
     * On the adjust message, looks up the key model by the joystick's mIndex in the session data
     * and re-applies its layout params to the view. It always reports the message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_JOYSTICK_ADJUST_TWEEN -> {
                val joystickView = joystickView
                if (joystickView is BaseJoystickView) {
                    val keyView = joystickView
                    val keyNode = GameKeyInternalService.getSessionData().getKeyModel(keyView.mIndex)
                    if (keyNode != null) {
                        KeyLayoutParamsUtils.applyLayoutParams(keyView, keyNode)
                    }
                }
            }
        }
        return true
    }

    /**
     * Ignores the requested value. Any outside call, for example setVisibility(VISIBLE),
     * recomputes visibility from session state through resetVisibility2.
     */
    override fun setVisibility(visibility: Int) {
        resetVisibility2()
    }

    /**
     * The only path to the real View.setVisibility. When shown, the background is R.color.g in
     * edit mode and transparent otherwise.
     */
    private fun setVisibilityInternal(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            val color = if (GameKeyInternalService.getEditState().isEditMode()) {
                ResourceUtil.getColor(R.color.g)
            } else {
                android.graphics.Color.TRANSPARENT
            }
            setBackgroundColor(color)
        }
    }

    /**
     * Checks run in order and the first match wins. A mobile game, no joystick or a hidden
     * keyboard hides the view, and edit mode or a valid gamepad config shows it. Otherwise mouse
     * mode 1 hides it and any other mode shows it, so in edit mode with mouse mode 1 the view is
     * still shown.
     */
    fun resetVisibility2() {
        if (GameKeyInternalService.getCurrentSession().isMobileGame()) {
            Logger.info(TAG, "resetVisibility() Is mobile game", 115, "_HalfJoystickView.kt")
            setVisibilityInternal(View.GONE)
            return
        }
        if (joystickView == null) {
            Logger.info(
                TAG,
                "resetVisibility() The joystick does not set the left half screen control",
                121,
                "_HalfJoystickView.kt"
            )
            setVisibilityInternal(View.GONE)
            return
        }
        if (GameKeyInternalService.getCurrentSession().isHideKeyboard()) {
            Logger.info(TAG, "resetVisibility() hide keyboard", 127, "_HalfJoystickView.kt")
            setVisibilityInternal(View.GONE)
            return
        }
        if (GameKeyInternalService.getEditState().isEditMode()) {
            Logger.info(TAG, "resetVisibility() Is edit mode", 133, "_HalfJoystickView.kt")
            setVisibilityInternal(View.VISIBLE)
            return
        }
        if (GamePadUtils.hasValidKeyConfig()) {
            Logger.info(TAG, "resetVisibility() Is game pad", 139, "_HalfJoystickView.kt")
            setVisibilityInternal(View.VISIBLE)
            return
        }
        val mouseMode = GameKeyInternalService.getCurrentSession().getMouseMode()
        Logger.info(TAG, "resetVisibility() mouseMode=$mouseMode", 144, "_HalfJoystickView.kt")
        setVisibilityInternal(
            if (mouseMode == 1) View.GONE else View.VISIBLE
        )
    }

    /**
     * Only a rockerCtrl 1 view takes the joystick. Afterwards the sticky copy is removed, so a
     * later registration does not receive it again. A non-matching view returns first and leaves
     * the event for the other half.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLeftHalfJoystickAttachEvent(event: LeftHalfJoystickAttachEvent) {
        if (rockerCtrl != 1) {
            Logger.debug(TAG, "onLeftHalfJoystickAttachEvent rockerCtrl unmatched", 175, "_HalfJoystickView.kt")
            return
        }
        joystickView = event.getJoystickView()
        if (joystickView == null) {
            setVisibilityInternal(View.GONE)
        } else {
            resetVisibility2()
        }
        val eventBus = AppLogger.getEventBus()
        val expiringEvent = eventBus.getStickyEvent(
            LeftHalfJoystickAttachEvent::class.java
        )
        if (expiringEvent != null) {
            eventBus.removeStickyEvent(expiringEvent)
        }
    }

    /**
     * Mirror of the left handler, for rockerCtrl 2 and the right attach event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRightHalfJoystickAttachEvent(event: RightHalfJoystickAttachEvent) {
        if (rockerCtrl != 2) {
            Logger.debug(TAG, "onRightHalfJoystickAttachEvent rockerCtrl unmatched", 198, "_HalfJoystickView.kt")
            return
        }
        joystickView = event.getJoystickView()
        if (joystickView == null) {
            setVisibilityInternal(View.GONE)
        } else {
            resetVisibility2()
        }
        val eventBus = AppLogger.getEventBus()
        val expiringEvent = eventBus.getStickyEvent(
            RightHalfJoystickAttachEvent::class.java
        )
        if (expiringEvent != null) {
            eventBus.removeStickyEvent(expiringEvent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseModeChangedEvent(event: MouseModeChangedEvent) {
        resetVisibility2()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyModeChangedAction(event: KeyModeChangedEvent) {
        // Key mode 2 hides the view outright. Any other mode goes through the full
        // resetVisibility2 checks.
        if (event.getKeyMode() == 2) {
            setVisibilityInternal(View.GONE)
        } else {
            resetVisibility2()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val joystickView = joystickView
        if (joystickView !is BaseJoystickView) {
            return false
        }
        val view = joystickView
        view.touchFromHalfControl(event, mDistanceLeft)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeMessages(MSG_JOYSTICK_ADJUST_TWEEN)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                handler.sendEmptyMessageDelayed(MSG_JOYSTICK_ADJUST_TWEEN, 200)
            }
        }
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Any non-zero edit type refuses the DOWN event, so the rest of that gesture is not
        // delivered to this view either.
        if(event.action == MotionEvent.ACTION_DOWN && GameKeyInternalService.getEditState().getEditType() != 0) {
            return false  //编辑模式下允许半屏摇杆拖动事件透传到下层
        }
        return super.dispatchTouchEvent(event)
    }

    companion object {
        private const val TAG = "HalfJoystickView"
        private const val MSG_JOYSTICK_ADJUST_TWEEN = 100
    }
}
