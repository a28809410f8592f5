/*
 * Shows a small centered loading dialog for a Google Pay order and connects it to the pay
 * service's Google Pay controller. The companion's show puts the order into the dialog's arguments
 * and routes the dialog onto the foreground activity, reporting entry and show failure to pay
 * stats. Once the view exists, the dialog registers itself as the controller's listener and passes
 * the order to the view model. Params that the view model emits are handed to the controller's
 * startPay. Each of the four controller outcomes is forwarded to the caller's listener and closes
 * the dialog, and the listener is removed again in onDestroyView.
 */
package com.talmero.pcgo.common.pay

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.config3.AppLogger
import image.loadSvgaAsset
import app.pay.stat.PayStatReporter
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import log.Logger
import display.DensityUtil
import app.pay3.PayParams
import app.pay3.PayService
import pay.PaySuccessEvent
import ui.helper.ToastUtils
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonPayDialogBinding
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import com.dalvenix.core.service.ServiceManager
import pay.PayListener

class GooglePayDialog : DialogFragment(), PayListener {

    /**
     * NONE skips locking, so the first read must not race with another thread.
     */
    val viewModel: GooglePayViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getViewModel(this, GooglePayViewModel::class.java)
    }
    private lateinit var mBinding: CommonPayDialogBinding
    private var payListener: PayListener? = null
    /**
     * Carries the delayed call that makes the dialog cancelable, and is cleared in onDestroyView.
     */
    private val mHandler = Handler()

    companion object {
        private const val TAG = "GooglePayDialog"
        private const val google_pay_dialog_pay_order_param = "key_google_pay_dialog_pay_order_param"

        // A null order is still stored in the arguments, and loadOrderParam later reports it as
        // empty_order_params.
        fun show(payOrderParam: GooglePayOrderParam?, payListener: PayListener?) {
            Logger.info(TAG, "show", 46, "_GooglePayDialog.kt")
            val activity = ActivityUtil2.getForegroundActivity()
            // A dialog with the same tag that is already showing blocks a second one, so one order
            // cannot start two payments.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "show dialog is showing", 49, "_GooglePayDialog.kt")
                return
            }
            PayStatReporter.reportStep(
                "pay_enter", PayParams(orderParam = payOrderParam)
            )

            val dialog = GooglePayDialog()
            dialog.setPayListener(payListener)
            val bundle = Bundle()
            bundle.putSerializable(google_pay_dialog_pay_order_param, payOrderParam)

            val finalDialog = DialogFragmentUtils.showFragmentRouted(
                TAG, activity, dialog, bundle, false
            )

            // A null result means the dialog was not shown, so no payment starts, and only the
            // failure is reported.
            if (finalDialog == null) {
                PayStatReporter.reportFail(
                    "fail_show_pay_dialog",
                    payParams = PayParams(orderParam = payOrderParam)
                )
                Logger.warn(TAG, "finalDialog is null! fail show dialog", 61, "_GooglePayDialog.kt")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        window?.run {
            val dw = ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.common_dialog_bg))
            setBackgroundDrawable(dw)
        }
        //设置对话框的大小
        dialog?.window?.run {
            val lp = attributes
            if (lp != null) {
                lp.gravity = Gravity.CENTER
                // The size is given in dp, so at a density of 2.0 the window is 426 by 270 px.
                lp.width = DensityUtil.dp2px(this@GooglePayDialog.context, 213f)
                lp.height = DensityUtil.dp2px(this@GooglePayDialog.context, 135f)
            }
        }

        // The dialog starts non-cancelable, and startCloseCountdown lifts this after 3 seconds.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CommonPayDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(TAG, "onDestroyView", 148, "_GooglePayDialog.kt")
        // Removing pending callbacks stops enableCancelable from running after the view is gone.
        // Removing the listener stops controller results from reaching a destroyed dialog.
        mHandler.removeCallbacksAndMessages(null)
        mBinding.svgaLoading.stopAnimation()
        ServiceManager.getService(PayService::class.java).getGooglePayCtrl().removeListener(this)
        this.payListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
        // A dialog restored after a configuration change keeps its ViewModel and the order placed
        // before, so only a new dialog orders.
        if (savedInstanceState == null) {
            loadOrderParam()
        }
        startCloseCountdown()
    }

    override fun onGooglePaySuccess(orderId: String) {
        Logger.info(TAG, "onGooglePaySuccess", 163, "_GooglePayDialog.kt")
        ToastUtils.showText(ResourceUtil.getString(R.string.common_pay_success))
        AppLogger.postCallback(PaySuccessEvent(viewModel.goodsId))
        // The order id comes from the view model's params rather than from the controller's
        // argument, and is an empty string when no params are held.
        payListener?.onGooglePaySuccess(viewModel.orderParams.value?.orderId ?: "")
        dismissAllowingStateLoss()
    }

    override fun onGooglePayError(code: Int, msg: String) {
        Logger.info(TAG, "onGooglePayError code=$code", 156, "_GooglePayDialog.kt")
        ToastUtils.showText(msg)
        payListener?.onGooglePayError(code, msg)
        dismissAllowingStateLoss()
    }

    override fun onGooglePayCancel() {
        Logger.info(TAG, "onGooglePayCancel", 171, "_GooglePayDialog.kt")
        payListener?.onGooglePayCancel()
        dismissAllowingStateLoss()
    }

    override fun onGooglePayPending() {
        Logger.info(TAG, "onGooglePayPending", 177, "_GooglePayDialog.kt")
        payListener?.onGooglePayPending()
        dismissAllowingStateLoss()
    }

    /**
     * A single object that holds no dialog state, so it can be shared by every dialog and each
     * emitted value only calls startPay.
     */
    private object PayParamsObserver : Observer<PayParams> {
        override fun onChanged(it: PayParams) {
            Logger.info(TAG, "googlePayParams it $it", 134, "_GooglePayDialog.kt")
            ServiceManager.getService(PayService::class.java).getGooglePayCtrl().startPay(it)
        }
    }

    private fun bindObservers() {
        ServiceManager.getService(PayService::class.java).getGooglePayCtrl().addListener(this)

        // Each value emitted by orderParams starts one payment on the controller. Params already
        // held, by a restored dialog's ViewModel, started theirs before and are not replayed.
        if (viewModel.orderParams.value == null) {
            viewModel.orderParams.observe(this, PayParamsObserver)
        }

        // The pair holds a success flag and a code, and only a false flag is handled here. Success
        // arrives later through the controller callbacks.
        viewModel.payResult.observe(this) {
            Logger.info(TAG, "isCreateOrderSucc $it", 139, "_GooglePayDialog.kt")
            if (!it.first) {
                // A code of 3 gives the create-order-fail text followed by "(3)", and then takes
                // the normal error path, which forwards the error and dismisses.
                onGooglePayError(it.second, ResourceUtil.getString(R.string.common_pay_create_order_fail) + "(${it.second})")
            }
        }
    }

    /**
     * 播放加载动画
     */
    fun startLoadingAnim() {
        mBinding.svgaLoading.loadSvgaAsset("common_dialog_loading_tip_anim.svga", true)
    }

    fun setPayListener(payListener: PayListener?) {
        this.payListener = payListener
    }

    /**
     * 显示加载提示，3秒后允许取消弹窗
     */
    private fun startCloseCountdown() {
        //播放加载动画
        startLoadingAnim()
        mBinding.tvTip.text = ResourceUtil.getString(R.string.common_pay_loading_tip)
        mBinding.tvTip.visibility = View.VISIBLE
        // The delay is 3000 ms, the 3 seconds of the comment above.
        mHandler.postDelayed({ enableCancelable() }, 3000)
    }


    private fun enableCancelable() {
        Logger.info(TAG, "setView setCancelable(true)", 121, "_GooglePayDialog.kt")
        dialog?.setCancelable(true)
    }

    fun loadOrderParam() {
        arguments?.run {
            val orderParam = getSerializable(google_pay_dialog_pay_order_param)
            // A missing or wrongly typed argument reports empty_order_params and orders nothing.
            if (orderParam == null || orderParam !is GooglePayOrderParam) {
                Logger.info(TAG, "orderParam is null dismiss dialog", 95, "_GooglePayDialog.kt")
                PayStatReporter.reportFail("empty_order_params")
                return
            }
            viewModel.pay(orderParam)
        } ?: let {
            // Reached only when the dialog has no arguments bundle at all.
            PayStatReporter.reportFail("empty_order_params")
        }
    }
}
