/*
 * Lets the user change the phone number bound to their account. It shows the current country code
 * and number, lets the user pick another code, request an SMS code, confirm that code against the
 * old phone, or open a support email. Every action forwards to a UserBindPhoneViewModel fetched in
 * init. The countdown LiveData switches between showing the countdown text and the send button.
 * onDetachedFromWindow drops the view model and clears the subscriptions held in disposables.
 */
package com.talmero.pcgo.user.bindphone.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmero.pcgo.common.R
import com.talmero.pcgo.user.bindphone.UserBindPhoneViewModel
import com.talmero.pcgo.user.bindphone.list.UserPhoneCodeListDialog
import com.talmero.pcgo.user.databinding.UserBindPhoneChangeBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.config.AppComponent
import app.report.ReportHub
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.LiveDataDisposer as ObserverHolder
import app.util2.LiveDataUtils as LiveDataHelper
import click.ClickSupport
import log.Logger

class UserBindPhoneChangeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyle) {

    companion object

    /**
     * The layout is inflated into this view as its root. Because this initializer is declared
     * before the init block, binding is ready when init runs.
     */
    private val binding: UserBindPhoneChangeBinding =
        UserBindPhoneChangeBinding.inflate(LayoutInflater.from(context), this)

    private val disposables = ObserverHolder()
    private var viewModel: UserBindPhoneViewModel? = null

    private fun observeCountDown() {
        // If the view model or its LiveData is null, no observer is added and both views keep
        // their layout visibility.
        viewModel?.getCountdownSeconds()?.also { countDown ->
            LiveDataHelper.observe(
                countDown,
                ActivityUtil2.getFragmentActivity(this),
                disposables
            ) {
                // For example, an emission of 0 sets the text to "0" but hides it and shows the
                // send button again.
                binding.tvCountDown.text = "$it"
                // Show the countdown while it runs, otherwise the send button
                binding.tvCountDown.visibility =
                    if (it > 0) View.VISIBLE else View.GONE
                binding.tvSendMsg.visibility =
                    if (it > 0) View.GONE else View.VISIBLE
            }
        }
    }

    init {
        // The view model is fetched first, because bindViews, the click handlers and
        // observeCountDown all reach it through safe calls.
        viewModel =
            ViewModelUtils.getViewViewModel(this, UserBindPhoneViewModel::class.java)
        bindViews()
        setupClickListeners()
        observeCountDown()
    }


    private fun setupClickListeners() {
        //Click country dialog
        ClickSupport.setClickListener800(binding.tvPhoneArea) {
            Logger.info("UserBindPhoneChangeView", "click tvPhoneArea", 67, "_UserBindPhoneChangeView.kt")
            UserPhoneCodeListDialog.show {
                // The chosen code is written straight into the text view, and the send handler
                // later reads it back from there.
                binding.tvPhoneArea.text = it
            }
        }

        //Click get code
        ClickSupport.setClickListener800(binding.tvSendMsg) {
            Logger.info("UserBindPhoneChangeView", "click tvSendMsg", 74, "_UserBindPhoneChangeView.kt")
            val countryCode = binding.tvPhoneArea.text.toString()
            val phoneNum = binding.etPhone.text.toString()
            // Both fields only need to be non-empty; no other check is made before the request.
            if (countryCode.isEmpty() || phoneNum.isEmpty()) {
                Logger.warn(
                    "UserBindPhoneChangeView",
                    "click tvSendMsg return, cause countryCode:$countryCode or phoneNum:$phoneNum is empty",
                    78,
                    "_UserBindPhoneChangeView.kt"
                )
                return@setClickListener800
            }

            Logger.info(
                "UserBindPhoneChangeView",
                "click tvSendMsg, countryCode:$countryCode, phoneNum:$phoneNum",
                82,
                "_UserBindPhoneChangeView.kt"
            )
            viewModel?.requestSmsCode(phoneNum, countryCode, 3, 3)
        }

        // Click confirm
        ClickSupport.setClickListener800(binding.tvConfirm) {
            val smsCode = binding.editSmsCode.text.toString()
            if (smsCode.isEmpty()) {
                Logger.warn(
                    "UserBindPhoneChangeView",
                    "click tvConfirm retunr, cause smsCode.isEmpty",
                    89,
                    "_UserBindPhoneChangeView.kt"
                )
                return@setClickListener800
            }

            Logger.info("UserBindPhoneChangeView", "click tvConfirm", 92, "_UserBindPhoneChangeView.kt")
            // Only the SMS code is passed on; the phone fields are not read here.
            viewModel?.checkOldPhone(smsCode)
        }

        ClickSupport.setClickListener800(binding.tvEmail) {
            // The configured value is opened as a URL exactly as given, and the built-in mailto
            // fallback is used when it is null or empty.
            val email = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getConfig("email_address")
            Logger.info(
                "UserBindPhoneChangeView",
                "click tvEmail, emailAddress:$email",
                99,
                "_UserBindPhoneChangeView.kt"
            )
            openUrl(if (email.isNullOrEmpty()) "mailto:support@app.example" else email)
            // The event is reported whether or not an app opened, because openUrl catches its own
            // failures.
            ServiceManager.getService(ReportHub::class.java).reportEvent("dy_user_link_email")
        }

        binding.editSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This keeps the confirm button in step with the code field on every edit.
                binding.tvConfirm.isEnabled = binding.editSmsCode.text.isNotEmpty()
            }
        })
    }

    private fun bindViews() {
        val code = viewModel?.getCountryNumber()
        val phoneNumber = viewModel?.getPhoneNumber()
        Logger.info(
            "UserBindPhoneChangeView",
            "setView code:$code, phoneNumber:$phoneNumber",
            54,
            "_UserBindPhoneChangeView.kt"
        )

        binding.tvPhoneArea.text = code
        binding.etPhone.setText(phoneNumber)
        // The initial state is set here because the watcher only fires on later edits.
        binding.tvConfirm.isEnabled = binding.editSmsCode.text.isNotEmpty()

        val email = ResourceUtil.getDrawable(R.drawable.ic_email)
        // 35dp converted to pixels
        email.setBounds(
            0,
            0,
            (35 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
            (35 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        // setCompoundDrawables draws with the bounds exactly as set, so the setBounds call above
        // is required. For example, density 3.0 gives 35 × 3 + 0.5 = 105.5, which truncates to 105
        // px; the +0.5 rounds to the nearest pixel.
        binding.tvEmail.setCompoundDrawables(email, null, null, null)
    }

    override fun onDetachedFromWindow() {
        // Once viewModel is null, the click handlers' safe calls do nothing after the view is
        // detached.
        viewModel = null
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun openUrl(url: String?) {
        try {
            val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
            // startActivity throws, for example ActivityNotFoundException, when no app handles the
            // intent. The exception is logged instead of propagated.
            context.startActivity(viewIntent)
        } catch (t: java.lang.Exception) {
            Logger.error(
                "UserBindPhoneChangeView",
                "openViewAction error url: " + url + " ms:" + t.message + " ",
                123,
                "_UserBindPhoneChangeView.kt"
            )
        }
    }
}
