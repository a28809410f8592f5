/*
 * Shows a full-screen, centred, dimmed dialog that tells the user their dice guess was wrong. The
 * close button only dismisses it. The continue button first runs the callback given to show and
 * then dismisses. show skips the call when a dialog with the same tag is already showing.
 */
package com.talmero.pcgo.im.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImChatDiceGuessLoseDialogLayoutBinding
import log.Logger
import app.util2.DialogFragmentUtils

/**
 * Description:  骰子结果－你猜错了弹窗
 */
class ChatDiceGuessLoseDialogFragment : DialogFragment() {

    private lateinit var mBinding: ImChatDiceGuessLoseDialogLayoutBinding

    /**
     * Set only by show on the new instance; stays null otherwise, and the continue button then
     * just dismisses.
     */
    private var continueCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, CommonR.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so the sizing set in onStart takes effect on
        // the window instead of layout parameters from a container.
        mBinding = ImChatDiceGuessLoseDialogLayoutBinding.bind(
            inflater.inflate(R.layout.im_chat_dice_guess_lose_dialog_layout, null)
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and stretches the dialog window to match its parent on both axes,
        // centred, with the background behind it dimmed to 0.75.
        dialog!!.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.dimAmount = 0.75f
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding.continueButton.setOnClickListener {
            // The callback runs before the dismiss, while this dialog is still attached.
            continueCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun show(activity: Activity, continueGuess: () -> Unit) {
            Logger.info(ChatDiceGuessLoseDialogFragment.TAG, "showDialog", 23, "_ChatDiceGuessLoseDialogFragment.kt")
            if (DialogFragmentUtils.isShowingInActivity(
                    ChatDiceGuessLoseDialogFragment.TAG,
                    activity
                )
            ) {
                return@show
            }
            val diceDialogFragment = ChatDiceGuessLoseDialogFragment()
            diceDialogFragment.continueCallback = continueGuess;
            // No argument bundle is passed, because this dialog needs only the callback.
            DialogFragmentUtils.showFragmentRouted(
                ChatDiceGuessLoseDialogFragment.TAG,
                activity,
                diceDialogFragment,
                null,
                false
            )
        }

        private const val TAG = "ChatDiceGuessLoseDialogFragment"
    }
}
