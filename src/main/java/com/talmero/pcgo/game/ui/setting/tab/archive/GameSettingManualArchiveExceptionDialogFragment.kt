/*
 * A dialog that warns about a manual archive problem. Cancel only closes it. Confirm closes it,
 * resets the PC node through the game service and posts an ArchiveResetEvent. mBinding is
 * lateinit, so bindView must run before setupText and initListeners or they throw. onCreate sets a
 * no-title style, and onActivityCreated turns the window into a centered 280 by 160 dp box on a
 * transparent background.
 */
package com.talmero.pcgo.game.ui.setting.tab.archive

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.config3.AppLogger
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.SpanUtils
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogManualArchiveExceptionBinding
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import model.flags.ArchiveResetEvent
import display.DensityUtil
import game.session.GameService

class GameSettingManualArchiveExceptionDialogFragment : BaseDialogFragment() {
    private lateinit var mBinding: GameDialogManualArchiveExceptionBinding
    companion object {
        @JvmStatic
        fun show(activity: Activity?) {
            // The same tag is used for the check and for the show, so a second call while one copy
            // is showing in that activity does nothing.
            if (!DialogFragmentUtils.isShowingInActivity(
                    "GameSettingManualArchiveExceptionDialogFragment",
                    activity
                )
            ) {
                DialogFragmentUtils.showDialogByClass(
                    "GameSettingManualArchiveExceptionDialogFragment",
                    activity, GameSettingManualArchiveExceptionDialogFragment::class.java
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.game_dialog_manual_archive_exception
    }

    override fun initArgs() {

    }

    override fun bindView(root: View) {
        mBinding = GameDialogManualArchiveExceptionBinding.bind(root)
    }

    override fun setupText() {
        // The content text is wrapped so that the separate highlight string is marked inside it.
        mBinding.tvContent.text = SpanUtils.highlightLinks(
            ResourceUtil.getString(R.string.game_manual_archive_exception_content),
            arrayOf(ResourceUtil.getString(R.string.game_manual_archive_exception_highlight))
        )
    }

    override fun initData() {

    }

    override fun initListeners() {
        mBinding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.btnConfirm.setOnClickListener {
            // dismissAllowingStateLoss closes the dialog even after the activity state is saved,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
            //处理存档异常
            ServiceManager.getService(GameService::class.java).gameMgr.exchangeArchiveManager.resetPcNode(0, 1)
            // The event is posted only after the reset call returns, so receivers see the reset
            // already requested.
            AppLogger.postCallback(ArchiveResetEvent())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null assertion throws if the fragment has no dialog window at this point.
        val dialog = dialog?.window
        dialog!!.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            // Sizes are given in dp and converted for the screen; for example, 280 dp at a density
            // of 2 becomes 560 px.
            params.width = DensityUtil.dp2px(mContext, 280f)
            params.height = DensityUtil.dp2px(mContext, 160f)
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, com.talmero.pcgo.common.R.style.CommonDialog)
    }
}
