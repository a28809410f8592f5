/*
 * Shows an on-screen keyboard in a bottom slide dialog and lets the user press and drag its keys.
 * The keyboard view in the layout reports touches and presses back through the KeyListener
 * callbacks. onKeyTouch watches movement from the down point to close the key-name popup, then
 * hands the event to dragKeyView, which floats a copy of the key over the root while the finger
 * moves. onKeyPressed records the one key currently held, so touches on other keys are ignored
 * until it is released, and starts the gamepad-side drag binding. Dismissal is forwarded to the
 * optional listener.
 */
package com.talmero.pcgo.eltania.key.view.keyboard

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.gamekey3.GameKeySupport
import app.keyboard.KeyListener
import app.keyboard.KeyboardPopup
import app.util2.DialogFragmentUtils
import app.keyconfig.util.GamePadUtils
import app.keyconfig.util.hideSystemBars
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.GamepadView
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.api.R as ApiR
import com.talmero.pcgo.eltania.databinding.GameDialogAddKeyboardBinding
import com.talmero.pcgo.eltania.ui.GameKeyBottomSlideDialogFragment
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.Gameconfig
import kotlin.math.abs

class KeyboardDialogFragment : GameKeyBottomSlideDialogFragment(), KeyListener {

    /**
     * lastX and lastY hold the previous event position, so each move shifts the floating copy by
     * the difference; downX and downY keep the down point for the slop check in onKeyTouch.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f

    /**
     * Floating copy of the key being dragged: added to the root on down, and removed on up or when
     * an injected event arrives.
     */
    private var dragView: TextView? = null

    private var popup: PopupWindow? = null

    private lateinit var binding: GameDialogAddKeyboardBinding

    /**
     * Half the platform touch slop, so the popup closes after a shorter move than a normal drag
     * threshold; for example, a scaled slop of 24 px gives 12.
     */
    private val touchSlop = ViewConfiguration.get(BaseApp.getContext()).scaledTouchSlop / 2

    private var gamepadView: GamepadView? = null

    private var dismissListener: (() -> Unit)? = null

    /**
     * Key currently held down, or null; onKeyPressed sets it on press and clears it on release,
     * and isTouchAllowed reads it.
     */
    var touchedView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GameDialogAddKeyboardBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissPopup()
        // The listener runs after the base dismissal has completed.
        dismissListener?.invoke()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // May be null, in which case pressing a key skips the drag binding but still shows the
        // popup.
        gamepadView = activity?.findViewById(ApiR.id.a)
        // This fragment becomes the KeyListener for key touches and presses. A missing argument
        // passes null, which bindGesture treats like false.
        binding.b.bindGesture(this, arguments?.getBoolean("isTcgKey"))
        binding.b.isClickable = true

        // binding.b is clickable, so touches on it are consumed there and never reach this
        // listener; a touch anywhere else on the root closes the dialog.
        binding.root.setOnTouchListener { _, _ ->
            dismissAllowingStateLoss()
            true
        }
    }

    /**
     * Only TextView keys are dragged; image keys return at once and are never hidden or copied.
     * Down hides the original and adds the copy, move shifts the copy, and up removes it and shows
     * the original again.
     */
    private fun dragKeyView(v: View, ev: MotionEvent) {
        if (v !is TextView) {
            return
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                v.visibility = View.INVISIBLE
                lastX = ev.x
                lastY = ev.y

                dragView = v.createDragView()
                dragView?.isPressed = true
                binding.root.addView(dragView)
            }

            MotionEvent.ACTION_MOVE -> {
                // ev.x is relative to the original key, which stays in place while hidden, so the
                // difference between events is the finger's travel; lastX 10 and ev.x 25 move the
                // copy 15 px right.
                dragView?.x = dragView?.x?.plus(ev.x - lastX) ?: 0f
                dragView?.y = dragView?.y?.plus(ev.y - lastY) ?: 0f
                lastX = ev.x
                lastY = ev.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.root.removeView(dragView)
                v.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Copies the key's size, text and styling, and positions the copy by the key's window
     * coordinates.
     */
    fun TextView.createDragView(): TextView {
        return TextView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                this.width, this.height
            )
            it.text = text
            it.setBackgroundResource(R.drawable.x)
            it.textSize = 15f
            it.gravity = Gravity.CENTER
            it.setTextColor(ResourceUtil.getColor(R.color.v))
            val loc = IntArray(2)
            this.getLocationInWindow(loc)
            it.x = loc[0].toFloat()
            it.y = loc[1].toFloat()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        dialog?.window?.attributes?.apply {
            // Plain assignment replaces every existing window flag; FLAG_NOT_TOUCH_MODAL lets
            // touches outside the dialog reach the windows behind it.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            // dialog高度
            height =
                (270 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
        }
        dialog?.window?.hideSystemBars()
    }

    fun dismissPopup() {
        popup?.dismiss(); popup = null
    }

    /**
     * True when no key is held, or when v is the held key.
     */
    fun isTouchAllowed(v: View) = touchedView == null || v == touchedView

    override fun onKeyModelChanged(keyModel: Gameconfig.KeyModel) {
    }

    override fun onKeyTouch(v: View, ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // A move past touchSlop on either axis from the down point closes the popup; a
                // move of exactly touchSlop does not.
                if (abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop)
                    dismissPopup()
            }
        }
        // Injected events hide the whole root and skip dragging; the root becomes visible again on
        // key release in onKeyPressed.
        if (GameKeySupport.isInjectedSource(ev)) {
            // 外设事件不拖拽
            dismissPopup()
            binding.root.isVisible = false
            binding.root.removeView(dragView)
            return
        }
        if (isTouchAllowed(v)) {
            dragKeyView(v, ev)
        }
    }

    /**
     * On press this vibrates, records the key, binds the gamepad drag and shows the key name above
     * v. On release it closes the popup, clears the held key and restores the root. Release
     * arrives with a null model, which that branch never reads.
     */
    override fun onKeyPressed(keyModel: Gameconfig.KeyModel?, v: View, down: Boolean) {
        if (!isTouchAllowed(v)) return
        GamePadUtils.vibrate(down)
        if (down) {
            touchedView = v
            gamepadView?.let { GameKeySupport.bindDragToAddKey(it, keyModel!!, v) }
            popup = KeyboardPopup(requireContext(), keyModel!!.keyData.name).apply {
                showAboveAnchor(v)
            }
        } else {
            dismissPopup()
            touchedView = null
            binding.root.isVisible = true
        }
        v.isPressed = down
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    companion object {
        /**
         * The dialog is dismissed only when one under this tag is showing.
         */
        fun dismissIfShowing(activity: FragmentActivity) {
            if (DialogFragmentUtils.isShowing("KeyboardDialogFragment", activity)) {
                DialogFragmentUtils.dismiss("KeyboardDialogFragment", activity)
            }
        }
    }
}
