/*
 * Shows a full-screen dialog offering a keyboard or a gamepad key configuration and reports the
 * choice through selectionCallback. The two ids arrive as fragment arguments in initArguments, and
 * each button passes its id plus a fixed type code to the callback and then dismisses. binding is
 * a lateinit set in onViewBound, so initListener must run after it or the first access throws. A
 * touch on the root view outside the buttons closes the dialog without calling the callback.
 */
package com.talmero.pcgo.eltania.edit

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.databinding.GameKeyDialogSelectKeyconfigBinding
import com.dalvenix.core.ui.baseview.BaseDialogFragment

class GameKeyAddConfigSelectDialog : BaseDialogFragment() {

    lateinit var binding: GameKeyDialogSelectKeyconfigBinding

    var selectionCallback: ((Long, Int) -> Unit)? = null // id, type
    private var keyboardId: Long = 0
    private var gamepadId: Long = 0

    companion object {}

    override fun onBeforeInit() {
    }

    override fun getLayoutId(): Int {
        return R.layout.game_key_dialog_select_keyconfig
    }

    override fun initArguments() {
        // A missing arguments bundle or a missing key both give 0, so a caller that omits either
        // id gets 0 back in the callback.
        keyboardId = arguments?.getLong("keyboardId") ?: 0
        gamepadId = arguments?.getLong("gamepadId") ?: 0
    }

    override fun onViewBound(root: View) {
        super.onViewBound(root)
        binding = GameKeyDialogSelectKeyconfigBinding.bind(root)
    }

    override fun initListener() {
        binding.keyboardButton.setOnClickListener {
            binding.keyboardSelected.visibility = View.VISIBLE
            // The keyboard choice pairs keyboardId with type 3.
            selectionCallback?.invoke(keyboardId, 3)
            dismissAllowingStateLoss()
        }
        binding.gamepadButton.setOnClickListener {
            binding.gamepadSelected.visibility = View.VISIBLE
            // The gamepad choice pairs gamepadId with type 4.
            selectionCallback?.invoke(gamepadId, 4)
            dismissAllowingStateLoss()
        }
        // Touching anywhere else closes the dialog
        binding.root.setOnTouchListener { _: View?, _: MotionEvent? ->
            dismissAllowingStateLoss()
            // Returning true consumes the touch so it does not pass further.
            return@setOnTouchListener true
        }
    }

    override fun onReleaseView() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both dimensions are set to MATCH_PARENT so the root view, and with it the
        // dismiss-on-touch area, covers the whole window.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(R.color.dialog_background)))
        // This runs before the base class builds the view, so the window title is removed before
        // any content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
