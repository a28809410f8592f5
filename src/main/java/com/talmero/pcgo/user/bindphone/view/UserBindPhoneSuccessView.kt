package com.talmero.pcgo.user.bindphone.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.ViewModelUtils
import click.ClickSupport
import com.talmero.pcgo.user.bindphone.UserBindPhoneViewModel
import com.talmero.pcgo.user.databinding.UserBindPhoneSuccessBinding

/**
 * Bound state of the bind flow (status 2, or 6 after a change): shows the phone the account is
 * bound to, as "dial code-number" from the session, and offers to change it, which opens the check
 * of the bound phone (status 3).
 */
class UserBindPhoneSuccessView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = UserBindPhoneSuccessBinding.inflate(LayoutInflater.from(context), this)
    private val viewModel: UserBindPhoneViewModel =
        ViewModelUtils.getViewViewModel(this, UserBindPhoneViewModel::class.java)

    init {
        orientation = VERTICAL
        val code = viewModel.getSessionCountryCode()
        val number = viewModel.getSessionPhoneNumber()
        binding.tvPhone.text = if (code.isEmpty()) number else "+$code $number"
        ClickSupport.setClickListener800(binding.tvChange) {
            viewModel.changePageStep(3)
        }
    }
}
