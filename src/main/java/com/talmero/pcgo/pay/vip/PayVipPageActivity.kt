/*
 * Shows the VIP membership page: it inflates the layout, wires click handlers, observes
 * PayVipPageViewModel and asks it to load page data, then renders banners, membership info, the
 * sign-in strip and a promo image from each emission. Subscribing, stopping a subscription and the
 * notify prompt all go through dialogs whose buttons call back into the view model and send click
 * reports. onCreate must run initView before setListener, because the listeners read topBinding,
 * which initView assigns. Three LiveData streams drive the UI: page info, a VIP status event that
 * may open the notify dialog, and a subscribe result code that becomes a toast.
 */
package com.talmero.pcgo.pay.vip

import click.ClickSupport
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.common.ui.widget.BannerImageLoader
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.pay.api.SubscribeParam
import com.talmero.pcgo.pay.databinding.PayVipPageActivityBinding
import com.talmero.pcgo.pay.databinding.PayVipTopViewBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import app.image.ImageLoader
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.navigation.RouterHelper
import display.DensityUtil
import storage.KeyValueStore
import app.user.ctrl.UserService2
import util.ReportUtil as ReportUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.ui.ViewModelUtils
import app.vip.VipHelper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import pelbevio.nano.Common.BannerDataItem
import pelbevio.nano.Common.VipShowInfo

class PayVipPageActivity : AppCompatActivity() {
    lateinit var binding: PayVipPageActivityBinding
    /**
     * Resolved on first access through ViewModelUtils with this activity as owner, so onResume,
     * the listeners and the companion helpers all reach the same instance.
     */
    val viewModel by lazy {
        ViewModelUtils.getViewModel(this, PayVipPageViewModel::class.java)
    }

    /**
     * Bound to the activity root rather than inflated, so its views are looked up inside the
     * content view that is already set.
     */
    lateinit var topBinding: PayVipTopViewBinding

    // Shows a toast for the subscribe result codes
    private object ToastObserver : Observer<Int> {
        /**
         * Only codes 2 and 7777 produce a toast; null and every other value are ignored.
         */
        override fun onChanged(tip: Int) {
            when (tip) {
                2 -> ToastUtils.showToast(ResourceUtil.getString(CommonR.string.pay_subscribe_success))
                7777 -> ToastUtils.showToast(ResourceUtil.getString(CommonR.string.pay_subscribe_failure))
            }
        }
    }

    /**
     * These helpers take the activity as a parameter because the companion has no instance; the
     * dialog and banner lambdas pass this.
     */
    companion object {
        private const val TAG = "VipPageActivity"

        /**
         * i is the position the banner listener reports, and it indexes the same list that was
         * handed to setImages, so positions line up.
         */
        private fun onBannerClick(banners: List<BannerDataItem>, activity: PayVipPageActivity, i: Int) {
            val bannerData = banners[i]
            RouterHelper.jumpRouter(bannerData?.deepLink, activity, null)
        }

        private fun reportNotifyCancel() {
            val params = ReportParams("click_notify")
            params.putParam("click_notify_way", "cancel")
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
        }

        /**
         * Only the confirm path asks the view model for anything, here notifyVipReward; cancel
         * just reports. Both paths share the click_notify event and differ only in
         * click_notify_way.
         */
        private fun onNotifyConfirm(activity: PayVipPageActivity) {
            Logger.info(TAG, "showPushNotifyDialog click confirm", 214, "_PayVipPageActivity.kt")
            activity.viewModel.notifyVipReward()
            val params = ReportParams("click_notify")
            params.putParam("click_notify_way", "confirm")
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
        }

        private fun reportStopDialogCancel() {
            val params = ReportParams("click_stop_subscribe_vip_dialog")
            params.putParam("click_way", "cancel")
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
        }

        /**
         * Follows the same pattern as onNotifyConfirm: only confirm reaches the view model, here
         * through stopSubscribe.
         */
        private fun onStopDialogConfirm(activity: PayVipPageActivity) {
            Logger.info(TAG, "showStopSubscribeDialog click confirm", 235, "_PayVipPageActivity.kt")
            activity.viewModel.stopSubscribe()
            val params = ReportParams("click_stop_subscribe_vip_dialog")
            params.putParam("click_way", "confirm")
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayVipPageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setListener()
        observeViewModel()
        refreshVipInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the banner so its auto-play stops with the activity, and closes any loading
        // dialog still attached to it.
        binding.banner.destroy()
        LoadingTipDialogFragment.dismissLoading(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume only when the last loaded info has a VIP level that is expired. A
        // current VIP or a non-VIP skips the request, and onCreate has already asked for the first
        // load.
        val showRefresh: Boolean =
            (VipHelper.isExpired(viewModel.vipPageInfoLiveData.value?.vipInfo)
                && VipHelper.hasVipLevel(
                viewModel.vipPageInfoLiveData.value?.vipInfo
            ))
        Logger.info(TAG, "onResume showRefresh=$showRefresh", 74, "_PayVipPageActivity.kt")
        if (showRefresh) {
            viewModel.getVipPageInfo()
        }
    }

    private fun refreshVipInfo() {
        viewModel.getVipPageInfo()
    }

    private fun initView() {
        reportPageShow()
        topBinding = PayVipTopViewBinding.bind(binding.root)
        StatusBarUtils.setStatusBarStyle(
            this,
            blackTextStyle = false,
            topView = topBinding.titleBar
        )
        // A full-screen width plus adjustViewBounds lets the image's height follow its aspect
        // ratio once ImageLoader fills it.
        binding.vipPowerImage.layoutParams.width = DensityUtil.getScreenWidth(BaseApp.getContext())
        binding.vipPowerImage.adjustViewBounds = true
    }

    private fun reportPageShow() {
        // Reads the VIP state from the user session rather than the view model, so the report can
        // go out before the page data arrives.
        val vipInfo = ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipInfo
        val entry = ReportParams("vip_page_show")
        entry.putParam(
            "user_vip_status",
            when {
                !VipHelper.hasVipLevel(vipInfo) -> "not_vip"
                // vipLevelType 1 maps to "mouth_vip" and 7 to "week_vip"; any other type held by a
                // VIP is reported as "other_vip".
                vipInfo?.vipLevelType == 1 -> "mouth_vip"
                vipInfo?.vipLevelType == 7 -> "week_vip"
                else -> "other_vip"
            }
        )
        entry.putParam("from", "native")
        ReportUtils.reportEntry(entry)
    }

    private fun setListener() {
        ClickSupport.setClickListener800(topBinding.subscribeLayout) {
            showSubscribeDialog()
            ServiceManager.getService(ReportHub::class.java).report("click_subscribe_vip")
        }
        ClickSupport.setClickListener800(topBinding.titleBar.getTvRight()) {
            // While no page info is loaded, subStatus falls back to 0 and the tap opens the
            // subscribe dialog; only a value of 1 opens the stop dialog.
            val subStatus = viewModel.vipPageInfoLiveData.value?.vipInfo?.subStatus ?: 0
            Logger.info(TAG, "subStatus=$subStatus", 89, "_PayVipPageActivity.kt")
            if (subStatus == 1) {
                showStopDialog()
                ServiceManager.getService(ReportHub::class.java).report("show_stop_subscribe_vip_dialog")
            } else {
                showSubscribeDialog()
                ServiceManager.getService(ReportHub::class.java).report("renew_subscribe_vip")
            }
        }
        ClickSupport.setClickListener800(binding.signLayout) {
            ServiceManager.getService(ReportHub::class.java).report("click_sign")
            viewModel.initVipSignInReward()
        }
    }

    fun showSubscribeDialog() {
        Logger.info(TAG, "showVipSubscribeDialog", 105, "_PayVipPageActivity.kt")
        // Price and goodsId fall back to 0 when the page info hasn't arrived yet; giftId,
        // payChannel, goodsType and payScenes are fixed for this page.
        val vipInfo = viewModel.vipPageInfoLiveData.value
        val subscribeParam = SubscribeParam(
            goodsPrice = vipInfo?.vipInfo?.nowPrice ?: 0,
            from = 0,
            thirdPaymentKind = 3,
            count = 1,
            goodsId = vipInfo?.goodsId ?: 0,
            orderType = 5
        )
        ThirdPayDialog.show(subscribeParam)
    }

    private fun observeViewModel() {
        viewModel.vipPageInfoLiveData.observe(this, Observer {
            // An empty list hides the banner without calling setBanners. Otherwise toList turns
            // the list into the List that setBanners and onBannerClick index.
            if (it.bannerList.isNotEmpty()) {
                binding.banner.visibility = View.VISIBLE
                setBanners(it.bannerList.toList())
            } else {
                binding.banner.visibility = View.GONE
            }
            binding.vipInfoView.setData(it.vipInfo)
            updateCollectView(it.vipInfo)
            ImageLoader.loadImage(this, it.vipPowerShowUrl, binding.vipPowerImage)
        })
        viewModel.vipStatusLiveData.observe(this, Observer {
            val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
            // The notify dialog is shown once per user
            val notifyKey = "pay_vip_notify_dialog$userId"
            // The flag defaults to true for a user with no stored value and is written false right
            // after the dialog is shown, so later vipStatus emissions skip the dialog.
            val pair = KeyValueStore.getInstance(this).getBoolean(notifyKey, true)
            Logger.info(TAG, "needShowNotify=$pair", 168, "_PayVipPageActivity.kt")
            if (pair) {
                showNotifyDialog()
                KeyValueStore.getInstance(this).putBoolean(notifyKey, false)
            }
        })
        viewModel.subscribeStatusLiveData.observe(this, ToastObserver)
    }

    fun setBanners(banners: List<BannerDataItem>) {
        // Each page-info emission reconfigures the banner from scratch and restarts it; the click
        // listener captures this call's list, so clicks index the current images.
        binding.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            .setImageLoader(BannerImageLoader(8))
            .setBannerAnimation(Transformer.Default)
            .isAutoPlay(true)
            .setDelayTime(5000)
            .setIndicatorGravity(BannerConfig.RIGHT)
            .setPageMargin(0)
            .setOnBannerListener { onBannerClick(banners, this, it) }
            .setImages(banners)
        binding.banner.start()
    }

    fun updateCollectView(vipInfo: VipShowInfo?) {
        Logger.info(TAG, "setCollectView vipInfo=$vipInfo", 245, "_PayVipPageActivity.kt")
        // Non-VIPs get no collect strip and no reserved bottom space, and the sign-in views are
        // left as they were.
        if (!VipHelper.hasVipLevel(vipInfo)) {
            binding.collectLayout?.visibility = View.GONE
            setBottomMargin(0)
            return
        }
        // Reserves 84 dp below the content for the strip. At density 3.0 that is 84 × 3 + 0.5 =
        // 252.5, truncated to 252 px; the added 0.5 makes the truncation round to nearest.
        setBottomMargin((84 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
        binding.collectLayout?.visibility = View.VISIBLE
        // A null vipInfo counts as not signed in.
        val isSignIn = vipInfo?.isSignIn ?: false
        binding.signDot?.visibility = if (isSignIn) View.GONE else View.VISIBLE
        // Once the user has signed in, the dot is hidden and both the text and the tap target are
        // disabled.
        binding.signText.isEnabled = !isSignIn
        binding.signLayout.isEnabled = !isSignIn
        if (isSignIn) {
            binding.signText.text = ResourceUtil.getString(R.string.pay_vip_signed)
        } else {
            // Unsigned users see the day's reward gold in the formatted tip, or 0 if it is absent.
            binding.signText.text =
                ResourceUtil.getString(R.string.pay_vip_sign_get_tip, vipInfo?.dayRewardGold ?: 0)
        }
    }

    fun setBottomMargin(bottomMarginPx: Int) {
        // The cast requires contentLayout's parent to supply MarginLayoutParams. Assigning the
        // params back makes the view lay out again with the new margin.
        val layoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMarginPx
        binding.contentLayout.layoutParams = layoutParams
    }

    fun showNotifyDialog() {
        // Cancel only reports; confirm also triggers notifyVipReward through onNotifyConfirm.
        NormalAlertDialogFragment.Builder()
            .title(ResourceUtil.getString(R.string.pay_vip_notify_dialog_tip))
            .message(ResourceUtil.getString(R.string.pay_vip_notify_dialog_desc))
            .onCancel { reportNotifyCancel() }
            .onConfirm { onNotifyConfirm(this) }
            .show(this)
    }

    fun showStopDialog() {
        // Unlike the notify dialog, this one sets custom button labels; confirm calls
        // stopSubscribe through onStopDialogConfirm.
        NormalAlertDialogFragment.Builder()
            .title(ResourceUtil.getString(R.string.pay_vip_stop_subscribe_dialog_tip))
            .message(ResourceUtil.getString(R.string.pay_vip_stop_subscribe_dialog_desc))
            .cancelText(ResourceUtil.getString(R.string.pay_vip_stop_subscribe_cancel))
            .confirmText(ResourceUtil.getString(R.string.pay_vip_stop_subscribe_confirm))
            .onCancel { reportStopDialogCancel() }
            .onConfirm { onStopDialogConfirm(this) }
            .show(this)
    }
}
