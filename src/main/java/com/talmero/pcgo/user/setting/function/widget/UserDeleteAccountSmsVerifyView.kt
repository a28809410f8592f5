/*
 * Shows an SMS verification form used before account deletion: the user picks an area code, types
 * a phone number, requests a code, enters it and submits. On creation the view gets its view
 * model, sets padding, wires listeners and observers, then asks the view model to load data.
 * View-model LiveData fills in the area code and drives a resend countdown that swaps with the
 * send button. Submitting is allowed only when the typed area code and number match the signed-in
 * user's phone number. On detach the view model reference is dropped and every observer is
 * disposed.
 */
package com.talmero.pcgo.user.setting.function.widget

import log.Logger
import app.ui.ViewModelUtils
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.LiveDataDisposer
import app.util2.observeWithDisposer
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import click.setClickListener800
import com.talmero.pcgo.modules_api.R
import com.talmero.pcgo.user.bindphone.list.UserPhoneCodeListDialog
import com.talmero.pcgo.user.databinding.UserViewDeleteAccountSmsBinding
import com.talmero.pcgo.user.setting.function.UserDeleteAccountViewModel
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import phonebind.PhoneBindToastUtil

@StabilityInferred(parameters = 0)
class UserDeleteAccountSmsVerifyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Inflates the layout with this view as the parent, so the bound views live directly inside
     * this ConstraintLayout.
     */
    private val binding = UserViewDeleteAccountSmsBinding.inflate(LayoutInflater.from(context), this@UserDeleteAccountSmsVerifyView)
    /**
     * Collects every LiveData registration made in observeViewModels so that onDetachedFromWindow
     * can remove them all at once.
     */
    val disposables = LiveDataDisposer()

    /**
     * Cleared on detach; every use goes through ?., so clicks arriving after detach do nothing.
     */
    private var viewModel: UserDeleteAccountViewModel? = null


    init {
        Logger.info("UserDeleteAccountSmsVerifyView", "init", 44, "_UserDeleteAccountSmsVerifyView.kt")
        viewModel = ViewModelUtils.getViewViewModel(this, UserDeleteAccountViewModel::class.java)
        applyPadding()
        bindListeners()
        // Observers are registered before loadData runs, so the first values it produces reach
        // this view.
        observeViewModels()
        viewModel?.loadData()
    }

    private fun observeViewModels() {
        // Uses the hosting FragmentActivity as lifecycle owner. The emitted list itself is
        // ignored; the label is set from getSelectPhoneCode instead.
        viewModel?.getCountryList()?.observeWithDisposer(ActivityUtil2.getFragmentActivity(this@UserDeleteAccountSmsVerifyView), disposer = disposables) {
            val selectCode = viewModel?.getSelectPhoneCode()
            Logger.info("UserDeleteAccountSmsVerifyView", "countryList.observe phoneCode=$selectCode", 129, "_UserDeleteAccountSmsVerifyView.kt")
            binding.actionText.text = selectCode
        }

        // A positive leftTime shows the countdown and hides the send button; zero or less hides
        // the countdown and brings the button back. For example, 30 shows "30", and 0 shows the
        // send button.
        viewModel?.getCountDown()?.observeWithDisposer(ActivityUtil2.getFragmentActivity(this@UserDeleteAccountSmsVerifyView), disposer = disposables) { leftTime ->
            binding.subtitleText.text = leftTime.toString()
            binding.subtitleText.visibility = if (leftTime > 0) View.VISIBLE else View.GONE
            binding.tvSendMsg.visibility = if (leftTime > 0) View.GONE else View.VISIBLE
        }

    }

    private fun applyPadding() {
        // Converts 16dp to pixels, rounding to the nearest pixel: density 2.75 gives 44 + 0.5 =
        // 44.5, which truncates to 44.
        val dp16 = 16f
        setPadding(
            (dp16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
            (dp16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
            (dp16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
            (dp16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        )
    }

    private fun refreshSubmitEnabled() {
        // Enables submit only when both fields are non-empty. The text is not trimmed, so a lone
        // space counts as input.
        val enable = binding.edtPhoneNum.text.isNotEmpty() && binding.editCodeNum.text.isNotEmpty()
        binding.hintText.isEnabled = enable
    }

    private fun bindListeners() {
        binding.edtPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitEnabled()

                // The send button depends only on the phone field. Its colour is switched along
                // with its enabled state.
                val enable: Boolean = binding.edtPhoneNum.text.isNotEmpty()
                binding.tvSendMsg.isEnabled = enable
                binding.tvSendMsg.setTextColor(binding.tvSendMsg.resources.getColor(if (enable) R.color.enable_text_color else R.color.disable_text_color))
            }
        })

        binding.editCodeNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitEnabled()
            }
        })


        binding.actionText.setClickListener800 {
            // The chosen code only replaces the label text. The view model is not told, and both
            // click handlers read the code back from this label.
            UserPhoneCodeListDialog.show { code ->
                Logger.info("UserDeleteAccountSmsVerifyView", "click tvPhoneArea, code:$code", 81, "_UserDeleteAccountSmsVerifyView.kt")
                binding.actionText.text = code
            }
        }

        binding.tvSendMsg.setClickListener800 {
            // Checked again at click time, so an empty number never reaches sendSmsCode.
            if (binding.edtPhoneNum.text.isNullOrEmpty()) {
                Logger.warn("UserDeleteAccountSmsVerifyView", "click tvSendMsg return, cause edtPhoneNum.text is empty", 88, "_UserDeleteAccountSmsVerifyView.kt")
                return@setClickListener800
            }
            // Sent untrimmed, unlike the submit path, which trims both values.
            val phoneArea = binding.actionText.text.toString()
            val phoneNumber = binding.edtPhoneNum.text.toString()
            Logger.info("UserDeleteAccountSmsVerifyView", "click tvSendMsg, phoneAreaCode:$phoneArea, phoneNum:$phoneNumber", 94, "_UserDeleteAccountSmsVerifyView.kt")

            viewModel?.sendSmsCode(phoneNumber, phoneArea)
        }

        binding.hintText.setClickListener800 {
            val smsCode = binding.editCodeNum.text.toString().trim()
            if (smsCode.isEmpty()) {
                Logger.warn("UserDeleteAccountSmsVerifyView", "click tvPhoneLogin return, cause smsCode.isEmpty", 101, "_UserDeleteAccountSmsVerifyView.kt")
                return@setClickListener800
            }

            val phoneArea = binding.actionText.text.toString().trim()
            val phoneNumber = binding.edtPhoneNum.text.toString().trim()
            // Builds the exact form the session phone is compared with. For example, area "+1" and
            // number "5550100" give "+1-5550100". Any difference, including spacing inside the
            // number, shows a toast and stops the submit.
            val inputPhoneNumber = "$phoneArea-$phoneNumber"

            val currentPhoneNumber = ServiceManager.getService(UserService2::class.java).userSession.userInfo.phone
            if (inputPhoneNumber != currentPhoneNumber) {
                Logger.warn("UserDeleteAccountSmsVerifyView", "click tvPhoneLogin return, cause edtPhoneNum:$phoneNumber != userPhoneNumber:$currentPhoneNumber", 110, "_UserDeleteAccountSmsVerifyView.kt")
                PhoneBindToastUtil.show(ActivityUtil2.getFragmentActivity(this@UserDeleteAccountSmsVerifyView))
                return@setClickListener800
            }

            Logger.info("UserDeleteAccountSmsVerifyView", "click tvPhoneLogin, smsCode:***", 115, "_UserDeleteAccountSmsVerifyView.kt")
            // Only the code is forwarded. The phone number checked above is not passed to the view
            // model.
            viewModel?.submitVerify(3, smsCode)
        }
    }


    override fun onDetachedFromWindow() {
        // Drops the view model and disposes the observers before the superclass detach runs.
        viewModel = null
        disposables.disposeAll()
        super.onDetachedFromWindow()
    }

    companion object
}
