/*
 * Drives a recharge page that sells coin (gold) cards and gems, shows the user's balances, a promo
 * banner, gift packs, VIP guide images and a timed coin discount. Construction inflates the
 * binding, builds the lists and click handlers, reads the starting tab and order fields from
 * PayGoogleViewModel, and then subscribes to its LiveData. Each rechargeListData emission
 * re-renders the selected tab, the guide images, the banner, the gifts and the unit price. The
 * selected tab decides whether a WeakCountDownTimer runs, and that timer's ticks and finish call
 * back into this view to update the countdown and reload data. Card clicks open ThirdPayDialog
 * with a RechargeParam built from the card plus the stored order fields.
 */
package com.talmero.pcgo.pay.recharge

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickSupport
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.common.ui.widget.BannerImageLoader
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.common.view.recyclerview.DividerSpacingItemDecoration
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.modules_api.R as ModulesR
import com.talmero.pcgo.pay.R as PayR
import com.talmero.pcgo.pay.api.RechargeParam
import com.talmero.pcgo.pay.databinding.PayRechargeViewBinding
import com.talmero.pcgo.pay.google.PayGoogleRechargeAdapter
import com.talmero.pcgo.pay.google.PayGoogleViewModel
import com.talmero.pcgo.pay.google.rechargeListData
import com.talmero.pcgo.pay.google.tabItems
import com.talmero.pcgo.pay.google.goldNumData
import com.talmero.pcgo.pay.google.energyData
import com.talmero.pcgo.pay.google.jumpTab
import com.talmero.pcgo.pay.google.payFrom
import com.talmero.pcgo.pay.google.orderType
import com.talmero.pcgo.pay.google.orderSource
import com.talmero.pcgo.pay.google.goldDiscountRemainingMillis
import com.talmero.pcgo.pay.vip.PayDrawableAndTextAdapter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import app.config.AppComponent
import app.config.WebUrls as AppUrls
import app.navigation.RouterHelper
import app.image.ImageLoader
import drawable.tilt.TiltDrawable
import language.LanguageInitializer
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import pay.PayListener
import pay.report.PayReporter
import app.report.ReportHub
import app.report.ReportParams as ReportEntity
import display.DensityUtil
import app.home.ActivityService as IUserInfoComposeService
import app.util2.ActivityUtil2
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import app.util2.reportEntry
import app.ui.ViewModelUtils
import pelbevio.nano.StoreExt.RechargeGem
import pelbevio.nano.StoreExt.RechargeGoldCard

/**
 * Custom FrameLayout that is also the tick and finish callback for its own discount timer. The
 * binding property is declared above the init block, so it is already inflated when the init steps
 * touch views.
 */
class PayRechargeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle), WeakCountDownTimer.CountdownCallback, WeakCountDownTimer.MillisCountdownCallback {
    /**
     * COIN_TAB and GEM_TAB select the card list shown by refreshCoinAndGemStatus and are also
     * passed to loadButtonItems.
     */
    companion object {
        private const val TAG = "PayRechargeView"
        private const val COIN_TAB = 0
        private const val GEM_TAB = 1
    }

    /**
     * Resolved lazily through the view itself, and first touched inside initView. The same
     * instance then serves every observer and click handler.
     */
    private val mViewModel: PayGoogleViewModel by lazy {
        ViewModelUtils.getViewViewModel(this, PayGoogleViewModel::class.java)
    }

    /**
     * Inflates with this view as parent, so the layout is attached as a child during construction.
     */
    private val binding: PayRechargeViewBinding =
        PayRechargeViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both adapters are lateinit and created in initView. Anything that uses them, such as
     * initClickListeners, setPayListener or onDetachedFromWindow, must run after initView.
     */
    private lateinit var mPayGiftAdapter: PayGiftAdapter
    private lateinit var mRechargeAdapter: PayGoogleRechargeAdapter

    /**
     * Holds at most one running discount countdown. showDiscountLeftTime and cancelDiscountTimer
     * cancel the old one before replacing or clearing it.
     */
    private var discountTimer: WeakCountDownTimer<*>? = null
    /**
     * Currently shown tab, seeded from jumpTab. Each rechargeListData emission re-renders
     * whichever tab this holds.
     */
    private var rechargeStatus: Int = COIN_TAB
    /**
     * pageSource and payType are copied from the view model's payFrom and orderType once at init
     * and go into every RechargeParam. pageSource is also used for pay status reports.
     */
    private var pageSource: Int = 0
    /**
     * Null until setPayListener is called; the dialogs receive whatever value is stored at click
     * time.
     */
    private var payType: Int = 0
    private var payListener: PayListener? = null
    private var drawableTextAdapter: PayDrawableAndTextAdapter? = null

    /**
     * Order matters. initView creates the adapters that initClickListeners wires, and the
     * view-model fields and observers are attached last.
     */
    init {
        initView()
        initClickListeners()
        initViewModelState()
        addObserver()
    }

    /**
     * Every observer uses the hosting FragmentActivity as lifecycle owner, so updates follow the
     * activity's lifecycle rather than this view's attachment.
     */
    private fun addObserver() {
        // First of two observers on rechargeListData. This one only rebuilds the Compose content
        // in tabsContent with the VIP item from the user-info service, and skips null values.
        mViewModel.rechargeListData.observe(ActivityUtil2.getFragmentActivity(this)) { rechargeInfo ->
            rechargeInfo?.let { info ->
                binding.tabsContent.setContent {
                    ServiceManager.getService(IUserInfoComposeService::class.java)
                        .getUserInfoVipItem(info.userInfo, info.subscribeInfo)
                }
            }
        }
        // Feeds the three-column icon-and-text grid built in initDrawableTextList.
        mViewModel.tabItems.observe(ActivityUtil2.getFragmentActivity(this)) { items ->
            run {
                Logger.info(TAG, "drawableAndTextListData", 176, "_PayRechargeView.kt")
                drawableTextAdapter?.setData(items)
            }
        }
        // Second rechargeListData observer. It re-renders the current tab and guide images, then
        // the banner, gifts and unit price from the same emission.
        mViewModel.rechargeListData.observe(ActivityUtil2.getFragmentActivity(this)) { rechargeInfo ->
            refreshCoinAndGemStatus(rechargeStatus)
            refreshVipGuideImages()
            // A null banner list leaves the banner as it was. An empty list hides it, and a
            // non-empty one replaces the images and restarts autoplay.
            val bannerList = rechargeInfo.bannerList
            bannerList?.let { list ->
                if (list.isEmpty()) {
                    binding.bannerView.setVisibility(GONE)
                } else {
                    binding.bannerView.setVisibility(VISIBLE)
                    binding.bannerView.setImages(list.toMutableList())
                    binding.bannerView.start()
                }
            }
            // A null or empty gift list keeps whatever the gift adapter already shows.
            if (!rechargeInfo.giftList.isNullOrEmpty()) {
                mPayGiftAdapter.setData(rechargeInfo.giftList.toMutableList())
            }
            // The unit price string is formatted from PriceFormatter rather than from the emitted
            // data.
            binding.unitPriceText.text =
                ResourceUtil.getString(PayR.string.pay_recharge_unit_price, PriceFormatter.getUnitPrice())
        }
        mViewModel.goldNumData.observe(ActivityUtil2.getFragmentActivity(this)) {
            Logger.info(TAG, "userGoldNum.observe " + it, 203, "_PayRechargeView.kt")
            binding.goldNumText.text = it.toString()
        }
        mViewModel.energyData.observe(ActivityUtil2.getFragmentActivity(this)) {
            Logger.info(TAG, "userGoldNum.observe " + it, 208, "_PayRechargeView.kt")
            binding.gemNumText.text = it.toString()
        }
    }


    /**
     * Nulling the field after cancel lets later calls treat it as "no timer running".
     */
    private fun cancelDiscountTimer() {
        discountTimer?.cancel()
        discountTimer = null
    }

    /**
     * Only COIN_TAB button items are loaded here, whatever tab jumpTab selects.
     */
    private fun initViewModelState() {
        rechargeStatus = mViewModel.jumpTab
        pageSource = mViewModel.payFrom
        payType = mViewModel.orderType
        mViewModel.loadButtonItems(COIN_TAB)
    }

    /**
     * Builds all static list and banner setup. It must run before initClickListeners because it
     * assigns the lateinit adapters.
     */
    private fun initView() {
        clipChildren = false
        mRechargeAdapter = PayGoogleRechargeAdapter(context)
        // Recharge cards are laid out in three columns.
        binding.rechargeRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.rechargeRecycler.adapter = mRechargeAdapter
        // Converts dp to px with rounding. At density 2.75, 6dp gives 16.5 + 0.5 = 17 px
        // horizontally, and 6.5dp gives 17.875 + 0.5 = 18 px vertically after truncation.
        val spaceH = (6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        val spaceV = (6.5f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        binding.rechargeRecycler.addItemDecoration(GridSpacingItemDecoration(spaceH, spaceV, false))
        binding.bannerView.setIndicateDrawable(
            TiltDrawable(),
            TiltDrawable(
                solidColorRes = ModulesR.color.banner_indicator_selected
            )
        )
        // Banner autoplays every 5000 ms with the default page transform and centered
        // tilt-drawable indicators.
        binding.bannerView.setImageLoader(BannerImageLoader(10))
        binding.bannerView.setBannerAnimation(Transformer.Default)
        binding.bannerView.isAutoPlay(true)
        binding.bannerView.setDelayTime(5000)
        //设置指示器位置（当banner模式中有指示器时）
        binding.bannerView.setIndicatorGravity(BannerConfig.CENTER)
        // When the banner sits in a RelativeLayout, its width becomes screen width minus its start
        // and end margins and its height 0.294 of that. For example, 1080 px with 30 px margins
        // gives 1020 × 299.
        binding.bannerView.setPageMargin(0)
        (binding.bannerView.layoutParams as? RelativeLayout.LayoutParams)?.let { layoutParams ->
            val width = DensityUtil.getScreenWidth(context) - layoutParams.marginStart - layoutParams.marginEnd
            binding.bannerView.layoutParams.width = width
            binding.bannerView.layoutParams.height = (binding.bannerView.layoutParams.width * 0.294).toInt()
        }
        initDrawableTextList()
        // The gift adapter gets the same payFrom and orderType that this view copies into its own
        // fields.
        mPayGiftAdapter = PayGiftAdapter(context, 1)
        mPayGiftAdapter.setOrderInfo(mViewModel.payFrom, mViewModel.orderType)
        // Gift list is laid out inside the page and does not scroll on its own
        binding.giftRecycler.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.giftRecycler.adapter = mPayGiftAdapter
        // Same 6dp rounding as the recharge grid, used as the divider height between gift rows.
        val itemHeight = (6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        binding.giftRecycler.addItemDecoration(DividerSpacingItemDecoration(ModulesR.drawable.list_item_divider, itemHeight, RecyclerView.HORIZONTAL))
        // tab1Text starts selected and tab2Text not.
        binding.tab1Text.isSelected = true
        binding.tab2Text.isSelected = false
    }

    /**
     * Splits the remaining millis through the view model and writes elements 0 to 3 into the day,
     * hour, minute and second views. A value of 0 is written on finish and when the gem tab hides
     * the discount.
     */
    private fun setDiscountLeftTime(leftTime: Long) {
        val time = mViewModel.splitOfferTime(leftTime)
        binding.countdownDay.text = time[0]
        binding.countdownHour.text = time[1]
        binding.countdownMinute.text = time[2]
        binding.countdownSecond.text = time[3]
    }

    /**
     * Wires all click handlers. Only the two VIP guide tab layouts use the no-limit click helper;
     * the other listeners use the 800 variant.
     */
    private fun initClickListeners() {
        // The clicked item's runtime type decides which dialog opens: RechargeGoldCard opens the
        // coin dialog and RechargeGem opens the gem dialog. A pay status report is sent on every
        // click, even for null items.
        mRechargeAdapter.setOnItemClickListener { recharge, pos ->
            Logger.info(TAG, "RechargeAdapter  onItemClick recharge " + recharge, 300, "_PayRechargeView.kt")
            recharge?.let { item ->
                when (item) {
                    is RechargeGoldCard -> {
                        showRechargeGoldDialog(item)
                        ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_me_assets_coin_bug_click")
                    }

                    is RechargeGem -> {
                        showRechargeGemDialog(item)
                        ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_me_assets_gem_bug_click")
                    }
                }
            }
            PayReporter.reportPayStatus(pageSource, "click_recharge")
        }

        // The two guide layouts switch the displayed card list between coins and gems by
        // re-running refreshCoinAndGemStatus.
        ClickSupport.setClickListenerNoLimit(binding.vipGuideLayout0) {
            refreshCoinAndGemStatus(COIN_TAB)
        }

        ClickSupport.setClickListenerNoLimit(binding.vipGuideLayout1) {
            refreshCoinAndGemStatus(GEM_TAB)
        }

        // Opens VIP tab 0. The image here shows the week image, or the trial image when no week
        // image exists, so the report type is chosen from whether a month image is present.
        ClickSupport.setClickListenerNoLimit(binding.weekVipGuideImage) {
            jumpToVipPage(0, mViewModel.orderSource)
            val monthVipGuideImage = mViewModel.rechargeListData.value?.monthVipGuideImage
            reportVipGuideClick(if (!monthVipGuideImage.isNullOrEmpty()) "week_vip_type" else "trail_vip_type")
        }
        // Opens VIP tab 4 and reports the month guide type.
        ClickSupport.setClickListener800(binding.monthVipGuideImage) {
            jumpToVipPage(4, mViewModel.orderSource)
            reportVipGuideClick("mouth_vip_type")
        }
        // Reads the target URL from dynamic config key user_substitute_charge, falling back to
        // substituteChargeUrl, then routes to it and reports the click.
        ClickSupport.setClickListener800(binding.officialChargeLayout) {
            val configCtrl = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
            val url = configCtrl.getString(
                "user_substitute_charge", AppUrls.substituteChargeUrl
            )
            Logger.info(TAG, "click flOfficialChargeLayout, url:$url", 343, "_PayRechargeView.kt")
            RouterHelper.jumpRouter(url, context, null)
            ServiceManager.getService(ReportHub::class.java).report("user_official_charge")
        }
        ClickSupport.setClickListener800(binding.gemTab) {
            if (binding.gemPage != null) {
                binding.gemPage.visibility = VISIBLE
            }
            binding.goldPage.visibility = INVISIBLE
            binding.tab1Text.isSelected = true
            binding.tab2Text.isSelected = false
            mViewModel.loadButtonItems(COIN_TAB)
        }
        ClickSupport.setClickListener800(binding.goldTab) {
            if (binding.goldPage != null) {
                binding.goldPage.visibility = VISIBLE
            }
            binding.gemPage.visibility = INVISIBLE
            binding.tab2Text.isSelected = true
            binding.tab1Text.isSelected = false
            mViewModel.loadButtonItems(GEM_TAB)
        }
        // The banner passes back the clicked index, which onBannerClick looks up in the current
        // banner list.
        binding.bannerView.setOnBannerListener {
            onBannerClick(it)
        }
        // Shows the view model's unitPriceTips in a full-width popup above the unit price text,
        // horizontally centered. An empty string is shown when no data has arrived.
        ClickSupport.setClickListener800(binding.unitPriceText) {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.common_popup_tips, null, false)
            val mPopupWindowBgView = view.findViewById<View>(R.id.popup_bg)
            mPopupWindowBgView.setBackgroundTintMode(PorterDuff.Mode.SRC_IN)
            // The integer -0x1000000 is ARGB 0xFF000000, an opaque black tint applied with SRC_IN
            // over the popup background.
            mPopupWindowBgView.setBackgroundTintList(ColorStateList.valueOf(-0x1000000))
            val textView: TextView = view.findViewById(R.id.popup_text)
            val text = mViewModel.rechargeListData.value?.unitPriceTips ?: ""
            textView.text = text
            val relativePopupWindow = RelativePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            relativePopupWindow.showOnAnchor(
                binding.unitPriceText,
                RelativePopupWindow.ABOVE,
                RelativePopupWindow.CENTER,
                0,
                0
            )
        }
    }

    /**
     * Reads the deep link from the latest rechargeListData rather than from the banner widget.
     */
    private fun onBannerClick(pos: Int) {
        val deepLink = mViewModel.rechargeListData.value?.bannerList?.get(pos)?.deepLink
        // Null or blank links are logged and ignored, so banners without a target do nothing on
        // click.
        if (deepLink.isNullOrBlank()) {
            Logger.error(TAG, "OnBannerClick return, cause deeplink is null or blank", 366, "_PayRechargeView.kt")
            return
        }
        Logger.info(TAG, "OnBannerClick deepLink=$deepLink", 369, "_PayRechargeView.kt")

        RouterHelper.jumpRouter(deepLink, context, null)
    }

    /**
     * A positive leftTime replaces any running timer with a new one and shows the countdown
     * layout. Zero or a negative value stops the timer and hides the layout. Cancelling first
     * keeps two timers from calling back at once.
     */
    fun showDiscountLeftTime(leftTime: Long) {
        val needShow = leftTime > 0L
        Logger.info(TAG, "showDiscountLeftTime isShow=$needShow", 452, "_PayRechargeView.kt")
        if (needShow) {
            cancelDiscountTimer()

            // The timer gets leftTime and 1000L with this view as callback, so onMillisTick and
            // onCountdownFinish below receive its events.
            discountTimer = WeakCountDownTimer(leftTime, 1000L, this)
            discountTimer?.start()

            binding.discountTimerLayout.visibility = VISIBLE
        } else {
            cancelDiscountTimer()
            binding.discountTimerLayout.visibility = GONE
        }
    }

    /**
     * Gem purchase: gemCardId becomes the order id. The other fields come from the stored order
     * state, with payChannel and consume fixed at 1.
     */
    private fun showRechargeGemDialog(gemData: RechargeGem) {
        Logger.info(TAG, "showRechargeGemDialog recharge $gemData", 409, "_PayRechargeView.kt")

        ThirdPayDialog.show(
            RechargeParam(
                id = gemData.gemCardId,
                showPrice = gemData.amount,
                googleSku = gemData.googlePlaySku,
                orderType = payType,
                payFrom = pageSource,
                payChannel = 1,
                consume = 1,
                orderSource = mViewModel.orderSource
            ),
            payListener
        )
    }

    /**
     * Coin purchase: same RechargeParam shape as the gem dialog, but the card's id field is used
     * as the order id.
     */
    private fun showRechargeGoldDialog(recharge: RechargeGoldCard) {
        Logger.info(TAG, "showRechargeGoldDialog recharge $recharge", 393, "_PayRechargeView.kt")

        ThirdPayDialog.show(
            RechargeParam(
                id = recharge.id,
                showPrice = recharge.amount,
                googleSku = recharge.googlePlaySku,
                orderType = payType,
                payFrom = pageSource,
                payChannel = 1,
                consume = 1,
                orderSource = mViewModel.orderSource
            ),
            payListener
        )
    }

    /**
     * Decides the guide section from three optional image URLs and the official-charge language
     * check. A URL counts as present only when it is non-null and non-empty.
     */
    private fun refreshVipGuideImages() {
        val weekVipGuideImage = mViewModel.rechargeListData.value?.weekVipGuideImage
        val monthVipGuideImage = mViewModel.rechargeListData.value?.monthVipGuideImage
        val trailVipUrl = mViewModel.rechargeListData.value?.trialVipGuideImage
        Logger.info(TAG, "weekImageUrl=$weekVipGuideImage,mouthImageUrl=$monthVipGuideImage,trailVipUrl=$trailVipUrl", 500, "_PayRechargeView.kt")
        // The guide is needed when any of the week, month or trial URLs is present.
        val needShowGuide = (weekVipGuideImage?.length ?: 0) > 0 || (monthVipGuideImage?.length ?: 0) > 0 || (trailVipUrl?.length ?: 0) > 0
        val isOfficialChargeEnabled = isOfficialChargeEnabled()

        // Without official charge and without any guide image, only weekGuideGroup is hidden and
        // nothing else changes.
        if (!isOfficialChargeEnabled && !needShowGuide) {
            binding.weekGuideGroup?.visibility = GONE
            return
        }
        // monthGuideGroup and the divider follow needShowGuide, while weekGuideGroup stays visible
        // because the official-charge entry may still need it.
        if (!needShowGuide) {
            binding.monthGuideGroup?.visibility = GONE
        } else {
            binding.monthGuideGroup?.visibility = VISIBLE
        }
        binding.weekGuideGroup?.visibility = VISIBLE
        binding.officialChargeLayout?.visibility = if (this.isOfficialChargeEnabled()) VISIBLE else GONE
        binding.vipGuideDivider?.visibility = if (needShowGuide) VISIBLE else GONE
        // The week slot prefers the week image and falls back to the trial image. It becomes
        // INVISIBLE rather than GONE when neither exists, so the layout keeps its space.
        if ((weekVipGuideImage?.length ?: 0) > 0) {
            binding.weekVipGuideImage.visibility = VISIBLE

            ImageLoader.loadWithTransformations(context, weekVipGuideImage ?: "", binding.weekVipGuideImage, useCache = true)
        } else if ((trailVipUrl?.length ?: 0) > 0) {
            binding.weekVipGuideImage.visibility = VISIBLE
            ImageLoader.loadWithTransformations(context, trailVipUrl ?: "", binding.weekVipGuideImage, useCache = true)
        } else {
            binding.weekVipGuideImage.visibility = INVISIBLE
        }
        if ((monthVipGuideImage?.length ?: 0) > 0) {
            binding.monthVipGuideImage.visibility = VISIBLE
            ImageLoader.loadWithTransformations(context, monthVipGuideImage ?: "", binding.monthVipGuideImage, useCache = true)
        } else {
            binding.monthVipGuideImage.visibility = INVISIBLE
        }
    }

    /**
     * Each tick updates the countdown digits and asks the view model to refresh the discount.
     */
    override fun onMillisTick(millisUntilFinished: Long) {
        setDiscountLeftTime(millisUntilFinished)
        requestDiscountRefresh(millisUntilFinished)
    }

    override fun onCountdownTick(timerIndex: Int, second: Int) {
    }

    /**
     * On finish the countdown reads zero, the discount refresh runs with 0, and queryData reloads
     * the recharge data, which re-renders the tab through the observer.
     */
    override fun onCountdownFinish(timerIndex: Int) {
        Logger.info(TAG, "onTimerFinish", 477, "_PayRechargeView.kt")
        setDiscountLeftTime(0)
        requestDiscountRefresh(0)
        mViewModel.queryData()
    }

    /**
     * Stops the countdown and releases the gift adapter when the view leaves the window. Observers
     * stay tied to the activity lifecycle.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        cancelDiscountTimer()
        mPayGiftAdapter.release()
    }

    /**
     * Only triggers refreshDiscount on the view model.
     */
    fun requestDiscountRefresh(leftTime: Long) {
        mViewModel.refreshDiscount()
    }

    /**
     * Official charge is on when the current language appears in the semicolon-separated
     * official_charge config. For example, "en;ar" with current language "ar" gives true, while an
     * empty or blank value gives false.
     */
    fun isOfficialChargeEnabled(): Boolean {
        val curLanguage = LanguageInitializer.getCurrentLanguage()
        val supportLanguages = ServiceManager.getService(AppComponent::class.java)
            .dyConfigCtrl.getString("official_charge", "")
        Logger.info(
            TAG,
            "enableOfficialChargeFunc curLanguage:$curLanguage, supportLanguages:$supportLanguages",
            228,
            "_PayRechargeView.kt"
        )
        supportLanguages?.let { languages ->
            if (languages.isBlank()) return false
            // Blank entries, such as those from "en;;ar" or a trailing semicolon, are skipped and
            // never match.
            languages.split(";").forEach { language ->
                if (!language.isBlank() && curLanguage == language) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Stores the listener for the purchase dialogs and forwards it to the gift adapter. Calling it
     * before construction finishes is impossible, so mPayGiftAdapter is already set.
     */
    fun setPayListener(payListener: PayListener) {
        this.payListener = payListener
        mPayGiftAdapter.setPayListener(payListener)
    }

    /**
     * Navigates by ARouter path to the VIP page. The tab index, a fixed "recharge" origin and the
     * order source are passed as extras.
     */
    private fun jumpToVipPage(jumpVipType: Int, orderSource: String) {
        Logger.info(TAG, "jumpVipPage jumpVipType=$jumpVipType", 545, "_PayRechargeView.kt")
        ARouter.getInstance().build("/pay/vip/VipPageActivity")
            .withInt("pay_vip_tab_select", jumpVipType)
            .withString("from", "recharge")
            .withString("order_source", orderSource)
            .navigation()
    }

    /**
     * Switches the highlighted tab and refills the recharge grid from the latest data. Status
     * values other than COIN_TAB and GEM_TAB only update rechargeStatus.
     */
    private fun refreshCoinAndGemStatus(status: Int) {
        // Logs the previous rechargeStatus, since the assignment comes after this line.
        Logger.info(TAG, "refreshCoinAndGemStatus mStatus=${rechargeStatus}", 250, "_PayRechargeView.kt")

        rechargeStatus = status
        val rechargeInfo = mViewModel.rechargeListData.value
        // Both branches clear the adapter first, so an empty or null list leaves the grid empty
        // and only logs an error.
        when (status) {
            COIN_TAB -> {
                binding.goldBg.setBackgroundResource(PayR.drawable.pay_recharge_tab_selected_bg)
                binding.gemBg.setBackgroundResource(PayR.drawable.pay_recharge_tab_normal_bg)
                binding.goldBadge?.visibility = VISIBLE
                binding.gemBadge.visibility = INVISIBLE
                mRechargeAdapter.clear()
                val goldCardList = rechargeInfo?.goldCardList
                if (!goldCardList.isNullOrEmpty()) {
                    mRechargeAdapter.setRechargeList(goldCardList.toMutableList(), rechargeStatus)
                } else {
                    Logger.error(TAG, "coinDataList is null", 265, "_PayRechargeView.kt")
                }
                // The coin discount is shown only when both the percentage and the remaining time
                // are positive. For example, 20 with 3600000 ms shows " +20%" and starts the
                // countdown, while 20 with 0 ms hides both.
                val discountLeftTime = mViewModel.goldDiscountRemainingMillis
                val discountPercentage = rechargeInfo?.goldDiscount?.percentage ?: 0
                val hasDiscount = discountPercentage > 0 && discountLeftTime > 0L
                binding.discountText?.visibility = if (hasDiscount) VISIBLE else GONE
                binding.discountText.text = " +" + (rechargeInfo?.goldDiscount?.percentage) + "%"
                showDiscountLeftTime(discountLeftTime)
                requestDiscountRefresh(discountLeftTime)
            }
            // The gem tab never shows the discount. Passing 0 to showDiscountLeftTime stops any
            // running timer and hides its layout.
            GEM_TAB -> {
                binding.gemBg.setBackgroundResource(PayR.drawable.pay_recharge_tab_selected_bg)
                binding.goldBg.setBackgroundResource(PayR.drawable.pay_recharge_tab_normal_bg)
                binding.goldBadge.visibility = INVISIBLE
                binding.gemBadge?.visibility = VISIBLE
                mRechargeAdapter.clear()
                val gemDataList = rechargeInfo?.gemList
                if (!gemDataList.isNullOrEmpty()) {
                    mRechargeAdapter.setRechargeList(
                        gemDataList.toMutableList(),
                        rechargeStatus
                    )
                } else {
                    Logger.error(TAG, "gemDataList is null", 287, "_PayRechargeView.kt")
                }
                //gem 隐藏倒计时
                binding.discountText?.visibility = GONE
                showDiscountLeftTime(0)
                requestDiscountRefresh(0)
            }
        }
    }

    /**
     * Sends a vip_show_guide_click event carrying the guide type under vip_type.
     */
    private fun reportVipGuideClick(type: String) {
        val ly = ReportEntity("vip_show_guide_click")
        ly.putParam("vip_type", type)
        reportEntry(ly)
    }

    /**
     * Builds the three-column icon-and-text grid with 15dp spacing. Its adapter is filled later by
     * the tabItems observer.
     */
    fun initDrawableTextList() {
        drawableTextAdapter = PayDrawableAndTextAdapter(context)
        binding.drawableTextRecycler.layoutManager = GridLayoutManager(context, 3)
        val spaceH = DensityUtil.dp2px(context, 15f)
        binding.drawableTextRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                spaceH,
                false
            )
        )
        binding.drawableTextRecycler.adapter = drawableTextAdapter
    }
}
