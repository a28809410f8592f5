/*
 * Shows a failure animation with two choices and reports which one closed the dialog through a
 * single Boolean callback. A tap on frameLayout records true, a tap on imageView records false,
 * and onDismiss passes the recorded value to the listener. Dismissal by back press therefore
 * reports the default false. The listener is kept after use and runs once per dismissal.
 */
package com.talmero.pcgo.game.dialog

import log.Logger
import app.util2.DialogFragmentUtils
import app.util2.ActivityUtil2
import app.image.loadSvga as loadSvgaImpl
import click.ClickSupport
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogJoinStepMatchRoomFailBinding
import com.dalvenix.core.ui.baseview.BaseDialogFragment

class GameMatchRoomFailDialogFragment : BaseDialogFragment() {
    /**
     * Starts false and is set by the buttons just before they dismiss; onDismiss reads it.
     */
    private var mIsGotoHostParty = false
    /**
     * Unlike the matching dialog's listener, this one is not cleared after it runs.
     */
    private var listener: ((Boolean) -> Unit)? = null
    private lateinit var mBinding: GameDialogJoinStepMatchRoomFailBinding


    override fun getContentViewId(): Int {
        return R.layout.game_dialog_join_step_match_room_fail
    }

    override fun onBindingViewCreate(root: View) {
        mBinding = GameDialogJoinStepMatchRoomFailBinding.bind(root)
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun initBefore() {
    }

    override fun setListeners() {
        // The flag has to be set before dismissAllowingStateLoss, because onDismiss reads it to
        // choose the callback value.
        ClickSupport.setClickListener800(mBinding.frameLayout) {
            Logger.i(TAG, "click flCreateRoom", 75, "_GameMatchRoomFailDialogFragment.kt")
            mIsGotoHostParty = true
            dismissAllowingStateLoss()
        }

        ClickSupport.setClickListener800(mBinding.imageView) {
            Logger.i(TAG, "click ivCancel", 81, "_GameMatchRoomFailDialogFragment.kt")
            mIsGotoHostParty = false
            dismissAllowingStateLoss()
        }
    }

    override fun findView() {
    }

    override fun setView() {
        mBinding.svgaImageView.loadSvgaImpl("game_match_room_fail.svga")
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window?.let { window ->
            val lp = dialog!!.window?.attributes
            if (lp != null) {
                lp.dimAmount = 0.9f
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.attributes = lp
        }
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Cancelable, so back press closes the dialog with mIsGotoHostParty still false unless a
        // button set it first.
        dialog!!.setCancelable(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.i(TAG, "onDismiss mIsGotoHostParty:$mIsGotoHostParty", 89, "_GameMatchRoomFailDialogFragment.kt")
        // Runs on every dismissal path, buttons and back press alike, before the animation is
        // stopped.
        listener?.invoke(mIsGotoHostParty)
        mBinding.svgaImageView.stopAnimation(true)
    }

    companion object {
        private const val TAG = "GameMatchRoomFailDialogFragment"

        /**
         * Uses the same guards as the matching dialog's show, but passes no arguments because this
         * dialog reads none.
         */
        fun show(): GameMatchRoomFailDialogFragment? {
            val activity = ActivityUtil2.getForegroundActivity()
            if (activity == null) {
                Logger.w(TAG, "show return, cause activity == null", 30, "_GameMatchRoomFailDialogFragment.kt")
                return null
            }

            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.w(TAG, "show return, cause isShowing", 35, "_GameMatchRoomFailDialogFragment.kt")
                return null
            }

            return DialogFragmentUtils.routeShowDialog(
                TAG,
                activity,
                GameMatchRoomFailDialogFragment::class.java,
                null,
                false
            ) as? GameMatchRoomFailDialogFragment
        }
    }
}
