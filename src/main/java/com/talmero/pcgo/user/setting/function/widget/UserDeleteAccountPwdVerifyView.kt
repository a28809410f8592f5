/*
 * Collects an account and a password so the user can re-verify before deletion. Two text watchers
 * keep the login button enabled only while both trimmed fields are non-empty, and a checkbox
 * switches the password between masked and visible. On tap, the typed account is compared with the
 * current session's user id. On a match, the trimmed password goes to the view model's login;
 * otherwise a mismatch handler gets the hosting fragment activity. The view model is fetched in
 * init and released on detach.
 */
package com.talmero.pcgo.user.setting.function.widget

import log.Logger
import click.ClickSupport
import account.AccountMismatchHandler
import app.util2.ActivityUtil2
import app.ui.ViewModelUtils
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmero.pcgo.user.databinding.UserViewDeleteAccountPwdBinding
import com.talmero.pcgo.user.setting.function.UserDeleteAccountViewModel
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService

@StabilityInferred(parameters = 0)
class UserDeleteAccountPwdVerifyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding =
        UserViewDeleteAccountPwdBinding.inflate(LayoutInflater.from(context), this)
    private var viewModel: UserDeleteAccountViewModel? = null

    init {
        Logger.info("UserDeleteAccountPwdVerifyView", "init", 39, "_UserDeleteAccountPwdVerifyView.kt")
        viewModel = ViewModelUtils.getViewViewModel(this, UserDeleteAccountViewModel::class.java)
        applyPadding()
        // Listeners are bound after the view model is fetched, but every lambda reads the field
        // only when it fires.
        bindListeners()
    }

    private fun bindListeners() {
        // Both watchers only recompute the button state after each edit. The button's initial
        // enabled state is whatever the layout sets until the first change.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonEnabled()
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonEnabled()
            }
        })

        binding.cbShowPassword.setOnCheckedChangeListener { _, isChecked ->
            binding.etPassword.inputType = if (isChecked) {
                // When checked, the visible-password variation shows the characters; when
                // unchecked, the password variation masks them.
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // This is applied after the inputType change, which can alter the font, so both modes
            // show the default typeface.
            binding.etPassword.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            // Moves the cursor to the end of the text after the inputType switch. Null text gives
            // position 0.
            binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
        }

        ClickSupport.setClickListener800(binding.btnAccountLogin) {
            val account = binding.etAccount.text.toString().trim()
            val currentId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
            // The comparison is on strings, so the typed value must equal the id's decimal text.
            // Example: id 12345 matches a typed " 12345 " after trimming, but not "012345".
            if (account == currentId.toString()) {
                Logger.info("UserDeleteAccountPwdVerifyView", "click btnAccountLogin", 85, "_UserDeleteAccountPwdVerifyView.kt")
                val pwd = binding.etPassword.text.toString().trim()
                // Only the password is passed to login. The account is not sent, because it has
                // already been checked against the session id.
                viewModel?.login(4, pwd)
            } else {
                Logger.warn(
                    "UserDeleteAccountPwdVerifyView",
                    "click btnAccountLogin return, cause account:$account != id2:${currentId}",
                    81,
                    "_UserDeleteAccountPwdVerifyView.kt"
                )
                // On a mismatch, the password is never read and login is not called.
                AccountMismatchHandler.handle(ActivityUtil2.getFragmentActivity(this))
            }
        }
    }

    private fun applyPadding() {
        // 16dp converted to pixels, rounded
        val padding = (BaseApp.gContext.resources.displayMetrics.density * 16f + 0.5f).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Example: account "abc" with password "   " trims the password to empty, so the button is
     * disabled.
     */
    private fun updateLoginButtonEnabled() {
        val account = binding.etAccount.text.toString().trim()
        val pwd = binding.etPassword.text.toString().trim()
        binding.btnAccountLogin.isEnabled = account.isNotEmpty() && pwd.isNotEmpty()
    }

    override fun onDetachedFromWindow() {
        // After detach, a matching login tap does nothing because the safe call finds null.
        viewModel = null
        super.onDetachedFromWindow()
    }

    companion object
}
