/*
 * Shows an email field, a code field and buttons to request and to submit a mail code, and passes
 * both actions to a host-supplied MailCodeOptListener. The field watchers enable or disable the
 * buttons as text changes. Two LiveData values from a UserLoginLayoutOfEmailViewModel lookup drive
 * the view: countdown swaps the send button for a seconds counter, and codeType sets the submit
 * label and, for types 2 and 4, fills the email field with the session's masked address and locks
 * it. The observations are registered through a LiveDataDisposer and released when the view leaves
 * the window.
 */
package com.talmero.pcgo.user.bindemail.widget

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickSupport
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserLoginLayoutOfEmailBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import kotlin.jvm.JvmOverloads
import log.Logger
import app.util.mask.PrivacyMasker
import app.ui.ViewModelUtils
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.LiveDataDisposer as LifecycleHelper
import app.util2.LiveDataUtils as ObserveUtils
import app.util2.ResourceUtil

class UserGetMailCodeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated children directly to this ConstraintLayout.
     */
    private val binding: UserLoginLayoutOfEmailBinding = UserLoginLayoutOfEmailBinding.inflate(LayoutInflater.from(context), this)
    private val viewModelLazy = lazy { ViewModelUtils.getViewViewModel(this, UserLoginLayoutOfEmailViewModel::class.java) }
    private val mViewModel: UserLoginLayoutOfEmailViewModel by viewModelLazy
    /**
     * Declared above init because property initializers and init blocks run in source order;
     * observeViewModel in init needs this object to exist already.
     */
    private val lifecycleHelper = LifecycleHelper()

    interface MailCodeOptListener {
        fun onGetMailCode(mail: String)
        fun onVerifyMailCode(mail: String, code: Int)
    }

    /**
     * Stays null until the host calls setMailCodeOptListener; taps before that are logged but go
     * nowhere because of the ?. calls.
     */
    private var mailCodeOptListener: MailCodeOptListener? = null

    companion object {
        private const val TAG = "UserGetMailCodeLayout"
    }

    /**
     * Runs after binding, the lazy view model and lifecycleHelper are initialized, so every step
     * here can use them.
     */
    init {
        Logger.info(TAG, "init", 47, "_UserGetMailCodeLayout.kt")
        applyPadding()
        bindListeners()
        observeViewModel()
    }

    private fun applyPadding() {
        val dp = 16
        val density = BaseApp.gContext.resources.displayMetrics.density
        // Converts 16dp to pixels, rounded to the nearest pixel: at density 2.625, 16 * 2.625 =
        // 42.0, plus 0.5 gives 42.5, which truncates to 42.
        val paddingPx = (dp * density + 0.5f).toInt()
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        // Sets the starting button state before any text exists, so both buttons begin disabled.
        updateButtonStates()
    }

    private fun bindListeners() {
        // Both watchers recompute the button states after every edit, including the programmatic
        // setText done for locked types.
        binding.edtEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonStates()
            }
        })
        binding.edtEmailCodeNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonStates()
            }
        })
        ClickSupport.setClickListener800(binding.tvEmailSendMsg) {
            var mail: String
            // A disabled field holds the masked address, so the real one is read from the user
            // session instead.
            if (!binding.edtEmailAddress.isEnabled()) {
                mail = ServiceManager.getService(UserService2::class.java).userSession.userInfo.mail
            } else {
                mail = binding.edtEmailAddress.getText().toString().trim()
            }
            // Checks the field's own text, not the resolved mail; for locked types the masked text
            // is present, so this passes.
            if (binding.edtEmailAddress.getText()?.isEmpty() == false) {
                Logger.info(TAG, "click tvSendMsg, mail:$mail", 90, "_UserGetMailCodeLayout.kt")
                mailCodeOptListener?.onGetMailCode(mail)
            } else {
                Logger.warn(TAG, "click tvSendMsg return, cause edtEmailAddress.text is empty", 87, "_UserGetMailCodeLayout.kt")
            }
        }
        ClickSupport.setClickListener800(binding.tvEmailLogin) {
            var mail: String
            if (!binding.edtEmailAddress.isEnabled()) {
                mail = ServiceManager.getService(UserService2::class.java).userSession.userInfo.mail
            } else {
                mail = binding.edtEmailAddress.getText().toString().trim()
            }
            if (binding.edtEmailAddress.getText()?.isEmpty() == false) {
                val code: String = binding.edtEmailCodeNum.getText().toString().trim()
                if (code.isEmpty()) {
                    Logger.warn(TAG, "click tvEmailLogin return, cause code.isEmpty", 107, "_UserGetMailCodeLayout.kt")
                    return@setClickListener800
                }
                // toIntOrNull drops leading zeros and rejects anything out of range: "0123"
                // becomes 123, while "12a" or "99999999999" become null and stop the submit here.
                val codeInt: Int? = code.toIntOrNull()
                if (codeInt == null) {
                    Logger.warn(TAG, "click tvEmailLogin return, cause code is not a valid representation of a number", 113, "_UserGetMailCodeLayout.kt")
                    return@setClickListener800
                }
                Logger.info(TAG, "click tvEmailLogin", 117, "_UserGetMailCodeLayout.kt")
                mailCodeOptListener?.onVerifyMailCode(mail, codeInt)
            } else {
                Logger.warn(TAG, "click tvSendMsg return, cause edtEmailAddress.text is empty", 101, "_UserGetMailCodeLayout.kt")
            }
        }
        ClickSupport.setClickListener800(binding.tvEmailVerifyTips) {
            Logger.info(TAG, "click tvEmailVerifyTips", 122, "_UserGetMailCodeLayout.kt")

            // Html.fromHtml renders any markup in the content string. Because the dialog is not
            // cancelable, only the confirm button dismisses it.
            NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString(R.string.user_email_verify_tips_title))
                .setMessage(Html.fromHtml(ResourceUtil.getString(R.string.user_email_verify_tips_content)))
                .setCancelable(false)
                .setConfirmText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_confirm))
                .show(ActivityUtil2.getFragmentActivity(this@UserGetMailCodeLayout), NormalAlertDialogFragment::class.java)
        }
    }

    private fun observeViewModel() {
        // For example, 5 shows "5" in the counter and hides the send button; once 0 arrives, the
        // counter hides and sending is possible again.
        ObserveUtils.observe(mViewModel.countdown, ActivityUtil2.getFragmentActivity(this), lifecycleHelper) { seconds ->
            binding.tvCountDown.setText(seconds.toString())
            binding.tvCountDown.visibility = if (seconds > 0) View.VISIBLE else View.GONE
            binding.tvEmailSendMsg.visibility = if (seconds > 0) View.GONE else View.VISIBLE
        }
        ObserveUtils.observe(mViewModel.codeType, ActivityUtil2.getFragmentActivity(this), lifecycleHelper) { codeType ->
            val mail = ServiceManager.getService(UserService2::class.java).userSession.userInfo.mail

            Logger.info(TAG, "mailCodeType.observe mailCodeType:$codeType, mail:$mail", 154, "_UserGetMailCodeLayout.kt")
            when (codeType) {
                1,
                3 -> {
                    binding.tvEmailLogin.text = ResourceUtil.getString(R.string.user_bind_email_title)
                }
                // Types 4 and 2 verify the account's current mail, which is shown masked and locked
                4 -> {
                    // appealTips is nullable in the binding, so it exists only in some layout
                    // variants; only type 4 shows it.
                    binding.appealTips?.visibility = View.VISIBLE
                    binding.tvEmailLogin.text = ResourceUtil.getString(R.string.user_verify_email_title)
                    binding.edtEmailAddress.setText(PrivacyMasker.maskEmailsInText(mail))
                    binding.edtEmailAddress.isEnabled = false
                    binding.edtEmailAddress.isFocusable = false
                    binding.edtEmailAddress.isCursorVisible = false
                    // Removing the key listener blocks keyboard input even if the field somehow
                    // regains focus.
                    binding.edtEmailAddress.keyListener = null
                }
                2 -> {
                    binding.tvEmailLogin.text = ResourceUtil.getString(R.string.user_verify_email_title)
                    binding.edtEmailAddress.setText(PrivacyMasker.maskEmailsInText(mail))
                    binding.edtEmailAddress.isEnabled = false
                    binding.edtEmailAddress.isFocusable = false
                    binding.edtEmailAddress.isCursorVisible = false
                    binding.edtEmailAddress.keyListener = null
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Releases the LiveData observations registered in observeViewModel, so callbacks stop
        // touching the binding after detach.
        lifecycleHelper.release()
        super.onDetachedFromWindow()
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setMailCodeOptListener(listener: MailCodeOptListener) {
        mailCodeOptListener = listener
    }

    private fun updateButtonStates() {
        // Counts raw length, so whitespace alone enables sending even though the click handler
        // trims it.
        val emailReady = binding.edtEmailAddress.getText().length > 0
        binding.tvEmailSendMsg.isEnabled = emailReady
        binding.tvEmailSendMsg.setTextColor(binding.tvEmailSendMsg.getResources().getColor(if (emailReady) com.talmero.pcgo.modules_api.R.color.text_enabled else com.talmero.pcgo.modules_api.R.color.text_disabled))
        val codeReady = !binding.edtEmailCodeNum.getText().isEmpty()
        // Submitting needs both an address and a non-empty code; only the empty case is checked
        // here, and numeric parsing waits until the tap.
        binding.tvEmailLogin.isEnabled = emailReady && codeReady
    }
}
