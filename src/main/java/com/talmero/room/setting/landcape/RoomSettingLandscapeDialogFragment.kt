/*
 * Shows a centered landscape dialog for naming the room and choosing host pay (mode 1) or group
 * pay (mode 2). setView fills the name from the user's nickname and takes the initial mode from
 * the room session or a config default. It forces host unless interact_model is on and the game
 * has more than one player. The radio listener keeps mRoomPayMode and the description in step, and
 * save hands the name and mode to the shared clickedSave, whose onSaveResult closes this dialog.
 */
package com.talmero.room.setting.landcape

import log.Logger
import display.DensityUtil
import app.config.AppComponent
import app.report.ReportHub
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import pay.PayModeTextFormatter
import click.setClickListener800
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomSettingLandscapeDialogLayoutBinding
import com.talmero.room.setting.IRoomSettingDialog
import com.talmero.room.setting.PayModeDescDialogFragment
import com.talmero.pcgo.pay.dialog.BuyGameDialogFragment
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import app.room3.RoomModuleService as IRoomModuleService
import room.RoomService2 as RoomService
import app.user.ctrl.UserService2
import game.session.GameService

class RoomSettingLandscapeDialogFragment : BaseDialogFragment(), IRoomSettingDialog {
    /**
     * This is the pay mode sent on save and passed to the mode help dialog. Only the radio
     * listener sets it: 1 for host, 2 for group.
     */
    private var mRoomPayMode = 1
    private lateinit var mBinding: RoomSettingLandscapeDialogLayoutBinding

    override fun getContentViewId(): Int {
        return R.layout.l0
    }

    override fun findView() {
    }

    override fun initBefore() {
    }

    override fun onBindingViewCreate(root: View?) {
        super.onBindingViewCreate(root)
        mBinding = RoomSettingLandscapeDialogLayoutBinding.bind(root!!)
    }

    override fun setListener() {
        mBinding.h.setOnCheckedChangeListener { _, checkedId ->
            val isHostTreat = checkedId != R.id.g2
            mRoomPayMode = if (isHostTreat) {
                1
            } else {
                2
            }

            updatePayModeDesc(isHostTreat)
        }

        mBinding.b.setClickListener800 {
            // This falls back to 0 when there is no game node; the buy dialog needs the id too.
            val gameId = ServiceManager.getService(GameService::class.java).gameSession.gameNode?.gameId ?: 0L
            // Non-paying users get the buy game dialog instead of a save, and no confirm report is
            // sent.
            if (!ServiceManager.getService(UserService2::class.java).userSession.userInfo.payUser) {
                Logger.warn(TAG, "click btnSave return, cause !isPayuser")
                BuyGameDialogFragment.showBuyGameDialog(gameId)
                return@setClickListener800
            }

            val name = mBinding.c.text.toString().trim()
            // This returns at once, because clickedSave handles the request and its reply on a
            // coroutine.
            clickedSave(name, mRoomPayMode, gameId.toInt())

            ServiceManager.getService(ReportHub::class.java).report("room_setting_confirm")
        }

        mBinding.e.setClickListener800 {
            Logger.info(TAG, "click ivModeDesc")
            PayModeDescDialogFragment.show(mRoomPayMode)
        }
    }

    override fun setView() {
        val userName = ServiceManager.getService(UserService2::class.java).userSession.userInfo.nickname
        mBinding.c.setText(userName.toString())
        mBinding.c.setSelection(userName.toString().length)

        val isOpenInteract = ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl()
            .getBoolean("interact_model")
        // A missing game node counts as one player, so isMultiPlayer is false.
        val isMultiPlayer = ServiceManager.getService(GameService::class.java).gameSession.gameNode
            .let { it?.playerNum ?: 1 } > 1

        mBinding.f.isVisible = isOpenInteract
        mBinding.d.isVisible = isOpenInteract && isMultiPlayer

        val roomPayMode = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.getPayMode()
        val defaultPayMode = ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl()
            .getLong("room_defualt_pay_mode", 1)

        // A room pay mode of 0 means none is set yet, so the config default is used; for example,
        // room 0 with default 2 gives 2.
        val initPayMode = if (roomPayMode > 0) roomPayMode else defaultPayMode

        // For example, initPayMode 2 with interact on and 3 players gives group, while the same
        // mode with one player gives host.
        val isHostTreat =
            initPayMode.toLong() != 2L || !isOpenInteract || !isMultiPlayer

        Logger.info(
            TAG,
            "setView isOpenInteract:$isOpenInteract, isMultiPlayer:$isMultiPlayer, roomPayMode:$roomPayMode, defaultPayMode:$defaultPayMode, initPayMode:$initPayMode, isHostTreat:$isHostTreat"
        )

        mBinding.g.isChecked = isHostTreat
        mBinding.f.isChecked = !isHostTreat

        updatePayModeDesc(isHostTreat)
    }

    fun updatePayModeDesc(isHostTreat: Boolean) {
        // The text comes from the host flag and the player count, which is 1 when there is no game
        // node.
        val playerNum = ServiceManager.getService(GameService::class.java).gameSession.gameNode?.playerNum ?: 1
        Logger.info(TAG, "updatePayModeDesc isHostTreat:$isHostTreat, playerNum:$playerNum, mRoomPayMode:$mRoomPayMode")
        mBinding.j.setText(PayModeTextFormatter.format(isHostTreat, playerNum))
    }

    override fun onSaveResult(isNeedBuy: Boolean) {
        // The save reply can arrive after the fragment is detached; context is null then, so
        // nothing is done.
        if (context != null) {
            dismissAllowingStateLoss()
            ServiceManager.getService(IRoomModuleService::class.java).showNoticeDialog()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the window to 420 by 130 dp, centered, over a transparent background.
        val window = dialog!!.window!!
        val lp = window.attributes.apply {
            gravity = Gravity.CENTER
            width = DensityUtil.dp2px(context, 420f)
            height = DensityUtil.dp2px(context, 130f)
        }
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    companion object {
        private const val TAG = "RoomSettingLandscapeDialog"

        /** The room module service's name for show. */
        fun showDialog() = show()

        /**
         * Returns null without showing when there is no top activity or a dialog with this tag is
         * already showing, so repeated calls open only one dialog.
         */
        fun show(): RoomSettingLandscapeDialogFragment? {
            val activity = ActivityUtil2.getTopActivity()
            if (activity != null && !DialogFragmentUtils.isShowing(TAG, activity)) {
                val fragment = RoomSettingLandscapeDialogFragment()

                return DialogFragmentUtils.showFragmentRouted(TAG, activity, fragment, null, false) as? RoomSettingLandscapeDialogFragment
            }
            Logger.warn(TAG, "show return, cause activity.isNull:${activity == null}, or isShowing.")
            return null
        }
    }
}
