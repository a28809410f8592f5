/*
 * Shows the daily sign-in reward dialog as a centred content view inside a full-screen wrapper, so
 * a tap outside the content, a back press or either button closes it through closeDialog. When the
 * view is created, rewardList drives two areas: type-2 entries feed the extra-reward row, and all
 * other entries are laid out two per row. A VIP upsell block is shown only to non-VIP users.
 * Button clicks report a sign event tagged with the user's identity. Every cancel or dismiss posts
 * a finish callback for the H5 side.
 */
package com.talmero.pcgo.home.ui.dailySign

import app.config3.AppLogger
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.DialogFragment
import click.ClickSupport
import com.talmero.pcgo.home.HomeActivity
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeDailySignDialogBinding
import com.talmero.pcgo.home.databinding.HomeSignRewardItemViewBinding
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import guard.ClickGuard
import json.FriendBeanJsonCodec
import app.config.AppComponent
import app.image.ImageLoader
import app.jsbridge.JsCallbackEvent
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import com.alibaba.android.arouter.launcher.ARouter
import app.user.ctrl.UserService2 as UserService
import util.ReportUtil
import app.util2.ResourceUtil
import app.util2.ViewUtil
import app.vip.VipHelper
import pelbevio.nano.WebExt.DailySignRewardInfo

/**
 * 签到弹窗
 * */
class HomeDailySignDialog : DialogFragment() {
    companion object {}

    private var binding: HomeDailySignDialogBinding? = null
    /**
     * This is the only source for both reward areas. It is read once, in onViewCreated, so later
     * changes are not redrawn.
     */
    private var rewardList: List<DailySignRewardInfo>? = null
    /**
     * Displayed as signedDays + 1, so 4 shows as 5.
     */
    private var signedDays = 0
    private var contentView: View? = null // 内容区域
    /**
     * Text for vipGoldTv, which is visible only to non-VIP users.
     */
    private var vipGold = ""

    private val clickGuard = ClickGuard()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog: Dialog = this.dialog!!
        dialog.setCancelable(true)

        val window: Window? = this.dialog!!.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.apply {
            gravity = Gravity.CENTER
            // The window is 75% of the screen width and full height; the transparent full-height
            // wrapper built in onCreateView is what receives taps outside the content.
            width = (DensityUtil.getScreenWidth(BaseApp.gContext) * 0.75).toInt()
            height = WindowManager.LayoutParams.MATCH_PARENT
        }

        window?.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor((ModulesApiR.color.dialog_background))))

        this.dialog?.apply {
            // This overrides the setCancelable(true) above. Back presses are handled by the key
            // listener below, which routes them to closeDialog instead of a plain cancel.
            setCancelable(false)
            setCanceledOnTouchOutside(false) // 点击外部 Dialog 区域，不取消 dialog
            setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    true
                } else {
                    false
                }
            }
        }

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Both onCancel and onDismiss post the finish callback, so the H5 side hears of every way
        // the dialog closes.
        sendDailySignFinished()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sendDailySignFinished()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = ViewUtil.inflate(context, R.layout.home_daily_sign_dialog, container)
        binding = HomeDailySignDialogBinding.bind(rootView)

        // A full-screen wrapper whose click listener closes the dialog. The content's own empty
        // listener keeps taps on the content from reaching it.
        val frameLayout = FrameLayout(context!!)
            .also {
                it.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }


        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            .apply { gravity = Gravity.CENTER_VERTICAL }

        rootView?.setOnClickListener {
            // empty , 阻止事件传递到外层 View
        }

        // 点击到全屏上，就关闭
        frameLayout?.setOnClickListener {
            closeDialog()
        }

        // Kept for closeDialog, which passes it to clickGuard.
        contentView = rootView
        frameLayout.addView(rootView, params)
        return frameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each of these builds its part from the current rewardList and user state.
        addRewardItems()
        showVipGoldLayout()
        updateExtraReward()

        binding?.confirmBtn?.let {
            ClickSupport.setClickListener800(it) {
                Logger.info("HomeDailySignDialog", "click confirmBtn", 120, "_HomeDailySignDialog.kt")
                // Way 0 marks the plain confirm button; the VIP block reports way 1.
                reportSignEvent(0)
                closeDialog()
            }
        }

        binding?.taskBtn?.let {
            ClickSupport.setClickListener800(it) {
                ServiceManager.getService(AppComponent::class.java).getAppJumpCtrl().jumpTaskPage()
                ReportUtil.reportEvent("sign_dialog_task")
                closeDialog()
            }
        }


        binding?.signDaysTv?.setText(Html.fromHtml(ResourceUtil.getString(R.string.home_daily_sign_days, signedDays + 1)))
    }

    /**
     * 拼排奖励 layout
     * */
    private fun addRewardItems() {
        // Cleared first so a repeated call does not stack duplicate rows.
        binding?.rewardContainer?.removeAllViews()

        val list: MutableList<DailySignRewardInfo>? = getFilteredRewards()
        Logger.info("HomeDailySignDialog", "addRewardListItem size=" + list?.size, 188, "_HomeDailySignDialog.kt")
        if (!list.isNullOrEmpty()) {
            var rowLayout = LinearLayout(context)
            // For example, 3 rewards become 4 by adding a placeholder, giving two full rows. A
            // single reward is not padded and fills its row alone.
            if (list.size > 1 && list.size % 2 != 0) {
                // 因为列表是 两列显示，最终显示的 奖励数，大于1，且为单数时，加一个空 item，使得显示为偶数
                list.add(DailySignRewardInfo().apply { type = 0 })
            }

            list.onEachIndexed { index, rewardInfo: DailySignRewardInfo ->
                if (index % 2 == 0) {
                    // A new horizontal row starts at every even index, so the row created above is
                    // replaced before it is used.
                    rowLayout = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER
                    }
                }

                val itemBinding = HomeSignRewardItemViewBinding.inflate(LayoutInflater.from(context))
                if (rewardInfo.type != 0) { // type 为 0 的是补位的空 item，不显示内容
                    itemBinding.rewardCountTv.text = "+${rewardInfo.count}"
                    ImageLoader.loadImage(context, rewardInfo.icon, itemBinding.rewardIconIv)
                }

                // Zero width with weight 1 gives every item an equal share of its row.
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }

                rowLayout.addView(itemBinding.root, params)

                // A row is added after its second item or after the last item; for example, 4
                // items add rows at index 1 and at index 3.
                if (index == list.size - 1 || (index + 1) % 2 == 0) {
                    rowLayout?.apply {
                        if (childCount > 0) {
                            Logger.debug("HomeDailySignDialog", "addRewardListItem=$index", 215, "_HomeDailySignDialog.kt")
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                // Every row after the first gets a 10dp top margin. It is
                                // converted with the display density and rounded, so density 3
                                // gives 30px.
                                if (index + 1 > 2) {
                                    val scale: Float = BaseApp.gContext.getResources().getDisplayMetrics().density
                                    val height = (10 * scale + 0.5f).toInt()
                                    topMargin = height
                                }
                            }
                            binding?.rewardContainer?.addView(rowLayout, layoutParams)
                        }
                    }
                }
            }
        } else {
            Logger.info("HomeDailySignDialog", "addRewardListItem list is null", 190, "_HomeDailySignDialog.kt")
        }
    }

    private fun closeDialog() {
        // On the home screen the dismissal is handed to clickGuard along with the content view.
        // Elsewhere dismissAllowingStateLoss avoids the exception a normal dismiss throws after
        // the state has been saved.
        if (BaseApp.gStack.getTopActivity() is HomeActivity) {
            // 在首页时交给 clickGuard 关闭本对话框
            clickGuard.dismissDialog(contentView, this)
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 需要在 奖励列表 里面剔除 type = 2 的 再显示
     * */
    private fun getFilteredRewards(): MutableList<DailySignRewardInfo>? {
        // filter builds a new list, so the placeholder that addRewardItems appends never touches
        // rewardList. A null rewardList yields null.
        return rewardList
            ?.filter { it.type != 2 } // 使用filter排除type等于2的元素
            ?.toMutableList() // 转换为MutableList，以便可以添加元素
    }

    /**
     * 用户身份
     * 0: 普通用户
     * 1: 已绑定
     * 2: 会员
     * 3: 已绑定的会员
     * */
    private fun getUserIdentity(): Int {
        val binded = ServiceManager.getService(UserService::class.java).userSession.userInfo.isBound()
        val isVip = VipHelper.hasVipLevel(ServiceManager.getService(UserService::class.java).userSession.userInfo.vipInfo)
        // For example, a bound VIP user gets 3 and an unbound non-VIP user gets 0.
        val identity = when {
            isVip && binded -> 3
            isVip -> 2
            binded -> 1
            else -> 0
        }
        return identity
    }

    private fun getSpecialReward(): DailySignRewardInfo? {
        // find returns only the first type-2 entry; any others are ignored, and null hides the
        // extra-reward row.
        return rewardList?.find { it.type == 2 }
    }

    private fun reportSignEvent(way: Int) {
        ReportParams("home_click_sign_event").apply {
            putParam("way", way.toString())
            putParam("identity", getUserIdentity().toString())
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    private fun sendDailySignFinished() { //S -> H5
        Logger.info("HomeDailySignDialog", "sendToH5", 302, "_HomeDailySignDialog.kt")
        // The payload is the JSON object {"finish": true}, sent under the event name
        // showDailySignDialog.
        val jsonCallback = JsCallbackEvent("showDailySignDialog", 0, "", FriendBeanJsonCodec.toJson(
            ArrayMap<String, Any>().apply {
                put("finish", true)
            }
        ))
        AppLogger.postCallback(jsonCallback)
    }

    private fun showVipGoldLayout() {
        //是否开通黄金会员
        val isVip = VipHelper.hasVipLevel(ServiceManager.getService(UserService::class.java).userSession.userInfo.vipInfo)
        Logger.info("HomeDailySignDialog", "showVipGoldLayout isVip=${isVip} mVipGold=${vipGold}", 137, "_HomeDailySignDialog.kt")
        binding?.vipGoldTv?.setText(vipGold)
        // The upsell block is visible only to users without a VIP level; for VIP users it is
        // hidden, though its click listener is still set.
        binding?.vipGoldLayout?.visibility = if (!isVip) View.VISIBLE else View.GONE
        binding?.vipGoldLayout?.let {
            ClickSupport.setClickListener800(it) {
                // Opens the VIP page with its source tagged, reports way 1, then closes the
                // dialog.
                ARouter.getInstance().build("/pay/vip/VipPageActivity")
                    .withString("from", "homeDailySignDialog")
                    .withString("order_source", "daily_sign") // 来源：daily_sign——每日签到弹窗
                    .navigation()
                reportSignEvent(1)
                closeDialog()
            }
        }
    }

    private fun updateExtraReward() {
        val rewardInfo = getSpecialReward()
        if (rewardInfo == null) {
            // With no type-2 reward, the row is hidden and its icon and count are left untouched.
            binding?.extraRewardLayout?.setVisibility(View.GONE)
            return
        }

        binding?.extraRewardLayout?.setVisibility(View.VISIBLE)

        // type = 2 为额外奖励，取列表中第一个用来显示
        binding?.apply {
            // The first type-2 entry's icon and count, prefixed with "+", fill the extra-reward
            // row.
            ImageLoader.loadImage(context, rewardInfo.icon, extraRewardIcon)

            extraRewardCount.text = "+${rewardInfo.count}"
        }
    }
}
