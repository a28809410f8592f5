/*
 * Dialog that fills the content area of NormalAlertDialogFragment with the daily sign-in rule
 * text, padded 15dp on the left and right.
 */
package com.talmero.pcgo.home.ui.dailySign

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeDailySignRuleDialogBinding
import display.DensityUtil
import app.util2.ResourceUtil

class HomeDailySignRuleDialog : NormalAlertDialogFragment() {

    override fun onCreateContent(containerLayout: FrameLayout?) {
        // attachToParent true adds the rule layout straight into containerLayout, so the binding
        // needs no reference after setup.
        HomeDailySignRuleDialogBinding.inflate(
            LayoutInflater.from(context),
            containerLayout,
            true
        ).apply {
            val padding = DensityUtil.dp2px(context, 15f)
            root.setPadding(padding, 0, padding, 0)
            ruleText.text = ResourceUtil.getString(R.string.home_daily_sign_rule)
        }
    }

    companion object {
    }
}
