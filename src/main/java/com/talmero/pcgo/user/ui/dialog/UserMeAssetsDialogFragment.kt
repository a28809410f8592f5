/*
 * A centered dialog with a fixed dp width and a dimmed backdrop, whose account-problem entry
 * closes the dialog and opens a web page through the "/common/web" route. The page depends on the
 * app environment. The binding is created in onCreateView and read in onViewCreated. Window size,
 * gravity and dim are applied in onStart.
 */
package com.talmero.pcgo.user.ui.dialog

import display.DensityUtil
import app.config3.AppInfo
import click.setClickListener800
import com.talmero.pcgo.common.R
import com.talmero.pcgo.user.databinding.UserMeAssetsDialogFragmentLayoutBinding
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter

class UserMeAssetsDialogFragment : DialogFragment() {
    /**
     * Stays null until onCreateView inflates the layout, so later reads go through a safe call.
     */
    private var binding: UserMeAssetsDialogFragmentLayoutBinding? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the dialog has no title bar and uses the
        // shared CommonDialog style.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserMeAssetsDialogFragmentLayoutBinding.inflate(inflater)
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
            // 280dp is converted to pixels so the dialog keeps the same physical width on every
            // screen density, and its height follows the content.
            wlp.width = DensityUtil.dp2px(context,280f)
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // 设置背景色的透明度，0，完全透明；1，完全不透明
            wlp.dimAmount = 0.75f
            window.attributes = wlp
        }
    }
    
    /**
     * Recomputed on every read. Only the product environment gets the production page, and every
     * other environment gets the alpha page.
     */
    private val accountProblemUrl: String
        get() = if (AppInfo.getEnv() === AppInfo.Env.Product) {
            "https://www.gamehub.example/m/accountProblem/index.html"
        } else {
            "https://www.gamehub.example/m/alpha/accountProblem/index.html"
        }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            tvAccountProblem?.setClickListener800 {
                // Dismissing with state loss allowed avoids an IllegalStateException if the host
                // has already saved its state when the click arrives.
                dismissAllowingStateLoss() 
                ARouter.getInstance()
                    .build("/common/web")
                    .withString("url", accountProblemUrl).navigation()
            }
        }
    }
}
