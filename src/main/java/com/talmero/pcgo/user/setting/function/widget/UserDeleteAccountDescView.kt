/*
 * Shows the introductory step of account deletion, with a continue button that asks the shared
 * view model to move to the SelectType page. The view model is fetched in init before the click
 * listener is bound. The listener reads the view model at tap time, so taps do nothing once
 * onDetachedFromWindow has cleared it.
 */
package com.talmero.pcgo.user.setting.function.widget

import log.Logger
import click.ClickSupport
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.ViewModelUtils
import com.talmero.pcgo.user.databinding.UserViewDeleteAccountDescBinding
import com.talmero.pcgo.user.setting.function.UserDeleteAccountViewModel
import com.dalvenix.core.app.BaseApp

@StabilityInferred(parameters = 0)
class UserDeleteAccountDescView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = UserViewDeleteAccountDescBinding.inflate(LayoutInflater.from(context), this)
    private var viewModel: UserDeleteAccountViewModel? = null

    init {
        Logger.info("UserDeleteAccountDescView", "init", 31, "_UserDeleteAccountDescView.kt")
        // Fetched before bindContinueClick, although the lambda reads the field only when tapped.
        viewModel = ViewModelUtils.getViewViewModel(this, UserDeleteAccountViewModel::class.java)
        applyPadding()
        bindContinueClick()
    }

    private fun bindContinueClick() {
        ClickSupport.setClickListener800(binding.tvContinue) {
            Logger.info("UserDeleteAccountDescView", "click tvContinue", 45, "_UserDeleteAccountDescView.kt")
            // Only the target page is sent here. Showing that page is left to whoever observes the
            // view model.
            viewModel?.navigateTo(UserDeleteAccountViewModel.UiState.DeletePage.SelectType)
        }
    }

    private fun applyPadding() {
        orientation = VERTICAL
        // 16dp converted to pixels, rounded
        val padding = (BaseApp.gContext.resources.displayMetrics.density * 16f + 0.5f).toInt()
        // Example: at density 2.625, 16 × 2.625 = 42, and adding 0.5 gives 42.5, which truncates
        // to 42 px on every side.
        setPadding(padding, padding, padding, padding)
    }

    override fun onDetachedFromWindow() {
        // After detach, continue taps are ignored because the safe call finds null.
        viewModel = null
        super.onDetachedFromWindow()
    }

    companion object
}
