/*
 * Shows a tips dialog for a VIP-exclusive game that leads the user to the VIP purchase page. The
 * companion show stores the game id as an argument and routes the fragment onto the foreground
 * activity. On view creation it reports an exposure event and asks GameVipExclusiveTipsViewModle
 * to load VIP page info. The result arrives through LiveData observed in setListener and replaces
 * the confirm button text with a price for the returned goods id. Confirm reports a click,
 * navigates to the VIP page and closes the dialog, while "later" only closes it.
 */
package com.talmero.pcgo.game.ui.gameshare.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import click.setClickListener500
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogVipExclusiveTipsBinding
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import log.Logger
import pay.IPayModuleService
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.ui.ViewModelUtils
import pelbevio.nano.StoreExt.GetVipPageInfoRes

@StabilityInferred(parameters = 0)
class GameVipExclusiveTipsDialogFragment : BaseDialogFragment() {
    /**
     * Scoped to this fragment, so each dialog instance gets its own view model and its own load.
     */
    private val viewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getFragmentViewModel(
            this,
            GameVipExclusiveTipsViewModle::class.java
        )
    }

    fun getViewModel(): GameVipExclusiveTipsViewModle {
        return viewModelLazy
    }
    private lateinit var mBinding: GameDialogVipExclusiveTipsBinding

    override fun initBefore() {
    }

    override fun getContentViewId(): Int {
        return R.layout.game_dialog_vip_exclusive_tips
    }

    override fun initData() {
    }

    override fun findView(root: View) {
        super.findView(root)
        // setListener reads mBinding, so this binding must exist before it runs.
        mBinding = GameDialogVipExclusiveTipsBinding.bind(root)
    }

    override fun setListener() {
        mBinding.tvLater.setClickListener500 {
            Logger.i(
                "GameVipExclusiveTipsDialogFragment",
                "click tvLater, dismiss",
                69,
                "_GameVipExclusiveTipsDialogFragment.kt"
            )
            dismissAllowingStateLoss()
        }
        mBinding.btnConfirm.setClickListener500 {
            Logger.i(
                "GameVipExclusiveTipsDialogFragment",
                "click btnConfirm",
                74,
                "_GameVipExclusiveTipsDialogFragment.kt"
            )
            reportEntry("home_vip_exclusive_game_dialog_confirm")
            // The extras tell the VIP page where the user came from, and the dialog closes once
            // navigation is started.
            ARouter.getInstance().build("/pay/vip/VipPageActivity")
                .withString("from", "vip_exclusive")
                .withString("order_source", "join_game_vip_exclusive")
                .navigation()
            dismissAllowingStateLoss()
        }
        // Until a successful load posts a value, the button keeps its layout text. Each posted
        // response replaces that text with the price text for its goods id.
        getViewModel().getVipInfoLiveData().observe(this, Observer<GetVipPageInfoRes> { res ->
            mBinding.btnConfirm.text = ServiceManager.getService(
                IPayModuleService::class.java
            ).getPriceText(res.goodsId.toString())
        })
    }

    override fun setView() {
    }

    override fun onStart() {
        super.onStart()
        // Background and size are applied in onStart, when the dialog window exists.
        dialog!!.window?.setBackgroundDrawableResource(com.talmero.pcgo.modules_api.R.drawable.common_dialog_bg)
        dialog!!.window?.attributes = dialog!!.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // On Android's 0-to-1 scale, 0.85 darkens the screen behind the dialog heavily.
            dimAmount = 0.85f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportEntry("home_vip_exclusive_game_dialog")
        // The result is not returned here; it reaches the button through the LiveData observed in
        // setListener.
        getViewModel().loadVipInfo()
    }

    private fun reportEntry(eventId: String) {
        // Reads the id that show stored under the same key, falling back to 0 when the arguments
        // or the key are missing.
        val gameId = arguments?.getLong("key_game_id", 0L) ?: 0L
        val params = ReportParams(eventId)
        params.putParam("game_id", gameId.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    companion object {
        fun show(gameId: Long) {
            val tag = "GameVipExclusiveTipsDialogFragment"
            // With no foreground activity, the call returns without showing anything.
            val activity = ActivityUtil2.getForegroundActivity()
            if (activity == null) {
                return
            }
            if (DialogFragmentUtils.isShowingInActivity(tag, activity)) {
                Logger.w(tag, "show return, cause isShowing", 33, "_GameVipExclusiveTipsDialogFragment.kt")
                return
            }
            Logger.i(tag, "show", 37, "_GameVipExclusiveTipsDialogFragment.kt")
            val bundle = Bundle()
            // This key must match the one read in reportEntry.
            bundle.putLong("key_game_id", gameId)
            DialogFragmentUtils.routeShowDialog(
                tag,
                activity,
                GameVipExclusiveTipsDialogFragment::class.java,
                bundle,
                false
            )
        }
    }
}
