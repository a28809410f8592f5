/*
 * Shows a bottom-anchored purchase sheet for one goods order and lets the user pick a payment way:
 * a Google way, a gem way, or a country-specific list of third-party ways. The ThirdPayViewModel
 * holds the shared state: the fetched payment ways, the current way, the coupon list and selected
 * coupon, and the gem-deduction flag. Views are redrawn from that state whenever it changes. Setup
 * runs in a fixed order: the view and adapter are built first, then listeners are bound, then the
 * query starts and its LiveData is observed. The buy button hands off to the Google, subscription,
 * gem or H5 flow, and their outcomes come back through the PayListener and CodeListener callbacks.
 * A cancelled or failed outcome shows a fail-guide dialog when this sheet closes, and that guide
 * can reopen the sheet.
 */
package com.talmero.pcgo.common.pay.thirdPay

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.BagService2 as BagService
import click.setClickListener500
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.databinding.CommonThirdPayDialogBinding
import com.talmero.pcgo.common.dialog.DyBaseDialogFragment
import com.talmero.pcgo.common.pay.GooglePayDialog
import com.talmero.pcgo.common.pay.thirdPay.adapter.ThirdPayListAdapter
import com.talmero.pcgo.common.pay.thirdPay.itemView.ThirdPayGoldGemView
import com.talmero.pcgo.common.pay.thirdPay.itemView.ThirdPayWayItemView
import com.talmero.pcgo.common.view.vipsubscribe.VipSubscribeDialog
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.coupon.CouponRemitFormatter
import display.DensityUtil
import app.pay2.ThirdPayHelper
import listener.CodeListener
import log.Logger
import app.pay3.GameMallService
import pay.PayListener
import popup.GemDeductionPopupWindow
import app.report.ReportHub
import app.report.ReportParams
import app.user.ctrl.UserService2 as UserService
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.LiveDataUtils as LiveDataUtil
import app.util2.LiveDataDisposer as ObserverOwner
import app.util2.ResourceUtil
import app.util2.StringUtil
import app.util2.reportEvent
import app.ui.ViewModelUtils
import pelbevio.nano.Common
import pelbevio.nano.StoreExt
import java.text.DecimalFormat
import kotlin.math.ceil

/**
 * 第三方支付
 */
class ThirdPayDialog : DyBaseDialogFragment(), CodeListener, PayListener {


    /**
     * Inflated in onCreateView; every other method touches it, so none may run before the view
     * exists.
     */
    private lateinit var binding: CommonThirdPayDialogBinding

    /**
     * Stays null on the official channel, because initView builds it only otherwise; every use is
     * null-safe, so list features silently do nothing there.
     */
    private var adapter: ThirdPayListAdapter? = null
    /**
     * Set by show() before the fragment is attached, and passed on to the chosen payment flow.
     * Coupon id and gem-deduction choices are written back into it.
     */
    private var payParams: GooglePayOrderParam? = null

    private var payListener: PayListener? = null
    /**
     * Receives the coupon selector's result; the coupon click does nothing while it is null.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Created lazily without locking, so it must only be touched from the main thread.
     */
    private val viewModel: ThirdPayViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelUtils.getOwnFragmentViewModel(this, ThirdPayViewModel::class.java) }
    private val observerOwner = ObserverOwner()
    /**
     * Null until a downstream flow reports back. It is true after cancel, error, pending or fail,
     * and false after success. onDismiss reads it to decide whether to show the fail guide.
     */
    private var cancelTopContentResult: Boolean? = null
    /**
     * Once a "success" event is reported, every later event from reportPayEvent is dropped,
     * including the "cancel" sent by onDismiss.
     */
    private var successReported = false

    companion object {
        private const val TAG = "ThirdPayDialog"

        /**
         * Refuses to open a second copy while one tagged TAG is showing on the top activity.
         * Params and listener are assigned to fields directly rather than through the Bundle; the
         * Bundle only carries need_check_login=true.
         */
        fun show(params: GooglePayOrderParam?, listener: PayListener? = null) {
            Logger.i(TAG, "showThirdPayDialog : $params", 76, "_ThirdPayDialog.kt")
            val activity = ActivityUtil2.getTopActivity()
            if (DialogFragmentUtils.isShowing(TAG, activity)) {
                Logger.e(TAG, "showThirdPayDialog isShowing", 79, "_ThirdPayDialog.kt")
                return
            }
            val dialog = ThirdPayDialog()
            dialog.payParams = params
            dialog.payListener = listener
            val bundle = Bundle()
            bundle.putBoolean("need_check_login", true)
            DialogFragmentUtils.show(TAG, activity, dialog, bundle, false)
        }
    }

    /**
     * Only logs the result; coupon selection comes back through launcher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.i(TAG, "onActivityResult " + requestCode, 306, "_ThirdPayDialog.kt")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommonThirdPayDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Every dismissal reports "cancel", which is suppressed after a success. If the last
     * downstream result was cancel, error, pending or fail, a PayFailGuideDialog is shown. Its
     * callback reopens this dialog with the same params and listener, so the user can retry.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        reportPayEvent("cancel")
        if (cancelTopContentResult == true) {

            // 显示失败引导dialog
            payParams?.let {
                // The isMonthCard flag is simply "payment kind equals 3", the same kind that
                // routes buying to VipSubscribeDialog.
                val isMonthCard = it.getThirdPaymentKind() == 3
                val goodId = it.getGoodsId()
                val currentPayWay = viewModel.getCurrentPayWay()
                PayFailGuideDialog.show(isMonthCard, goodId, "", currentPayWay?.paymentName ?: "") {
                    // 返回上一级
                    ThirdPayDialog.show(payParams, payListener)
                }
            }
        }
    }

    /**
     * Forwards the cancel to the caller's listener but leaves this sheet open. The fail guide
     * appears only when the sheet is later dismissed.
     */
    override fun onGooglePayCancel() {
        Logger.i(TAG, "GooglePayDialog onGooglePayCancel", 848, "_ThirdPayDialog.kt")
        reportPayEvent("cancel")
        payListener?.onGooglePayCancel()
        cancelTopContentResult = true
    }

    override fun onGooglePayError(code: Int, msg: String) {
        Logger.i(TAG, "GooglePayDialog onGooglePayError code:$code, msg:$msg", 833, "_ThirdPayDialog.kt")
        reportPayEvent("fail")
        payListener?.onGooglePayError(code, msg)
        cancelTopContentResult = true
    }

    /**
     * Pending reports no event, yet it still sets the flag that makes the fail guide show on
     * dismiss.
     */
    override fun onGooglePayPending() {
        Logger.i(TAG, "GooglePayDialog onGooglePayPending", 855, "_ThirdPayDialog.kt")
        payListener?.onGooglePayPending()
        cancelTopContentResult = true
    }

    /**
     * Success is reported first, so successReported suppresses the "cancel" that the following
     * dismissal would report.
     */
    override fun onGooglePaySuccess(orderId: String) {
        Logger.i(TAG, "GooglePayDialog onGooglePaySuccess", 840, "_ThirdPayDialog.kt")
        reportPayEvent("success")
        payListener?.onGooglePaySuccess(orderId)
        cancelTopContentResult = false
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full-width, content-high and pinned to the bottom, with a 0.8 dim
        // behind it.
        dialog!!.window?.let { window ->
            val windowParams = window.attributes
            windowParams.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                dimAmount = 0.8f
            }
            window.attributes = windowParams
            window.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(ModulesApiR.color.dialog_window_bg)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView creates the adapter that bindListeners attaches its item
        // listener to. observeData must subscribe for the query result started by initData to
        // reach the views.
        initView()
        bindListeners()
        initData()
        observeData()
        reportPayEvent("show")
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            Logger.i(TAG, "select coupon finish : $it", 136, "_ThirdPayDialog.kt")
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing extra gives 0, which checkCoupon treats as "no coupon". The price is
                // recalculated before the button state, so an "unavailable" label set by
                // updateBuyButton is not overwritten.
                val couponId = it.data?.getIntExtra("coupon_id", 0)
                checkCoupon(couponId)
                refreshCoupon(viewModel.getSelectedCoupon())
                updateBuyPrice()
                updateBuyButton()
            }
        }
    }

    /**
     * CodeListener
     */
    override fun onCodeChanged(code: Int) {
        // Treated as a failed purchase: reported as "fail", forwarded as an error with an empty
        // message, and the sheet stays open.
        Logger.i(TAG, "VipSubscribeDialog onFail:$code", 826, "_ThirdPayDialog.kt")
        reportPayEvent("fail")
        payListener?.onGooglePayError(code, "")
        cancelTopContentResult = true
    }

    override fun onCodeRemoved(code: Int) {
        // Treated as success. The order id comes from the payment-result LiveData if it holds one,
        // otherwise it is an empty string.
        Logger.i(TAG, "VipSubscribeDialog onSuccess:$code", 818, "_ThirdPayDialog.kt")
        reportPayEvent("success")
        payListener?.onGooglePaySuccess(viewModel.getPayResultLiveData().value?.orderId ?: "")
        cancelTopContentResult = false
        dismissAllowingStateLoss()
    }

    private fun initData() {
        // With no params, or a payment kind of 0, there is nothing to query, so the sheet closes
        // immediately.
        if (payParams == null || payParams?.getThirdPaymentKind() == 0) {
            Logger.e(TAG, "initData mGoogleParams is null or not payMendKind=${payParams?.getThirdPaymentKind()}", 169, "_ThirdPayDialog.kt")
            dismissAllowingStateLoss()
            return
        }
        viewModel.setPayParams(payParams)
        // A missing goods id is queried as 0. The result arrives through getPaymentWayLiveData,
        // which observeData handles.
        viewModel.queryPaymentWay(payParams?.getThirdPaymentKind(), payParams?.getGoodsId()?.toLong() ?: 0L)
    }

    private fun initView() {
        // The scrollable list of country payment ways exists only off the official channel.
        // Otherwise only the Google and gem rows can be chosen.
        if (ThirdPayHelper.isNotOfficialChannel()) {
            binding.rvPayWay.layoutManager = LinearLayoutManager(context)
            adapter = ThirdPayListAdapter(context!!, viewModel)
            binding.rvPayWay.adapter = adapter
            binding.rvPayWay.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        // Clips children to the root's outline so content follows the background's shape.
        binding.root.clipToOutline = true
    }

    private fun bindListeners() {
        // Opens the coupon selector with the current way's coupons and the selected id; its result
        // is handled by launcher.
        binding.couponLayout.setOnClickListener {
            if (launcher != null) {
                val couponService = ServiceManager.getService(UserService::class.java)
                val couponCtrl = couponService.couponCtrl
                couponCtrl.showCouponSelector(viewModel.getCouponList().toList(), viewModel.getSelectedCoupon()?.couponId, this@ThirdPayDialog, launcher!!)
                ServiceManager.getService(ReportHub::class.java).report("pay_goods_coupon_entry_click")
            }
        }
        // Picking a country replaces the label and the list contents only. The current payment way
        // and coupon stay as they were until the user taps an item.
        binding.tvCountry.setClickListener500 {
            Logger.i(TAG, "setListener click country", 325, "_ThirdPayDialog.kt")
            val platformList: Common.ThirdPaymentPlatformList? = viewModel.getCurrentPlatformList()
            val wayList: Array<Common.ThirdPaymentCountryWay>? = platformList?.countryWayList
            val currentCountry = binding.tvCountry.text?.toString() ?: ""
            ThirdPayCountryDialog.show(wayList?.toList(), currentCountry) { countryWay ->
                binding.tvCountry.text = countryWay?.paymentCountryName
                adapter?.setData(countryWay?.paymentWayList?.toMutableList())
            }
        }

        // Taps on ways that isSupportOffPay rejects are ignored, so a disabled row can never
        // become the current way.
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<Common.ThirdPaymentWay> {
            override fun onItemClick(thirdPaymentWay: Common.ThirdPaymentWay?, position: Int) {
                val isSupportOffPay = isSupportOffPay(thirdPaymentWay)
                Logger.i(TAG, "onItemClick position:$position, isSupportOffPay:$isSupportOffPay", 356, "_ThirdPayDialog.kt")
                if (!isSupportOffPay) {
                    return
                }
                setSelectPayWay(position, thirdPaymentWay)
            }
        })
        binding.googlePayWayView.setClickListener500 {
            val payWayData = binding.googlePayWayView.getPayWayData()
            val isSupportOffPay = isSupportOffPay(payWayData)
            Logger.i(TAG, "click googlePayWay isSupportOffPay:$isSupportOffPay", 369, "_ThirdPayDialog.kt")
            if (!isSupportOffPay) {
                return@setClickListener500
            }
            // The fixed Google and gem rows are not part of the adapter's list, so they select
            // with position -1, which clears the list highlight.
            setSelectPayWay(-1, payWayData)
        }
        binding.gemPayWayView.setClickListener500 {
            val payWayData = binding.gemPayWayView.getPayWayData()
            val isSupportOffPay = isSupportOffPay(payWayData)
            Logger.i(TAG, "click googlePayWay isSupportOffPay:$isSupportOffPay", 381, "_ThirdPayDialog.kt")
            if (!isSupportOffPay) {
                return@setClickListener500
            }
            setSelectPayWay(-1, payWayData)
        }
        binding.ivClose.setClickListener500 {
            dismissAllowingStateLoss()
        }
        binding.gemPayWayView.getRechargeView().setClickListener500 {
            Logger.i(TAG, "gemPayWay click recharge", 396, "_ThirdPayDialog.kt")
            val orderType = payParams?.getOrderType() ?: 0
            val from = payParams?.getFrom() ?: 0
            val orderSource = payParams?.getOrderSource() ?: ""
            // The first argument is passed as a fixed code, and the order fields fall back to 0 or
            // "" when params are missing.
            ThirdPayRechargeDialog.show(
                28,
                orderType,
                from,
                orderSource
            )
        }
        binding.tvGemDeductionTips.setClickListener500 {
            if (ActivityUtil2.isDestroyed(context)) {
                Logger.e(TAG, "click tvGemDeductionTips return, cause context == null or isFinishing or isDestroyed.", 408, "_ThirdPayDialog.kt")
                return@setClickListener500
            }
            // The anchor's right edge is passed to the popup and used there for layout; the popup
            // appears above the label, shifted up by 10dp.
            var targetRight = binding.tvGemDeductionTips.right
            Logger.i(TAG, "click tvGemDeductionTips, display ThirdPayTipsGemDeductionPopupWindow, targetRight:$targetRight", 412, "_ThirdPayDialog.kt")
            context?.let {
                val thirdPayTipsGemDeductionPopupWindow = GemDeductionPopupWindow(it, targetRight)
                thirdPayTipsGemDeductionPopupWindow.showOnAnchor(binding.tvGemDeductionTips, RelativePopupWindow.ABOVE, RelativePopupWindow.CENTER, DensityUtil.dp2px(context, 0f), DensityUtil.dp2px(context, -10f))
            }
        }
        // Toggles gem deduction and stores the choice in both the view model and params. It then
        // moves the selection to the first way that allows deduction: the Google way is checked
        // first, then the list in order. If none qualifies, the selection is cleared.
        binding.rlGemDeductionLayout.setClickListener500 {
            binding.ivGemDeductionCheck.isSelected = !binding.ivGemDeductionCheck.isSelected

            val isSelected = binding.ivGemDeductionCheck.isSelected
            viewModel.setSelected(isSelected)
            Logger.i(TAG, "click rlGemDeductionLayout isSelected:$isSelected", 430, "_ThirdPayDialog.kt")
            if (isSelected) {
                reportEvent("third_pay_gem_deduction_select")
            }
            payParams?.setGemDeduction(isSelected)

            // The same path runs when deduction is switched off, so turning it off also re-picks a
            // way by this rule.
            val paymentWays = viewModel.getPaymentWayLiveData().value?.data
            if (paymentWays != null) {
                if (paymentWays.googlePay && paymentWays.googlePayWay != null && viewModel.isAvailableForGemDeduction(paymentWays.googlePayWay)) {
                    setSelectPayWay(-1, paymentWays.googlePayWay)
                    return@setClickListener500
                }
                val data = adapter?.getDataList()
                if (data != null) {
                    for (index in data.indices) {
                        val paymentWay = data[index]
                        if (viewModel.isAvailableForGemDeduction(paymentWay)) {
                            setSelectPayWay(index, paymentWay)
                            return@setClickListener500
                        }
                    }
                }
            }
            // Reached when no way data is loaded or no way allows deduction; it leaves nothing
            // selected and the buy button disabled.
            setSelectPayWay(-1, null)
        }

        // Routes by the current way's paymentPlatform. 0 is Google: either an H5/native jump when
        // thirdGooglePay is set, or the SDK dialogs. 3 is gem pay. Anything else goes to H5. The
        // buy click is reported after whichever route ran.
        binding.buyLayout.setClickListener500 {
            val currentPayWay = viewModel.getCurrentPayWay()
            if (currentPayWay == null) {
                Logger.e(TAG, "click buy return, cause currentPayWayData == null", 465, "_ThirdPayDialog.kt")
                return@setClickListener500
            }
            when (currentPayWay.paymentPlatform) {
                0 -> {
                    var thirdPaymentKind = payParams?.getThirdPaymentKind()
                    val isGoogleThirdPayWay = currentPayWay.thirdGooglePay
                    Logger.i(TAG, "click buy, GooglePayDialog.show, thirdPaymentKind=$thirdPaymentKind,isGoogleThirdPayWay=$isGoogleThirdPayWay", 476, "_ThirdPayDialog.kt")
                    // The selected coupon id (0 when none) is written into params before handing
                    // off, so the Google flows see it. The gem route does not set it.
                    payParams?.let {
                        it.setCouponId(viewModel.getSelectedCoupon()?.couponId ?: 0)
                    }
                    if (isGoogleThirdPayWay) {
                        // google h5 或其他原生支付
                        ThirdPayHelper.jumpGoogleH5ThirdPay(viewModel.getCurrentPayWay(), payParams)
                    } else {
                        // google sdk
                        if (thirdPaymentKind == 3) {
                            // Both dialogs get this fragment as listener, so their outcomes land
                            // in the PayListener and CodeListener overrides above.
                            VipSubscribeDialog.show(payParams, this@ThirdPayDialog)
                        } else {
                            GooglePayDialog.show(payParams, this@ThirdPayDialog)
                        }
                    }
                }

                3 -> {
                    Logger.i(TAG, "click buy, gemPay", 470, "_ThirdPayDialog.kt")
                    // Gem payment completes through getPayResultLiveData, observed in observeData,
                    // not through a direct callback.
                    viewModel.payWithGem()
                }

                else -> {
                    Logger.i(TAG, "click buy, jumpH5ThirdPay.show", 495, "_ThirdPayDialog.kt")
                    payParams?.let {
                        it.setCouponId(viewModel.getSelectedCoupon()?.couponId ?: 0)
                    }
                    ThirdPayHelper.jumpH5ThirdPay(viewModel.getCurrentPayWay(), payParams)
                }
            }
            ThirdPayHelper.reportBuyClick(viewModel.getCurrentPayWay(), payParams)
        }
        binding.tvCouponName.setOnClickListener {
            val inflater = LayoutInflater.from(context)
            val tipsPopupView: View = inflater.inflate(R.layout.common_third_pay_tips_popup, null, false)
            val tvDesc = tipsPopupView.findViewById<TextView>(R.id.tv_tips)
            tvDesc.setText(R.string.third_pay_coupon_tips)
            val popupWindow = RelativePopupWindow(tipsPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // Shows the coupon hint popup 100dp above the name, converted to pixels with +0.5
            // rounding.
            popupWindow.showOnAnchor(binding.tvCouponName, RelativePopupWindow.ABOVE, RelativePopupWindow.CENTER, 0, (-100 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
        }
    }

    private fun observeData() {
        // Runs each time the payment-way query publishes. It redraws the deduction offer, the
        // description tip, the country list, the coupon entry and the Google and gem rows, then
        // picks a default way.
        LiveDataUtil.observe(viewModel.getPaymentWayLiveData(), this, observerOwner) { couponResponse ->
            val deductionGems = getDeductionGems()
            // Both values are computed from the current bag gems and the rates in this same
            // response; see getDeductionGems and getDeductionMoney.
            val deductionMoney = getDeductionMoney()
            val deductionMoneyFormat = formatMoney(deductionMoney.toDouble())
            binding.tvGemDeduction.text = Html.fromHtml(ResourceUtil.getString(R.string.third_pay_gem_deduction_text, deductionGems.toString(), (couponResponse.data.goodsInfo?.currency ?: "") + " " + deductionMoneyFormat))

            val isLeastMinGem: Boolean = ServiceManager.getService(BagService::class.java).gemAmount >= 120
            // 是否显示钻石抵扣：钻石>=120，且钻石不足以直接支付，且支持钻石抵扣
            val showGemDeduction: Boolean = isLeastMinGem && !viewModel.canPayWithGem() && couponResponse.data.canGemDeduction
            // The deduction row appears only when three conditions all hold: the bag holds at
            // least 120 gems, there are not enough gems to pay outright, and the server allows
            // deduction for this goods.
            binding.rlGemDeductionLayout.isVisible = showGemDeduction
            if (showGemDeduction) {
                reportEvent("third_pay_gem_deduction_display")
            }
            Logger.i(TAG, "thirdPayData.observe isLeastMinGem:$isLeastMinGem, hasEnoughGems:${viewModel.canPayWithGem()}, canGemDeduction:${couponResponse.data.canGemDeduction}, deductionMoneyFormat:$deductionMoneyFormat", 204, "_ThirdPayDialog.kt")

            val desc = couponResponse.desc
            binding.ivDescTips.isVisible = desc.isNotEmpty()
            binding.ivDescTips.setOnClickListener {
                onTipsClick(it, desc)
            }
            couponResponse.data?.apply {
                Logger.i(TAG, "currentCountryCode=$countryCode, isGooglePay=$googlePay, canGemDeduction:$canGemDeduction", 227, "_ThirdPayDialog.kt")
                // A missing goodsInfo falls back to showKind 2, which still takes the gold/gem
                // detail branch in addGoodsDetailView.
                val showKind = couponResponse.data.goodsInfo?.showKind ?: 2


                adapter?.setShowKind(showKind)
                // The list shows the ways of the country whose code the server returned. The
                // country label is taken from the same lookup.
                val currentPlatform = viewModel.findCountryPayWay(countryCode)
                val data = currentPlatform?.paymentWayList?.toList()
                adapter?.setData(data?.toMutableList())
                binding.tvCountry.text = viewModel.findCountryPayWay(countryCode)?.paymentCountryName
                val hasPayWayList = data != null && data.isNotEmpty()
                if (ThirdPayHelper.isNotOfficialChannel()) {
                    binding.payWayListTitle.isVisible = hasPayWayList
                }

                val hasCoupon: Boolean = viewModel.hasCoupons()
                Logger.i(TAG, "hasCoupon=$hasCoupon", 249, "_ThirdPayDialog.kt")
                binding.couponLayout.isVisible = hasCoupon
                if (hasCoupon) {
                    ServiceManager.getService(ReportHub::class.java).report("pay_goods_coupon_entry_show")
                }

                // The section holding the Google and gem rows is shown if either exists. The
                // Google row needs both the googlePay flag and a way object.
                val existGemPay = gemPay != null
                val existGooglePay = googlePay && googlePayWay != null
                val isSponsor = existGemPay || existGooglePay
                binding.payWayLayout.isVisible = isSponsor
                if (existGemPay) {
                    binding.gemPayWayView.setData(gemPay, showKind)
                    binding.gemPayWayView.isVisible = true
                    binding.gemPayWayView.setPayIconDrawable(R.drawable.common_ic_gem_pay)
                    binding.gemPayWayView.setEnoughGems(viewModel.canPayWithGem())
                }
                if (existGooglePay) {
                    binding.googlePayWayView.setData(googlePayWay, showKind)
                    binding.googlePayWayView.isVisible = true
                    binding.googlePayWayView.setPayIconDrawable(R.drawable.common_ic_google_pay)
                }

                // Default selection priority: the gem way if the gems can cover the price,
                // otherwise the Google way, otherwise the first list item. The last case selects
                // position 0 even when the list is empty; the adapter then returns no item and
                // setSelectPayWay clears the selection.
                if (!((existGemPay && viewModel.canPayWithGem()) || existGooglePay)) {
                    adapter?.setSelectedPosition(0)
                    setSelectPayWay(0, adapter?.getSelectedItem())
                } else if (existGemPay && viewModel.canPayWithGem()) {
                    setSelectPayWay(-1, gemPay)
                } else if (existGooglePay) {
                    setSelectPayWay(-1, googlePayWay)
                }
                addGoodsDetailView(this)
                Logger.i(TAG, "payWayData observer hasPayWayList=$hasPayWayList", 289, "_ThirdPayDialog.kt")
            }
        }

        // A non-null result means the gem payment succeeded, and the sheet closes. A null value is
        // forwarded as error code -1 and the sheet stays open.
        viewModel.getPayResultLiveData().observe(this) {
            Logger.i(TAG, "observer payResult =$it", 294, "_ThirdPayDialog.kt")
            if (it != null) {
                payListener?.onGooglePaySuccess(it.orderId)
                cancelTopContentResult = false
                dismissAllowingStateLoss()
            } else {
                payListener?.onGooglePayError(-1, "")
            }
        }
    }

    /**
     * The popup's vertical offset of -20 is passed as is, without dp conversion.
     */
    private fun onTipsClick(view: View, string: String) {
        val inflater = LayoutInflater.from(context)
        val tipsPopupView: View = inflater.inflate(R.layout.common_third_pay_tips_popup, null, false)
        val tvDesc = tipsPopupView.findViewById<TextView>(R.id.tv_tips)
        tvDesc.text = string
        val popupWindow = RelativePopupWindow(tipsPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.showOnAnchor(binding.ivDescTips, RelativePopupWindow.ABOVE, RelativePopupWindow.CENTER, 0, -20)
    }

    /**
     * The container is always emptied first. showKinds 1 to 3 add a gold/gem detail view that is
     * filled right away. Other kinds hide the container. A null goodsInfo leaves it empty without
     * changing its visibility.
     */
    private fun addGoodsDetailView(data: StoreExt.GoodsPaymentWays) {
        val goodsInfo = data.goodsInfo
        Logger.i(TAG, "addGoodsDetailView data=${goodsInfo?.showKind}", 656, "_ThirdPayDialog.kt")
        binding.goodsDetailLayout.removeAllViews()
        if (goodsInfo != null) {
            when (goodsInfo.showKind) {
                1,
                2,
                3 -> {
                    binding.goodsDetailLayout.isVisible = true
                    val goldGemView = ThirdPayGoldGemView(context!!)
                    goldGemView.viewModel = viewModel
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    binding.goodsDetailLayout.addView(goldGemView, layoutParams)
                    updateGoldGemView()
                }

                else -> {
                    binding.goodsDetailLayout.isVisible = false
                }
            }
        }
    }



    /**
     * Builds the number shown on the buy button from amountStr. A coupon counts only when both its
     * discount and the amount are above 0. Gem deduction is subtracted only when the deduction box
     * is ticked and the gem row reports too few gems to pay. The gem path never subtracts
     * deduction and rounds up to whole gems.
     */
    private fun getBuyShowText(amountStr: String, isGem: Boolean): String {
        // 是否选中钻石抵扣
        val selected = viewModel.isSelected()
        // 刷钻是否足够支付
        val payGemEnough = binding.gemPayWayView.isGemEnough()
        // 钻石抵扣的金额
        val deductionMoney = if (selected && !payGemEnough) getDeductionMoney() else 0f

        // Non-gem prices are never allowed below 0 and are formatted with up to two decimals by
        // formatMoney.
        val couponData = viewModel.getSelectedCoupon()
        val amountFloat = StringUtil.toFloat(amountStr)
        val selectedCoupon = couponData?.takeIf {
            it.discount > 0f && amountFloat > 0f
        }

        val buyTv = if (selectedCoupon != null) {
            val moneyFloat = amountFloat
            if (selectedCoupon.remitType == 1) {
                // 满减
                // 人民币购买：支付金额 = max(0, 商品金额 - 优惠券减免金额 - 钻石抵扣的金额)
                if (isGem) {
                    // Fixed-amount coupon on a gem price subtracts the discount directly and
                    // rounds up. For example, 100 gems minus 20 gives "80".
                    ceil(moneyFloat - selectedCoupon.discount).toInt().toString()
                } else {
                    // The non-gem path scales the discount by 0.01. For example, amount 9.99,
                    // discount 200 and deduction 2.88 give 9.99 - 2.00 - 2.88 = 5.11.
                    formatMoney(0.0.coerceAtLeast(moneyFloat - selectedCoupon.discount * 0.01 - deductionMoney))
                }
            } else {
                // 打折
                // 人民币购买：支付金额 = max(0, 商品金额 * (1 - 折扣比例) - 钻石抵扣的金额)
                if (isGem) {
                    // Percentage coupon: a discount of 20 keeps 80% of the price, so 150 gems
                    // becomes ceil(120.0) = "120".
                    ceil(moneyFloat * (1 - selectedCoupon.discount * 0.01)).toInt().toString()
                } else {
                    // For example, 10.00 with discount 20 and deduction 3.00 gives max(0, 8.00 -
                    // 3.00) = "5".
                    formatMoney(0.0.coerceAtLeast(moneyFloat * (1 - selectedCoupon.discount * 0.01) - deductionMoney))
                }
            }
        } else {
            // 没有优惠的时候，显示原价
            // 原价 - 钻石抵扣
            formatMoney(0f.coerceAtLeast(amountFloat - deductionMoney).toDouble())
        }
        Logger.i(TAG, "getBuyShowTv isGem:$isGem, amountFloat:$amountFloat, deductionMoney:$deductionMoney, buyTv:$buyTv, couponData:$couponData", 775, "_ThirdPayDialog.kt")
        return buyTv
    }

    /**
     * 可抵扣的钻石数量：按钻石兑换比例取整后的钻石数
     */
    private fun getDeductionGems(): Int {
        // Integer division rounds the bag down to a whole multiple of the rate; for example, 250
        // gems at rate 100 gives 200. A missing or non-positive rate yields 0, which also guards
        // against division by zero.
        val gemAmount = ServiceManager.getService(BagService::class.java).gemAmount
        val usdToGemRate = viewModel.getPaymentWayLiveData().value?.data?.usdToGemRate ?: 0
        if (usdToGemRate <= 0) {
            return 0
        }
        return 0.coerceAtLeast((gemAmount / usdToGemRate) * usdToGemRate)
    }

    /**
     * return deductionMoney = 钻石数量 / 钻石兑换比例 * 1美元对应的本地货币金额
     */
    private fun getDeductionMoney(): Float {
        // Whole rate units times the local-currency value of one unit. For example, 250 gems, rate
        // 100 and usdToLocalCurrency 7.2 give 2 * 7.2 = 14.4. Leftover gems below one rate unit
        // add nothing.
        val gemAmount = ServiceManager.getService(BagService::class.java).gemAmount
        val usdToGemRate = viewModel.getPaymentWayLiveData().value?.data?.usdToGemRate ?: 0
        if (usdToGemRate <= 0) {
            return 0f
        }
        val usdToLocalCurrency = viewModel.getPaymentWayLiveData().value?.data?.usdToLocalCurrency ?: 0f
        // 钻石数量 / 钻石兑换比例 * 1美元对应的本地货币金额
        return 0f.coerceAtLeast((gemAmount / usdToGemRate) * usdToLocalCurrency)
    }

    /**
     * Shows at most two decimals and drops trailing zeros: 14.40 becomes "14.4" and 5.0 becomes
     * "5". If formatting throws ArithmeticException, the plain Double string is returned.
     */
    fun formatMoney(num: Double): String {
        return try {
            DecimalFormat("#.##").format(num)
        } catch (e: ArithmeticException) {
            Logger.e(TAG, "getMoneyFormat error: $e", 813, "_ThirdPayDialog.kt")
            num.toString()
        }
    }

    /**
     * A null or 0 id clears the selection. Any other id is looked up in the current coupon list,
     * and an id missing from that list also clears it. The view model is written only when the
     * result differs from the old coupon.
     */
    private fun checkCoupon(couponId: Int?) {
        Logger.i(TAG, "checkCoupon : $couponId", 574, "_ThirdPayDialog.kt")
        if (couponId == null || couponId == 0) {
            // 没有优惠券ID时清空选中的优惠券
            viewModel.setSelectedCoupon(null)
        } else {
            val old = viewModel.getSelectedCoupon()
            var current: Common.CouponInfo? = null
            for (coupon in viewModel.getCouponList()) {
                if (coupon.couponId == couponId) {
                    current = coupon
                    break
                }
            }
            if (old != current) {
                viewModel.setSelectedCoupon(current)
            }
        }
    }

    /**
     * Central selection step; every path that changes the payment way goes through it. It sets the
     * row highlights and list position, picks the coupon list that goes with the way, records the
     * current way, re-validates the selected coupon against that list, then redraws the coupon,
     * price, button, coin and detail views in that order.
     */
    private fun setSelectPayWay(position: Int, thirdPaymentWay: Common.ThirdPaymentWay?) {
        val selected = viewModel.isSelected()
        // 优先更新状态再更新组件,更新组件需要优先获取对应的支付状态
        if (thirdPaymentWay == null) {
            // A null way unselects everything and clears the current way, which leaves the buy
            // button disabled. It returns before the coupon and price refresh.
            Logger.e(TAG, "setSelectPayWay return, cause thirdPaymentWay == null", 527, "_ThirdPayDialog.kt")
            binding.googlePayWayView.setSelect(false)
            binding.gemPayWayView.setSelect(false)
            viewModel.setSelected(selected)
            adapter?.setSelectedPosition(-1)
            viewModel.setCurrentPayWay(null)
            return
        } else {
            // The Google and gem ways carry their own coupon lists, while list ways share the
            // coupon list of the current country platform.
            if (thirdPaymentWay == viewModel.getPaymentWayLiveData().value?.data?.googlePayWay) {
                binding.googlePayWayView.setSelect(true)
                binding.gemPayWayView.setSelect(false)
                adapter?.setSelectedPosition(position)
                viewModel.setCouponList(thirdPaymentWay.couponList)
            } else if (thirdPaymentWay == viewModel.getPaymentWayLiveData().value?.data?.gemPay) {
                binding.googlePayWayView.setSelect(false)
                binding.gemPayWayView.setSelect(true)
                adapter?.setSelectedPosition(position)
                viewModel.setCouponList(thirdPaymentWay.couponList)
            } else {
                binding.googlePayWayView.setSelect(false)
                binding.gemPayWayView.setSelect(false)
                adapter?.setSelectedPosition(position)
                viewModel.setCouponList(viewModel.getCurrentPlatformList()?.couponList ?: emptyArray())
            }
            viewModel.setCurrentPayWay(thirdPaymentWay)
        }
        // A coupon picked for the previous way is kept only if its id exists in the new list.
        // Otherwise checkCoupon clears it.
        if (viewModel.getCouponList().isEmpty()) {
            checkCoupon(null)
        } else {
            checkCoupon(viewModel.getSelectedCoupon()?.couponId)
        }
        refreshCoupon(viewModel.getSelectedCoupon())
        updateBuyPrice()
        updateBuyButton()
        updateCoinEnabled()
        updateGoldGemView()
    }

    /**
     * Must run after updateBuyPrice: when the way is unsupported, this replaces the price text
     * with the unavailable label and disables the button.
     */
    private fun updateBuyButton() {
        val isSupportOffPay = isSupportOffPay(viewModel.getCurrentPayWay())
        if (!isSupportOffPay) {
            binding.tvBuyPrice.setText(R.string.third_pay_unavailable)
        }
        binding.buyLayout.isEnabled = isSupportOffPay
    }

    /**
     * No way means not supported. With the special show kind: if deduction is off, the way must
     * accept coupons; if deduction is on, it must accept both coupons and deduction. Otherwise,
     * only an active deduction restricts ways, to those that allow it. In all remaining cases the
     * way is supported.
     */
    private fun isSupportOffPay(paymentWay: Common.ThirdPaymentWay?): Boolean {
        if (paymentWay == null) {
            return false
        }
        val isSpecialShowKind = viewModel.isSpecialShowKind()
        val isAvailableForCoupon = viewModel.isAvailableForCoupon(paymentWay)
        val isSelected = viewModel.isSelected()
        val isAvailableForGemDeduction = viewModel.isAvailableForGemDeduction(paymentWay)
        if (isSpecialShowKind) {
            if (!isSelected) {
                return isAvailableForCoupon
            } else if (!isAvailableForCoupon || !isAvailableForGemDeduction) {
                return false
            }
        } else if (isSelected) {
            return isAvailableForGemDeduction
        }
        return true
    }

    private fun updateBuyPrice() {
        val currentPayWay = viewModel.getCurrentPayWay() ?: return
        // The gem way is recognised by matching paymentName, which switches the price to gem
        // units: a gem icon and no currency prefix.
        val selected = viewModel.getPaymentWayLiveData().value?.data?.gemPay?.paymentName == currentPayWay?.paymentName
        binding.ivBuyGem?.isVisible = selected
        val data = viewModel.getPaymentWayLiveData().value?.data
        var currency = currentPayWay.currency
        var amount = currentPayWay.amount
        if (currentPayWay?.paymentName == data?.googlePayWay?.paymentName) {
            val isSubscribeGoods = viewModel.isSubscribeGoods()
            // For the Google way, the price comes from GameMallService's cached "currency|amount"
            // string. The way's own values are kept unless the split yields exactly two parts.
            val priceCacheStr = ServiceManager.getService(GameMallService::class.java).getPriceCacheStr((data?.goodsInfo?.goodsId ?: 0).toString(), "", true, isSubscribeGoods)
            val split = priceCacheStr.split("|")
            if (split.size == 2) {
                currency = split[0]
                amount = split[1]
            }
        }
        val buyShowTv = getBuyShowText(amount, selected)
        binding.tvBuyPrice.text = ResourceUtil.getString(R.string.third_pay_buy_price, buyShowTv).let {
            if (selected) {
                it
            } else {
                "$currency $it"
            }
        }
    }

    /**
     * With a coupon, shows its name and formatted remit, hiding the discount text when the
     * discount is 0. Without one, shows the "none" and "unselected" strings. In the special show
     * kind, the recharge controls of the Google and gem rows are enabled only if that way accepts
     * coupons. Rows without data are skipped.
     */
    private fun refreshCoupon(coupon: Common.CouponInfo?) {
        Logger.i(TAG, "refreshCoupon : $coupon", 588, "_ThirdPayDialog.kt")
        if (coupon != null) {
            binding.tvCouponName.text = coupon.couponName
            binding.tvCouponDiscount.text = CouponRemitFormatter.formatRemit(coupon) + " "
            binding.tvCouponDiscount?.isVisible = coupon.discount > 0f
        } else {
            binding.tvCouponName.setText(R.string.third_pay_coupon_none)
            binding.tvCouponDiscount.text = ResourceUtil.getString(R.string.third_pay_coupon_unselected) + " "
            binding.tvCouponDiscount?.isVisible = true
        }

        val isSpecialShowKind = viewModel.isSpecialShowKind()
        for (view in listOf<ThirdPayWayItemView>(binding.googlePayWayView, binding.gemPayWayView)) {
            val isAvailableForCoupon = view.getPayWayData()?.let { viewModel.isAvailableForCoupon(it) }
            isAvailableForCoupon?.let {
                view.setRechargeEnabled(!isSpecialShowKind || it)
            }
        }

        // The list items read selection and availability from the view model, so the whole list is
        // redrawn after any coupon change.
        adapter?.notifyDataSetChanged()
    }

    private fun reportPayEvent(type: String) {
        if (successReported) {
            return
        }
        if (type == "success") {
            successReported = true
        }
        // When params are missing, goods_id falls back to "0" and payment_kind to "1".
        val report = ReportParams("buy_goods_dialog")
        report.putParam("type", type)
        report.putParam("from", payParams?.getFrom()?.toString())
        report.putParam("goods_id", payParams?.getGoodsId()?.toString() ?: 0L.toString())
        report.putParam("payment_kind", payParams?.getThirdPaymentKind()?.toString() ?: 1.toString())
        report.putParam("order_type", payParams?.getOrderType().toString())
        ServiceManager.getService(ReportHub::class.java).reportEntry(report)
    }

    /**
     * A row's coin control stays enabled unless deduction is ticked and that row's way does not
     * allow deduction.
     */
    private fun updateCoinEnabled() {
        val selected = viewModel.isSelected()
        for (view in listOf<ThirdPayWayItemView>(binding.googlePayWayView, binding.gemPayWayView)) {
            val isAvailableForGemDeduction = view.getPayWayData()?.let { viewModel.isAvailableForGemDeduction(it) }
            isAvailableForGemDeduction?.let {
                view.setCoinEnabled(!selected || it)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Works only when a ThirdPayGoldGemView was added by addGoodsDetailView. The view always gets
     * the gem way plus the current way; when the current way is the gem way itself, the Google way
     * is passed in its place.
     */
    private fun updateGoldGemView() {
        if (binding.goodsDetailLayout.childCount > 0) {
            val view = binding.goodsDetailLayout.getChildAt(0)
            if (view is ThirdPayGoldGemView) {
                val data = viewModel.getPaymentWayLiveData().value?.data ?: return
                val gemPay = data.gemPay
                var googlePayWay = viewModel.getCurrentPayWay()
                if (googlePayWay == gemPay) {
                    googlePayWay = data.googlePayWay
                }
                view.bindData(data.goodsInfo, payParams, gemPay, googlePayWay)
            }
        }
    }
}
