/*
 * Runs one subscription attempt per dialog. show checks the order and passes it through the
 * arguments. onViewCreated registers the dialog with the Google subscription controller and calls
 * subscribe, which fetches the order data on the IO dispatcher and hands the resulting PayParams
 * to startPay. Each PayListener callback from the controller goes through finish, which notifies
 * the caller once and dismisses, and onDestroyView removes the registration. The caller's listener
 * lives only in the instance, set by show, and is not kept in the arguments.
 */
package com.talmero.pcgo.common.view.vipsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.pay3.PayParams
import app.pay3.PayService
import app.pay.stat.SubscribeStatReporter
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonPayDialogBinding
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import com.talmero.pcgo.pay.api.SubscribeParam
import image.loadSvgaAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.CodeListener
import log.Logger
import pay.PayListener

/**
 * Buys a VIP subscription through Google Play: asks the server for the subscription order, then
 * starts the Google subscription channel with it. The listener hears onCodeRemoved(0) once the
 * subscription is paid, onCodeChanged(code) when ordering or paying fails or is cancelled.
 */
class VipSubscribeDialog : DialogFragment(), PayListener {

    private lateinit var binding: CommonPayDialogBinding
    private var codeListener: CodeListener? = null
    private var payParams: PayParams? = null

    companion object {
        private const val TAG = "VipSubscribeDialog"
        private const val KEY_ORDER_PARAM = "key_vip_subscribe_order_param"

        /** Google Play subscriptions are pay channel 2 (as the store's other orders). */
        private const val PAY_CHANNEL_GOOGLE = 2

        fun show(param: GooglePayOrderParam?, listener: CodeListener?) {
            Logger.info(TAG, "show param=$param")
            val activity = ActivityUtil2.getForegroundActivity()
            // Only one subscription dialog is shown per activity; a second show returns without
            // calling the listener.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "show dialog is showing")
                return
            }
            if (param == null) {
                SubscribeStatReporter.reportFail("empty_order_params")
                listener?.onCodeChanged(-1)
                return
            }
            val dialog = VipSubscribeDialog()
            dialog.codeListener = listener
            val bundle = Bundle()
            bundle.putSerializable(KEY_ORDER_PARAM, param)
            // A null return from showFragmentRouted is treated as the dialog not being shown, and
            // the caller hears -1 at once.
            if (DialogFragmentUtils.showFragmentRouted(TAG, activity, dialog, bundle, false) == null) {
                SubscribeStatReporter.reportFail("fail_show_pay_dialog")
                listener?.onCodeChanged(-1)
            }
        }

        /** The subscription order the server is asked for: the param itself, or one made from its values. */
        fun toSubscribeParam(param: GooglePayOrderParam): SubscribeParam =
            param as? SubscribeParam ?: SubscribeParam(
                goodsPrice = param.goodsPrice,
                from = param.from,
                thirdPaymentKind = param.thirdPaymentKind,
                count = param.count,
                goodsId = param.goodsId,
                orderType = param.orderType,
                isGemDeduction = param.isGemDeduction,
                couponId = param.couponId,
                gameGoodPurposeType = param.gameGoodPurposeType,
                receiver = param.receiver,
                orderSource = param.orderSource,
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommonPayDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user cannot dismiss the dialog while the order is fetched and paid; it closes only
        // through finish.
        isCancelable = false
        binding.svgaLoading.loadSvgaAsset("common_dialog_loading_tip_anim.svga", true)
        binding.tvTip.text = ResourceUtil.getString(R.string.common_pay_loading_tip)
        // The dialog registers before the order request starts, so no pay callback for this
        // attempt is missed.
        ServiceManager.getService(PayService::class.java).getGoogleSubCtrl().addListener(this)
        val param = arguments?.getSerializable(KEY_ORDER_PARAM) as? GooglePayOrderParam
        if (param == null) {
            SubscribeStatReporter.reportFail("empty_order_params")
            finish(false, -1)
            return
        }
        subscribe(toSubscribeParam(param))
    }

    private fun subscribe(subscribeParam: SubscribeParam) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ServiceManager.getService(PayService::class.java)
                    .getVipSubscribeData(PAY_CHANNEL_GOOGLE, subscribeParam.orderType, subscribeParam)
            }
            val orderInfo = result.data?.orderInfo
            if (!result.isSuccess || orderInfo == null) {
                // A failure without an error object is reported as -1, the same code show uses.
                val code = result.error?.code ?: -1
                Logger.warn(TAG, "getVipSubscribeData fail code=$code")
                SubscribeStatReporter.reportFail("query_order_data_fail", errorCode = code)
                finish(false, code)
                return@launch
            }
            val params = PayParams(
                orderInfo.productId.trim(),
                orderInfo.orderId,
                orderInfo.amount.toInt(),
                orderInfo.name,
                subscribeParam,
                result.data?.basePlanId ?: "",
            )
            payParams = params
            SubscribeStatReporter.reportStep("start_subscribe", params)
            // From here on, only the controller's callbacks end the dialog.
            ServiceManager.getService(PayService::class.java).getGoogleSubCtrl().startPay(params)
        }
    }

    private fun finish(success: Boolean, code: Int) {
        val listener = codeListener
        // The listener is taken and cleared first, so finish reports at most once even if several
        // callbacks follow; later calls only dismiss again.
        codeListener = null
        if (success) listener?.onCodeRemoved(code) else listener?.onCodeChanged(code)
        // State loss is allowed because pay callbacks can arrive after the host activity has saved
        // its state.
        dismissAllowingStateLoss()
    }

    override fun onGooglePaySuccess(orderId: String) {
        Logger.info(TAG, "onGooglePaySuccess orderId=$orderId")
        finish(true, 0)
    }

    override fun onGooglePayCancel() {
        // Cancel is reported as code 1 and pending as code 2, both through onCodeChanged, the same
        // path as failures.
        finish(false, 1)
    }

    override fun onGooglePayPending() {
        finish(false, 2)
    }

    override fun onGooglePayError(code: Int, msg: String) {
        Logger.info(TAG, "onGooglePayError code=$code msg=$msg")
        finish(false, code)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here ties the controller's reference to the view's lifetime, matching the
        // registration in onViewCreated.
        ServiceManager.getService(PayService::class.java).getGoogleSubCtrl().removeListener(this)
        binding.svgaLoading.stopAnimation()
    }
}
