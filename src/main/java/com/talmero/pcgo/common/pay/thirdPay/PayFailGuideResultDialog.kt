/*
 * Shows a centered follow-up dialog that reveals one of two buttons, chosen by goGoogle. One is a
 * Google button that opens a support URL from dynamic config, and the other is a plain button that
 * only dismisses. show() sets goGoogle on a fresh instance and the value is not saved, so a
 * recreated instance falls back to false and shows the plain button. However the dialog closes,
 * onDismiss asks the activity's PayFailGuideViewModel to try its VIP dialog.
 */
package com.talmero.pcgo.common.pay.thirdPay

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.config.AppComponent
import app.navigation.RouterHelper
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import com.talmero.pcgo.common.R
import com.dalvenix.core.service.ServiceManager

class PayFailGuideResultDialog : DialogFragment() {
    companion object {
        fun show(goGoogle: Boolean) {
            val dialog = PayFailGuideResultDialog()
            dialog.goGoogle = goGoogle
            DialogFragmentUtils.showFragmentChecked("PayFailGuideResultDialog", ActivityUtil2.getForegroundActivity(), dialog, Bundle(), false)
        }
    }

    private var goGoogle = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.w, container, false)
        if (goGoogle) {
            val googleBtn = view.findViewById<View>(R.id.Z)
            googleBtn.visibility = View.VISIBLE
            googleBtn.setOnClickListener {
                dismissAllowingStateLoss()
                openSupportUrl()
            }
        } else {
            val accessBtn = view.findViewById<View>(R.id.Y)
            accessBtn.visibility = View.VISIBLE
            accessBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let {
            ViewModelUtils.getOwnActivityViewModel(it, PayFailGuideViewModel::class.java)?.tryShowVipDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            // The width is two thirds of the screen height, with the integer division done first.
            // A height of 1080 gives 360 * 2 = 720, and 1000 gives 333 * 2 = 666.
            wlp.width = ScreenUtils.getScreenHeight() / 3 * 2
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp.dimAmount = 0.8f
            window.attributes = wlp

            window.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.O)))
        }
    }

    fun openSupportUrl() {
        // The URL is read from the google_pay_support_url config key at click time, not when the
        // dialog is built.
        val uri = Uri.parse(ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getString("google_pay_support_url"))
        RouterHelper.routeUri(uri, context, null)
    }
}
