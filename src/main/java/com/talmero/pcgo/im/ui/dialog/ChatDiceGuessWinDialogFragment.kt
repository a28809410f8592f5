/*
 * Shows a full-screen dialog announcing how many coins a dice guess won. The static show() does
 * nothing when a dialog with this tag is already present; otherwise it passes the count through
 * the arguments bundle. onCreate reads the count back, onStart stretches and dims the window, and
 * onViewCreated builds the message with an inline coin icon.
 */
package com.talmero.pcgo.im.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.im.R.drawable
import com.talmero.pcgo.im.R.layout
import com.talmero.pcgo.im.databinding.ImChatDiceGuessWinDialogLayoutBinding
import log.Logger

class ChatDiceGuessWinDialogFragment : DialogFragment() {
    /**
     * Overwritten in onCreate by the argument value, or by 0 when it is absent, so assigning it
     * directly before showing does not last.
     */
    var winCoinCount: Int = 0
    private lateinit var mBinding: ImChatDiceGuessWinDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
        winCoinCount = arguments?.getInt(KEY_WIN_COIN_COUNT, 0) ?: 0
        Logger.info(TAG, "onCreate mWinCoinCount $winCoinCount")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the layout params the root declares in XML are not
        // applied.
        mBinding = ImChatDiceGuessWinDialogLayoutBinding.bind(inflater.inflate(layout.im_chat_dice_guess_win_dialog_layout, null))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Makes the window fill the screen and dims what lies behind it to 0.75.
        dialog!!.window?.run {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                dimAmount = 0.75f
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss lets the close button work even after the activity has saved
        // its state.
        mBinding.btnClose.setOnClickListener { dismissAllowingStateLoss() }

        val ssb = SpannableStringBuilder(ResourceUtil.getString(R.string.common_win_prefix))
        ssb.append(" ")

        // One space is reserved for the coin image. For example, with a prefix of length 3 plus a
        // space, the span covers index 4 to 5.
        val firstStart = ssb.length
        ssb.append(" ")
        val firstEnd = ssb.length
        val firstDrawable = ResourceUtil.getDrawable(drawable.im_chat_dice_coin)
        // ImageSpan draws using the drawable's bounds, so without them the icon would have zero
        // size.
        firstDrawable.setBounds(0, 0, firstDrawable.intrinsicWidth, firstDrawable.intrinsicHeight)
        ssb.setSpan(firstDrawable.run {
            ImageSpan(this)
        }, firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ssb.append(" ")
        val secondString = ResourceUtil.getString(com.talmero.pcgo.im.R.string.im_chat_dice_win_coin)
        // The finished text is: prefix, space, coin icon, space, then the win-coin string with the
        // count filled in.
        ssb.append(String.format(secondString, winCoinCount))
        mBinding.tvContent.text = ssb
    }

    companion object {
        private const val TAG = "ChatDiceGuessWinDialogFragment"
        private const val KEY_WIN_COIN_COUNT = "key_win_coin_count"


        fun show(winCoinCount: Int, activity: Activity) {
            Logger.info(TAG, "showDialog winCoinCount $winCoinCount")
            // Keeps a second win dialog from stacking in the same activity.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                return
            }
            val bundle = Bundle()
            bundle.putInt(KEY_WIN_COIN_COUNT, winCoinCount)
            DialogFragmentUtils.showFragmentRouted(
                TAG,
                activity,
                ChatDiceGuessWinDialogFragment(),
                bundle,
                false
            )
        }
    }
}
