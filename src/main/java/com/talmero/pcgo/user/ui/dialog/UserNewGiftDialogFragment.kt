/*
 * Shows a new-user reward dialog that cannot be cancelled. It decodes a
 * WebExt.GetAreaNewUserRewardRes from the "key_data" byte-array argument, loads the reward icon,
 * shows the amount, and closes only through the confirm button. Layout and window setup follow the
 * same onCreateView and onStart pattern: a centered window 280dp wide with a 0.75 dim.
 */
package com.talmero.pcgo.user.ui.dialog

import display.DensityUtil
import app.image.ImageLoader
import click.setClickListener800
import com.talmero.pcgo.common.R
import com.talmero.pcgo.user.databinding.UserFragmentNewUserGiftDialogBinding
import com.google.protobuf.nano.MessageNano
import pelbevio.nano.WebExt
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

class UserNewGiftDialogFragment : DialogFragment() {
    private var binding: UserFragmentNewUserGiftDialogBinding? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserFragmentNewUserGiftDialogBinding.inflate(inflater)
        return binding!!.root
    }
    
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        if (window != null) {
            // window 中的属性可以设置宽高
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = DensityUtil.dp2px(context,280f)
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // 设置背景色的透明度，0，完全透明；1，完全不透明
            wlp.dimAmount = 0.75f
            window.attributes = wlp
        }
        // Back presses and outside touches no longer close the dialog, so tvConfirm is the only
        // way out.
        dialog!!.setCancelable(false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be a non-empty serialized message. A missing or empty array becomes
        // null, and the !! then throws NullPointerException, so callers must always pass the
        // bytes.
        val bundleData: WebExt.GetAreaNewUserRewardRes = arguments?.getByteArray("key_data")
            ?.let { bytes ->
                if (bytes.isNotEmpty()) MessageNano.mergeFrom(WebExt.GetAreaNewUserRewardRes(), bytes) else null
            }!!
        ImageLoader.loadImage(context, bundleData.rewardIcon, binding?.ivRewardIcon)
        // For example, a rewardNum of 50 is shown as "+50".
        binding?.tvRewardNum?.text = "+${bundleData.rewardNum}"
        binding?.tvConfirm?.setClickListener800 { dismissAllowingStateLoss() }
    }
}
