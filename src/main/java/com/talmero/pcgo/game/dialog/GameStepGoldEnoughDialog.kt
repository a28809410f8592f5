/*
 * Shows a centred dialog that offers ways to get gold, built from a ClickToQueueCheckInfoRes
 * passed in as serialized proto bytes. The companion's show refuses to open a second copy in the
 * foreground activity, stores the response (or an empty message) in the arguments and shows the
 * fragment. onCreate parses the bytes back into checkInfoRes, and onStart sizes and styles the
 * window. onViewCreated reports the exposure, builds one row per entry from buildItemList and
 * wires the close button. Every row click reports a typed click event, navigates to the matching
 * page and then dismisses.
 */
package com.talmero.pcgo.game.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import click.setClickListener800
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameStepGoldEngoughDialogBinding
import com.talmero.pcgo.game.databinding.GameStepGoldItemBinding
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.config.AppComponent
import log.Logger
import app.navigation.RouterHelper
import app.proto.putProto
import app.report.ReportParams
import com.alibaba.android.arouter.launcher.ARouter
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import util.UrlUtils as UrlUtil
import app.util2.reportEntry
import app.util2.reportEvent
import app.vip.VipHelper
import pelbevio.nano.WebExt.ClickToQueueCheckInfoRes

class GameStepGoldEnoughDialog : DialogFragment() {
    /**
     * Inflated in onCreateView, so renderItems and bindCloseButton must not run before it.
     */
    private lateinit var mBinding: GameStepGoldEngoughDialogBinding
    /**
     * Stays null when the arguments hold no bytes or zero bytes; buildItemList then treats the
     * game link as absent.
     */
    private var checkInfoRes: ClickToQueueCheckInfoRes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getByteArray(KEY_DATA)?.let {
            // An all-default nano message serializes to zero bytes, so the empty message that show
            // substitutes for null ends up here as null.
            if (it.isNotEmpty()) {
                checkInfoRes = MessageNano.mergeFrom(ClickToQueueCheckInfoRes(), it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = GameStepGoldEngoughDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Touches outside the window do not dismiss it, leaving the close button and the rows
            // as the ways out.
            it.setCanceledOnTouchOutside(false)
            it.window?.let { window ->
                val lp: WindowManager.LayoutParams = window.attributes
                lp.gravity = Gravity.CENTER
                //设置窗口宽度为屏幕宽度的80%
                val width = ScreenUtils.getWidthPixels() * 0.8
                lp.width = width.toInt()
                //设置窗口高度为包裹内容
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                //设置窗口背景透明度
                lp.dimAmount = 0.8f

                // Reassigning attributes is what makes the window apply the edited gravity, size
                // and dim amount.
                window.attributes = lp
                //设置窗口背景color
                window.setBackgroundDrawable(
                    ColorDrawable(
                        ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.dialog_window_background)
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportEvent("gold_not_enough_step_show")
        // Clips children to the content layout's outline so rows cannot draw past its shape.
        mBinding.contentLayout.clipToOutline = true
        renderItems()
        bindCloseButton()
    }

    fun renderItems() {
        // Clears earlier rows so that calling this again rebuilds the list instead of appending
        // duplicates.
        mBinding.itemContainer.removeAllViews()
        val items = buildItemList()
        items.forEachIndexed { index, item ->
            val itemBinding =
                GameStepGoldItemBinding.inflate(LayoutInflater.from(context))
            itemBinding.apply {
                descTv.text = item.desc
                titleTv.text = item.title
                iconIv.setImageResource(item.iconRes)
                val label = item.label
                // Only the recharge and VIP entries carry a label; null or 0 leaves flagIv with
                // whatever the item layout defines.
                if (label != null && label != 0) {
                    flagIv.setImageResource(label)
                }
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (80 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
            itemBinding.root.setClickListener800 {
                onItemClick(item.type)
            }
            // Only rows after the first get a gap; 4 dp at density 2.75 gives 4 * 2.75 + 0.5 =
            // 11.5, which becomes 11.
            if (index != 0) {
                layoutParams.topMargin = (4 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            }
            mBinding.itemContainer.addView(itemBinding.root, layoutParams)
        }
    }

    /**
     * Rows come in a fixed order: invite (only if the invite URL config is non-empty), recharge
     * (always), VIP (only for users without a VIP level), and then exactly one of mini-game or
     * task. The list therefore has two to four entries. For example, a VIP user with no invite URL
     * and no game link gets recharge followed by task.
     */
    fun buildItemList(): ArrayList<GoldItemData> {
        val gameLink = checkInfoRes?.gameLink
        val isVip = VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipLevel)
        Logger.info(
            TAG,
            "getDataList isVip=$isVip,gameLink=$gameLink",
            203,
            "_GameStepGoldEnoughDialog.kt"
        )
        val items = ArrayList<GoldItemData>()
        //邀请
        val freeUrl = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.string("task_invite_reward_url")
        if (freeUrl.isNotEmpty()) {
            items.add(
                GoldItemData(
                    GUIDE_INVITE,
                    ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_share),
                    ResourceUtil.getString(R.string.game_step_gold_share_desc),
                    R.drawable.game_step_gold_share_icon
                )
            )
        }
        //充值
        items.add(
            GoldItemData(
                GUIDE_RECHARGE,
                ResourceUtil.getString(R.string.game_step_gold_recharge_title),
                ResourceUtil.getString(R.string.game_step_gold_recharge_desc_new),
                R.drawable.game_step_gold_recharge_icon,
                R.drawable.game_step_gold_recharge_label
            )
        )
        //VIP
        if (!isVip) {
            items.add(
                GoldItemData(
                    GUIDE_VIP,
                    ResourceUtil.getString(R.string.game_step_gold_vip_title),
                    ResourceUtil.getString(R.string.game_step_gold_vip_desc),
                    R.drawable.game_step_gold_vip_icon,
                    R.drawable.game_step_gold_vip_label
                )
            )
        }
        //小游戏
        if (gameLink != null && gameLink.isNotEmpty()) {
            items.add(
                GoldItemData(
                    GUIDE_PLAY_GAME,
                    ResourceUtil.getString(R.string.game_step_gold_small_game_title),
                    ResourceUtil.getString(R.string.game_step_gold_small_game_desc),
                    R.drawable.game_step_gold_small_game_icon
                )
            )
        } else {
            //任务
            items.add(
                GoldItemData(
                    GUIDE_DO_TASK,
                    ResourceUtil.getString(R.string.game_step_gold_task_title),
                    ResourceUtil.getString(R.string.game_step_gold_task_desc),
                    R.drawable.game_step_gold_task_icon
                )
            )
        }
        return items
    }

    private fun bindCloseButton() {
        mBinding.closeIv.setClickListener800 {
            Logger.info(TAG, "click close", 142, "_GameStepGoldEnoughDialog.kt")
            reportClickEvent("close")
            // Allowing state loss avoids an exception when the click arrives after the activity
            // has saved its state.
            dismissAllowingStateLoss()
        }
    }

    private fun onItemClick(itemType: Int) {
        Logger.info(TAG, "itemClick=$itemType", 149, "_GameStepGoldEnoughDialog.kt")
        when (itemType) {
            GUIDE_RECHARGE -> {
                reportClickEvent("recharge")
                // The recharge, VIP and mini-game targets all receive source as order_source.
                ARouter.getInstance().build("/pay/google/PayGoogleActivity")
                    .withString("order_source", source)
                    .navigation()
            }
            GUIDE_VIP -> {
                reportClickEvent("vip")
                ARouter.getInstance().build("/pay/vip/VipPageActivity")
                    .withString("from", "gameGoldEnoughStep")
                    .withString("order_source", source)
                    .navigation()
            }
            GUIDE_PLAY_GAME -> {
                Logger.info(TAG, "jump to playGame deepLink=${checkInfoRes?.gameLink}", 158, "_GameStepGoldEnoughDialog.kt")
                reportClickEvent("playGame")
                val jumpLink =
                    UrlUtil.appendParam(checkInfoRes?.gameLink ?: "", "order_source", source)
                RouterHelper.instance.jumpRouter(jumpLink, context, null)
            }
            GUIDE_DO_TASK -> {
                reportClickEvent("doTask")
                ServiceManager.getService(AppComponent::class.java).appJumpCtrl.jump()
            }
            GUIDE_INVITE -> {
                reportClickEvent("share")
                val freeUrl =
                    ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.string("task_invite_reward_url")
                // The URL is re-read at click time; if it is now empty, nothing opens but the
                // dialog is still dismissed below.
                if (freeUrl.isNotEmpty()) {
                    RouterHelper.instance.toWeb(freeUrl)
                }
            }

        }
        // Runs after every branch, including an unmatched type, so any row tap closes the dialog.
        dismissAllowingStateLoss()
    }

    private fun reportClickEvent(type: String) {
        val params = ReportParams("gold_not_enough_step_click").apply {
            putParam("type", type)
        }
        reportEntry(params)
    }

    /**
     * label is nullable and defaults to 0; renderItems treats both null and 0 as no badge image.
     */
    data class GoldItemData(
        val type: Int,
        val title: String,
        val desc: String,
        val iconRes: Int,
        var label: Int? = 0
    )

    companion object {
        private const val TAG = "GameStepGoldEnoughDialog"
        /**
         * The same key is written by show and read in onCreate.
         */
        private const val KEY_DATA = "data_key"
        /**
         * Sent as order_source by the recharge, VIP and mini-game navigations.
         */
        private const val source: String = "join_game_coin_check"

        //充值
        private const val GUIDE_RECHARGE: Int = 0

        //VIP
        private const val GUIDE_VIP: Int = 1

        //小游戏跳转
        private const val GUIDE_PLAY_GAME: Int = 2

        //任务
        private const val GUIDE_DO_TASK: Int = 3

        //invite
        private const val GUIDE_INVITE: Int = 4
        /**
         * When no response is given, an empty message is stored instead, which onCreate reads back
         * as a null checkInfoRes. If a dialog with this TAG is already showing in the foreground
         * activity, the call only logs a warning.
         */
        fun show(checkInfoRes: ClickToQueueCheckInfoRes?) {
            val curAct = ActivityUtil2.getForegroundActivity()
            if (DialogFragmentUtils.isShowingInActivity(
                    TAG,
                    curAct
                )
            ) {
                Logger.warn(TAG, "showDialog isShowing activity=$curAct,return!", 56, "_GameStepGoldEnoughDialog.kt")
                return
            }
            val dialog = GameStepGoldEnoughDialog()
            Logger.info(TAG, "showDialog activity=$curAct", 60, "_GameStepGoldEnoughDialog.kt")
            val bundle = Bundle()
            bundle.putProto(KEY_DATA, checkInfoRes ?: ClickToQueueCheckInfoRes())
            DialogFragmentUtils.showFragmentRouted(TAG,
                curAct,
                dialog,
                bundle,
                false
            )
        }
    }
}
