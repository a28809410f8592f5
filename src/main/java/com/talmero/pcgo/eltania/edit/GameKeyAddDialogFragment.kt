/*
 * Shows a bottom-sliding dialog of key icons that the user drags out to add keys to a gamepad view
 * found in the host activity. Every icon's touch events go through onTouch: handleDragTouch moves
 * a floating copy of the icon with the finger, then shouldInterceptTouch decides whether the event
 * may start an add. Only an ACTION_DOWN on an icon while no other icon owns the touch builds a key
 * model through GameKeyModelFactory, hands it to GameKeySupport.bindDragToAddKey and reports an
 * event. touchOwner, dragView and the last touch coordinates are shared by these steps, so only
 * one icon is dragged at a time. A launch argument picks which of two icon groups is visible.
 */
package com.talmero.pcgo.eltania.edit

import log.Logger
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import app.gamekey.GameKeyInternalService
import app.gamekey3.GameKeySupport
import app.gamekey4.GameKeyModelFactory
import app.util2.DialogFragmentUtils
import app.keyconfig.util.GamePadUtils
import app.keyconfig.util.hideSystemBars
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.GamepadView
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.databinding.GameDialogAddKeyBinding
import com.talmero.pcgo.eltania.ui.GameKeyBottomSlideDialogFragment

/**
 * 添加按键的底部弹窗，按住按键拖拽到游戏手柄视图上添加。
 */
class GameKeyAddDialogFragment : GameKeyBottomSlideDialogFragment(), View.OnTouchListener {

    private lateinit var binding: GameDialogAddKeyBinding

    companion object {
        private const val SHOW_MANS_JOYSTICK_KEY = "game_mouse_and_joystick_key"

        /**
         * Works as a toggle: a visible dialog with this tag is dismissed, otherwise a new one is
         * shown with no arguments, so showMouseAndJoystick stays false and the gamepad group is
         * shown.
         */
        fun show(activity: FragmentActivity) {
            if (DialogFragmentUtils.isDialogShowing("KeyAddDialogFragment", activity)) {
                DialogFragmentUtils.dismiss("KeyAddDialogFragment", activity)
            } else {
                GameKeyAddDialogFragment().show(activity.supportFragmentManager, "KeyAddDialogFragment")
            }
        }

        /**
         * Passes the flag through arguments because onViewCreated reads it from there, so the
         * mouse and joystick group can only be chosen through this factory.
         */
        fun newInstance(isShowMouseAndJoystick: Boolean): GameKeyAddDialogFragment {
            val args = GameKeyAddDialogFragment()
            val bundle = Bundle()

            bundle.putBoolean(SHOW_MANS_JOYSTICK_KEY, isShowMouseAndJoystick)
            args.arguments = bundle
            return args
        }
    }

    private var showMouseAndJoystick = false

    /**
     * Looked up in onViewCreated; when null, the handlers still build a model but bind nothing.
     */
    private var gamepadView: GamepadView? = null

    /**
     * Set through setDismissListener, which replaces any earlier listener rather than adding to
     * it.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GameDialogAddKeyBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the dialog's own dismissal is done before the listener is called.
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, as with show(), read as false.
        showMouseAndJoystick = arguments?.getBoolean(SHOW_MANS_JOYSTICK_KEY) ?: false
        // Searched in the activity's view hierarchy, not the dialog's, because the dialog has its
        // own window.
        gamepadView = activity?.findViewById(com.talmero.pcgo.eltania.api.R.id.a)
        applyLayoutVisibility()
        bindTouchListeners()
    }

    /**
     * dialog窗口的高度和触摸标志调整
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        dialog?.run {
            window?.attributes?.let { params ->
                params.height = ResourceUtil.getDimension(R.dimen.a).toInt()
                params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            }
            window?.apply { hideSystemBars(this) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouchListeners() {
        // All icons share this fragment as their listener; onTouch tells them apart by view id.
        binding.q.setOnTouchListener(this)
        binding.s.setOnTouchListener(this)

        binding.r.setOnTouchListener(this)
        binding.t.setOnTouchListener(this)
        binding.u.setOnTouchListener(this)

        binding.l.setOnTouchListener(this)
        binding.m.setOnTouchListener(this)

        binding.k.setOnTouchListener(this)
        binding.j.setOnTouchListener(this)
        binding.i.setOnTouchListener(this)
        binding.z.setOnTouchListener(this)

        binding.v.setOnTouchListener(this)
        binding.x.setOnTouchListener(this)
        binding.o.setOnTouchListener(this)
        binding.p.setOnTouchListener(this)
        binding.n.setOnTouchListener(this)

        binding.y.setOnTouchListener(this)
        binding.w.setOnTouchListener(this)
        binding.g.setOnTouchListener(this)
        binding.h.setOnTouchListener(this)
        binding.A.setOnTouchListener(this)
        binding.B.setOnTouchListener(this)
    }



    private fun applyLayoutVisibility() {
        binding.H.text =
            HtmlCompat.fromHtml(ResourceUtil.getString(R.string.L), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Exactly one of the two groups is visible at any time.
        binding.clMouseAndJoystick.visibility = if (showMouseAndJoystick) View.VISIBLE else View.GONE
        binding.clGamePad.visibility = if (showMouseAndJoystick) View.GONE else View.VISIBLE
    }



    fun handleJoystickKey(keyType: Int, region: Int, v: View) {
        // A null contentDescription becomes an empty name.
        val name = (v.contentDescription ?: "").toString()
        val model = GameKeyModelFactory.createJoystickModel(keyType, region, name)
        gamepadView?.let { GameKeySupport.bindDragToAddKey(it, model, v) }
    }

    fun handleButtonKey(v: View) {
        val name = (v.contentDescription ?: "").toString()
        val model = GameKeyModelFactory.createButtonModel(name)
        gamepadView?.let { GameKeySupport.bindDragToAddKey(it, model, v) }
    }

    fun handleObbeNia(keyType: Int, v: View) {
        val name = (v.contentDescription ?: "").toString()
        val model = GameKeyModelFactory.createGamepadModel(keyType, name)
        gamepadView?.let { GameKeySupport.bindDragToAddKey(it, model, v) }
    }

    fun handleMouseKey(keyType: Int, v: View) {
        val name = (v.contentDescription ?: "").toString()
        val model = GameKeyModelFactory.createMouseModel(keyType, name)
        gamepadView?.let { GameKeySupport.bindDragToAddKey(it, model, v) }
    }

    /**
     * 拖拽
     */
    fun handleDragTouch(v: View, ev: MotionEvent) {
        // Only ImageViews are dragged, since the floating copy needs the source drawable.
        if (v !is ImageView) return
        val touchOwner = touchOwner
        // While another icon owns the touch, this view's events are ignored. touchOwner is set in
        // onTouch only after this method returns, so the first ACTION_DOWN passes with a null
        // owner.
        if (touchOwner != null && v != touchOwner) return

        // An injected event removes the floating copy but leaves the original icon as it is.
        if (GameKeySupport.isInjectedSource(ev)) {
            binding.root.removeView(dragView)
            return
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The original is hidden so that only the copy is seen while dragging.
                v.visibility = View.INVISIBLE
                lastTouchX = ev.x
                lastTouchY = ev.y
                dragView = cloneImageView(v)
                binding.root.addView(dragView)
            }

            MotionEvent.ACTION_MOVE -> {
                /**
                 * Compute the distance between the current touch point and the last touch coordinate,
                 * and then set the distance translate dragView
                 */
                dragView?.let { view ->
                    view.x = view.x + (ev.x - lastTouchX)
                    view.y = view.y + (ev.y - lastTouchY)
                }
                // Saved after each move so the next MOVE applies only the new delta; e.g.
                // lastTouchX 10 and ev.x 25 move the copy from x 100 to 115. ev coordinates are
                // relative to the original icon, which stays in place.
                lastTouchX = ev.x
                lastTouchY = ev.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The copy is discarded and the original shown again whether the drag ended or was
                // cancelled.
                binding.root.removeView(dragView)
                v.visibility = View.VISIBLE
            }
        }
    }

    fun cloneImageView(src: ImageView): ImageView {
        val view = ImageView(src.context)
        // The copy takes the source's size from its layout params.
        view.layoutParams = ViewGroup.LayoutParams(src.layoutParams)
        view.setImageDrawable(src.drawable)
        val xy = IntArray(2)
        // The window position is set as x/y inside binding.root, so the copy starts over the
        // original when the root's origin matches the window's.
        src.getLocationInWindow(xy)
        view.x = xy[0].toFloat()
        view.y = xy[1].toFloat()
        return view
    }


    /**
     * The icon whose touch started an add; cleared on up or cancel in shouldInterceptTouch.
     */
    private var touchOwner: View? = null

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var dragView: View? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        // Drag handling runs for every event, including those that add no key, so the copy follows
        // MOVE events and is removed on UP.
        handleDragTouch(v, ev)
        // Execution continues only for a non-injected ACTION_DOWN while no other view owns the
        // touch.
        if (shouldInterceptTouch(v, ev)) return false

        touchOwner = v
        // Turned on here and turned off on release in shouldInterceptTouch.
        GamePadUtils.vibrate(true)
        // Each id picks a factory method and type code, plus a name for the report; an id not
        // listed still takes ownership and vibrates but adds no key.
        when (v.id) {
            //mouse
            R.id.w0 -> {
                handleMouseKey(201, v)
                reportKeyAdd("鼠标左键")
            }
            R.id.y0 -> {
                handleMouseKey(202, v)
                reportKeyAdd("鼠标右键")
            }
            R.id.x0 -> {
                handleMouseKey(206, v)
                reportKeyAdd("鼠标中键")
            }
            R.id.z0 -> {
                handleMouseKey(205, v)
                reportKeyAdd("鼠标滚轮下")
            }
            R.id.A0 -> {
                handleMouseKey(204, v)
                reportKeyAdd("鼠标滚轮上")
            }
            // stick
            R.id.p0 -> {
                handleJoystickKey(400, 4, v)
                reportKeyAdd("左摇杆")
            }
            R.id.q0 -> {
                handleJoystickKey(400, 5, v)
                reportKeyAdd("右摇杆")
            }
            R.id.o0 -> {
                handleJoystickKey(402, 0, v)
                reportKeyAdd("ASWD 摇杆")
            }
            //Arrow direction
            R.id.n0 -> {
                handleJoystickKey(403, 0, v)
                reportKeyAdd("方向摇杆")
            }
            R.id.k0 -> {
                handleJoystickKey(300, 6, v)
                reportKeyAdd("十字方向键")
            }
            //start pause
            R.id.G0 -> {
                handleObbeNia(111, v)
                reportKeyAdd("游戏手柄:start")
            }
            R.id.B0 -> {
                handleObbeNia(112, v)
                reportKeyAdd("游戏手柄:pause")
            }
            R.id.E0 -> {
                handleObbeNia(118, v)
                reportKeyAdd("游戏手柄:RS")
            }
            R.id.u0 -> {
                handleObbeNia(117, v)
                reportKeyAdd("游戏手柄:LS")
            }
            //LT&RT
            R.id.v0 -> {
                handleObbeNia(113, v)
                reportKeyAdd("游戏手柄:LT")
            }
            R.id.s0 -> {
                handleObbeNia(115, v)
                reportKeyAdd("游戏手柄:LB")
            }
            R.id.F0 -> {
                handleObbeNia(114, v)
                reportKeyAdd("游戏手柄:RT")
            }
            R.id.D0 -> {
                handleObbeNia(116, v)
                reportKeyAdd("游戏手柄:RB")
            }
            //ABXY
            R.id.g0 -> {
                // Button keys pass no type code; their model is built from the name alone.
                handleButtonKey(v)
                reportKeyAdd("游戏手柄:A")
            }
            R.id.i0 -> {
                handleButtonKey(v)
                reportKeyAdd("游戏手柄:B")
            }
            R.id.I0 -> {
                handleButtonKey(v)
                reportKeyAdd("游戏手柄:X")
            }
            R.id.J0 -> {
                handleButtonKey(v)
                reportKeyAdd("游戏手柄:Y")
            }
        }
        // Returning false leaves the event unconsumed by this listener, so the view's own
        // onTouchEvent also receives it.
        return false
    }

    /**
     * Returns true when this touch must not start adding a key:
     * an injected event, a touch on another view than the current owner,
     * the end of the touch (up or cancel), or any event other than ACTION_DOWN.
     */
    fun shouldInterceptTouch(v: View, ev: MotionEvent): Boolean {
        // An injected event hides the whole dialog content, leaves the owner unchanged and falls
        // through to return true.
        if (GameKeySupport.isInjectedSource(ev)) {
            Logger.info("KeyAddDialogFragment", "isInterrupt add success")
            binding.root.visibility = View.GONE
        } else {
            val touchOwner = touchOwner
            if (touchOwner != null && v != touchOwner) {
                Logger.info("KeyAddDialogFragment", "isInterrupt consumer no match")
                return true
            } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                Logger.info("KeyAddDialogFragment", "isInterrupt up or cancel")
                // Clearing the owner lets the next ACTION_DOWN on any icon start a new add.
                this.touchOwner = null
                GamePadUtils.vibrate(false)
                // Restores content that an injected event hid.
                binding.root.visibility = View.VISIBLE
                return true
            } else if (ev.action != MotionEvent.ACTION_DOWN) {
                Logger.debug("KeyAddDialogFragment", "isInterrupt not down")
                return true
            } else {
                return false
            }
        }

        return true
    }

    fun reportKeyAdd(keyName: String) {
        val pkgName = GameKeyInternalService.getCurrentSession().getGameId()
        val gameName = GameKeyInternalService.getCurrentSession().getGameName()
        // The game id is converted to a string; keyName identifies which key was added.
        val args = hashMapOf<String, Any>("game_id" to pkgName.toString(), "game_name" to gameName, "dy_game_key_name" to keyName)
        GameKeyInternalService.getSessionHelper().reportEvent("dy_game_key_add", args)
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

}
