package com.talmero.pcgo.user.bindphone.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.LiveDataDisposer
import app.util2.LiveDataUtils
import click.ClickSupport
import com.dalvenix.core.data.exception.DataException
import com.talmero.pcgo.user.bindphone.UserBindPhoneViewModel
import com.talmero.pcgo.user.bindphone.list.UserPhoneCodeListDialog
import com.talmero.pcgo.user.databinding.UserBindPhoneViewBinding
import log.Logger

/**
 * Phone input page of the bind flow (status 0, or 4 for the new phone when changing): the dial
 * code (picked from the country list) and the number. "Next" asks the server for an SMS code for
 * that phone; once it is sent the page moves on to its SMS code step (0 to 1, 4 to 5), and a
 * failure is shown under the input.
 */
class UserBindPhoneView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    companion object {
        private const val TAG = "UserBindPhoneView"

        /** SMS code type sent for binding a phone (3 is the check of the phone already bound). */
        private const val SMS_TYPE_BIND = 2
    }

    private val binding = UserBindPhoneViewBinding.inflate(LayoutInflater.from(context), this)
    private val disposables = LiveDataDisposer()
    private var viewModel: UserBindPhoneViewModel? =
        ViewModelUtils.getViewViewModel(this, UserBindPhoneViewModel::class.java)

    /** The SMS code type that "next" asks for: a bind's, unless the host sets its own (the login screen's). */
    var smsType = SMS_TYPE_BIND

    init {
        orientation = VERTICAL
        binding.tvPhoneArea.text = viewModel?.getCountryNumber()
        binding.etPhone.setText(viewModel?.getPhoneNumber())
        ClickSupport.setClickListener800(binding.tvPhoneArea) {
            UserPhoneCodeListDialog.show { binding.tvPhoneArea.text = it }
        }
        ClickSupport.setClickListener800(binding.tvNext) {
            val status = viewModel?.getPageStatus()?.value ?: -1
            val phoneCode = binding.tvPhoneArea.text.toString()
            val phoneNumber = binding.etPhone.text.toString()
            Logger.info(TAG, "click next status=$status, phoneCode=$phoneCode", 0, "_UserBindPhoneView.kt")
            if (phoneCode.isEmpty() || phoneNumber.isEmpty()) {
                return@setClickListener800
            }
            viewModel?.requestSmsCode(phoneNumber, phoneCode, status, smsType)
        }
        val owner = ActivityUtil2.getFragmentActivity(this)
        val result = viewModel?.getPageResult()
        if (owner != null && result != null) {
            LiveDataUtils.observe(result, owner, disposables, Observer { onPageResult(it) })
        }
    }

    private fun onPageResult(pageResult: Pair<DataException?, Int>) {
        val status = pageResult.second
        // Only the results of this page's own steps move it on.
        if (status != 0 && status != 4) {
            return
        }
        if (pageResult.first != null) {
            binding.tvErrorTips.visibility = View.VISIBLE
            binding.tvErrorTips.text = pageResult.first?.message
            return
        }
        binding.tvErrorTips.visibility = View.GONE
        viewModel?.changePageStep(status + 1)
    }

    override fun onDetachedFromWindow() {
        viewModel = null
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
