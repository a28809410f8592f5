/*
 * Shows a dialog that lets the user choose a keyboard or a gamepad key configuration. The static
 * show method skips the call if a dialog with the same tag is already showing. It passes both ids
 * through the fragment arguments and keeps the callback on the new instance. onCreateView reads
 * the ids back and wires the two buttons. Each button reports its own id with a type code and
 * closes the dialog. A touch that reaches the root layout closes it with no callback.
 */
package com.talmero.pcgo.gamekey.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.gamekey.databinding.GameDialogAddKeyconfigBinding
import app.util2.DialogFragmentUtils

class AddKeyConfigDialog : DialogFragment() {

    companion object {
        fun show(activity: AppCompatActivity?,
                 keyboardId: Long, gamepadId: Long,
                 callback: (Long, Int) -> Unit
        ) {
            val dialogTag = "AddKeyConfigDialog"
            if (!DialogFragmentUtils.isShowing(dialogTag, activity)) {
                val dialog = AddKeyConfigDialog()
                // The callback is held only on this instance and is not put into the bundle, so a
                // copy recreated by the system has a null callback, and button taps then just
                // close it.
                dialog.setCallback(callback)
                val bundle = Bundle().apply {
                    putLong("keyboardId", keyboardId)
                    putLong("gamepadId", gamepadId)
                }
                DialogFragmentUtils.showNowInActivity(dialogTag, activity, dialog, bundle)
            }
        }
    }

    private var callback: ((Long, Int) -> Unit)? = null
    private var keyboardId: Long = 0
    private var gamepadId: Long = 0

    private var binding: GameDialogAddKeyconfigBinding? = null

    private fun setCallback(callback: (Long, Int) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background and no title leave only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // With no arguments the ids fall back to 0, and getLong also returns 0 for a missing key,
        // so an id of 0 can mean either.
        keyboardId = arguments?.getLong("keyboardId") ?: 0
        gamepadId= arguments?.getLong("gamepadId") ?: 0

        val b = GameDialogAddKeyconfigBinding.inflate(LayoutInflater.from(context), container, false)
        binding = b
        bindListeners()
        return b.root
    }

    private fun bindListeners() {
        // Returning true consumes the touch, so the first event that reaches the root, even a
        // down, dismisses the dialog.
        binding?.root?.setOnTouchListener { v, event ->
            dismissAllowingStateLoss()
            true
        }
        // 3 marks the keyboard config, 4 the gamepad config
        binding?.keyboardButton?.setOnClickListener {
            // For example, a keyboardId of 12 is reported as (12, 3).
            callback?.invoke(keyboardId, 3)
            dismissAllowingStateLoss()
        }
        binding?.gamepadButton?.setOnClickListener {
            callback?.invoke(gamepadId, 4)
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                val param = window.attributes
                if (param != null) {
                    param.width = WindowManager.LayoutParams.MATCH_PARENT
                    param.height = WindowManager.LayoutParams.WRAP_CONTENT
                    // The window spans the full width, wraps its height, and dims the screen
                    // behind it to 0.9.
                    param.dimAmount = 0.9f
                }
            }
        }
    }


}
