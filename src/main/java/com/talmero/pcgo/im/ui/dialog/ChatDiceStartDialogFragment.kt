/*
 * Shows a dialog that offers to start a dice game, with a looping animation and a tappable label
 * that shows either first-start text or the price. Tapping the label dismisses the dialog and then
 * runs the start callback. showDialog does nothing if a dialog with the same tag is already
 * showing. Otherwise it passes the price in the arguments bundle and the callback through a field.
 * setupContainer relies on dicePrice, which onCreate reads from those arguments.
 */
package com.talmero.pcgo.im.ui.dialog

import log.Logger
import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.svga.SvgaAnimProxy
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ViewUtil
import click.setClickListener800
import com.talmero.pcgo.im.R
import com.opensource.svgaplayer.SVGAImageView

@StabilityInferred(parameters = 0)
class ChatDiceStartDialogFragment : ChatDiceBaseDialogFragment() {

    companion object {
        private const val TAG = "ChatDiceStartDialogFragment"
        private const val KEY_CHAT_DICE_START_DIALOG_FRAGMENT_PRICE = "key_chat_dice_start_dialog_fragment_price"

        fun showDialog(startDicePrice: Int, activity: Activity?, startDice: () -> Unit) {
            Logger.i(TAG, "showDialog startDicePrice $startDicePrice")
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                return
            }

            val bundle = Bundle()
            bundle.putInt(KEY_CHAT_DICE_START_DIALOG_FRAGMENT_PRICE, startDicePrice)

            val fragment = ChatDiceStartDialogFragment()
            // The callback lives only in this field and not in the bundle, so if the system
            // recreates the fragment the field is null and a tap only dismisses.
            fragment.startDiceCallback = startDice

            DialogFragmentUtils.showFragmentRouted(TAG, activity, fragment, bundle, false)
        }
    }

    private var dicePrice = 0
    private var diceAnimationView: SVGAImageView? = null
    private var diceTextView: TextView? = null
    private var startDiceCallback: (() -> Unit)? = null

    override fun setupContainer(containerView: FrameLayout) {
        ViewUtil.inflateView(context, R.layout.im_chat_dice_start_dialog, containerView, true).apply {
            diceAnimationView = findViewById(R.id.im_dice_animation_view)
            diceTextView = findViewById(R.id.im_dice_text_view)
        }

        val svgaAnim = SvgaAnimProxy()
        // The animation started here is stopped in onDestroyView.
        svgaAnim.startAnim(diceAnimationView, "im_chat_dice_msg.svga", -1)

        // A price of 0 selects the first-start text; any other price is formatted into the start
        // string.
        diceTextView?.text = if (dicePrice == 0) {
            ResourceUtil.getString(R.string.im_dice_text_first_start)
        } else {
            ResourceUtil.getString(R.string.im_chat_dice_dialog_start).format(dicePrice)
        }

        // The dialog is dismissed before the callback runs, so the callback starts with the dialog
        // already going away.
        diceTextView?.setClickListener800 {
            dismissAllowingStateLoss()
            startDiceCallback?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or key both yield -1, which leads to the dismissal below.
        dicePrice = arguments?.getInt(KEY_CHAT_DICE_START_DIALOG_FRAGMENT_PRICE, -1) ?: -1
        Logger.i(TAG, "onActivityCreated mDicePrice $dicePrice")

        if (dicePrice < 0) {
            // 价格为负说明出现错误了
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stops the animation before the base class tears the view down.
     */
    override fun onDestroyView() {
        diceAnimationView?.stopAnimation()
        super.onDestroyView()
    }
}
