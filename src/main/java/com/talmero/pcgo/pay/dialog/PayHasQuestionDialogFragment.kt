/*
 * Shows a centred dialog of fixed size with a worker's avatar and name, plus a button that follows
 * the worker's deep link. The worker data arrives as protobuf nano bytes in the fragment
 * arguments. onCreate decodes it into workerInfo, and onViewCreated reads that field to fill the
 * binding inflated in onCreateView. When the bytes are missing, empty or fail to decode,
 * workerInfo stays null and the dialog dismisses itself.
 */
package com.talmero.pcgo.pay.dialog

import log.Logger
import app.navigation.RouterHelper
import display.DensityUtil
import app.image.ImageLoader
import click.ClickSupport
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.talmero.pcgo.common.R
import com.talmero.pcgo.pay.databinding.PayRechargeHasQuestionDialogFragmentBinding
import com.google.protobuf.nano.MessageNano
import pelbevio.nano.WebExt

class PayHasQuestionDialogFragment : DialogFragment() {

    private lateinit var mBinding: PayRechargeHasQuestionDialogFragmentBinding

    /**
     * Stays null until onCreate decodes the arguments, and stays null for a missing, empty or
     * undecodable payload. onViewCreated takes null as the signal to close.
     */
    private var workerInfo: WebExt.WorkerInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.i)
        val data = arguments ?: return
        val dataByte = data.getByteArray("PayHasQuestionDialogFragment_key_data")
        // A null or zero-length array counts as no data. The early return leaves workerInfo null,
        // so onViewCreated closes the dialog.
        if (dataByte == null || dataByte.isEmpty()) {
            return
        }
        try {
            // Decodes into a fresh WorkerInfo. A malformed payload throws and is handled by the
            // catch below.
            workerInfo = MessageNano.mergeFrom(WebExt.WorkerInfo(), dataByte)
            workerInfo ?: run {
                Logger.w("PayHasQuestionDialogFragment", "AreaInfo is null, dismiss dialog", 77, "_PayHasQuestionDialogFragment.kt")
                dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            Logger.e(
                "PayHasQuestionDialogFragment",
                "MessageNano GetServerAreaListRes error %s",
                arrayOf<Any?>(e.message),
                81,
                "_PayHasQuestionDialogFragment.kt"
            )
            // A decode failure dismisses here. workerInfo is also still null, so onViewCreated
            // dismisses again and returns.
            dismissAllowingStateLoss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = PayRechargeHasQuestionDialogFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            // Sets the window to 270 by 300 dp, centred, with 0.75 dim behind it. This is done in
            // onStart, where the dialog's window is available.
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = DensityUtil.dp2px(context, 270f)
            params.height = DensityUtil.dp2px(context, 300f)
            params.dimAmount = 0.75f
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This check is needed because a missing or empty payload returns from onCreate without
        // dismissing. Returning here skips binding views when there is no data.
        if (workerInfo == null) {
            dismissAllowingStateLoss()
            return
        }

        // Loads the avatar into mBinding.b, cropped to a circle.
        ImageLoader.loadWithTransformations(
            context,
            workerInfo!!.userIcon,
            mBinding.b,
            transformations = arrayOf(CircleCrop())
        )
        mBinding.g.text = workerInfo!!.userName
        // The handler reads workerInfo at tap time, routes to its deepLink with no extra
        // arguments, then closes the dialog.
        ClickSupport.setClickListener800(mBinding.e) {
            RouterHelper.jumpRouter(workerInfo!!.deepLink, null, null)
            dismissAllowingStateLoss()
        }
    }

    companion object

}
