package com.talmero.pcgo.gamekey.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.util2.DialogFragmentUtils
import com.talmero.pcgo.gamekey.databinding.GamekeyDialogEditConfigNameBinding

/**
 * Asks for the name of the key config being edited: the field starts with the current name, and
 * confirming hands the trimmed new name to the callback. An empty name is not accepted.
 */
class GameKeyEditConfigNameDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "GameKeyEditConfigNameDialogFragment"

        /** [cancelable] false: only the dialog's own buttons close it (not Back or a touch outside). */
        fun show(activity: AppCompatActivity, name: String, cancelable: Boolean, onNameConfirmed: (String) -> Unit) {
            if (DialogFragmentUtils.isShowing(TAG, activity)) {
                return
            }
            val dialog = GameKeyEditConfigNameDialogFragment()
            // Like AddKeyConfigDialog, the callback lives only in the field: a recreated dialog
            // only dismisses.
            dialog.onNameConfirmed = onNameConfirmed
            dialog.isCancelable = cancelable
            DialogFragmentUtils.showNowInActivity(TAG, activity, dialog, Bundle().apply { putString("name", name) })
        }
    }

    private var onNameConfirmed: ((String) -> Unit)? = null

    private var binding: GamekeyDialogEditConfigNameBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val b = GamekeyDialogEditConfigNameBinding.inflate(LayoutInflater.from(context), container, false)
        binding = b
        val name = arguments?.getString("name") ?: ""
        b.etName.setText(name)
        b.etName.setSelection(name.length)
        b.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        b.tvConfirm.setOnClickListener {
            val newName = b.etName.text?.toString()?.trim() ?: ""
            if (newName.isEmpty()) {
                return@setOnClickListener
            }
            dismissAllowingStateLoss()
            onNameConfirmed?.invoke(newName)
        }
        return b.root
    }
}
