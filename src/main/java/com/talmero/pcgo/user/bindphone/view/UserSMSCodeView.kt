/*
 * Lets the user enter an SMS code and submit it for the phone binding flow, then reacts to the
 * result that UserBindPhoneViewModel publishes. Construction inflates the layout, gets the view
 * model, wires the input and the Next button, and subscribes SmsCodeStatusObserver to the page
 * result. The observer either shows the error or moves the view model to the next page step.
 * Detaching clears the error, drops the view model and disposes the subscription.
 */
package com.talmero.pcgo.user.bindphone.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import log.Logger
import app.report.ReportHub
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.LiveDataDisposer as DisposableHolder
import app.util2.LiveDataUtils
import click.ClickSupport
import com.talmero.pcgo.user.bindphone.UserBindPhoneViewModel
import com.talmero.pcgo.user.databinding.UserSmsCodeViewBinding
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager

class UserSMSCodeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    companion object {
        private const val TAG = "UserSMSCodeView"
    }

    private var viewModel: UserBindPhoneViewModel? = null
    private val binding = UserSmsCodeViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the LiveData subscription made in observeStatus so onDetachedFromWindow can release
     * it.
     */
    private val disposables = DisposableHolder()

    /**
     * Order matters: initViewModel must assign viewModel before observeStatus, because
     * observeStatus reads it through a safe call and would subscribe nothing if it were still
     * null.
     */
    init {
        initViewModel()
        setListeners()
        observeStatus()
    }

    private fun setListeners() {
        binding.smsCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateButtons()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        ClickSupport.setClickListener800(binding.smsCodeNextBtn) {
            Logger.info(TAG, "click nextSMSCodeNextBtn", 67, "_UserSMSCodeView.kt")
            // The same code text goes to a different view model call depending on whether the flow
            // is on its verify step; with no view model the click does nothing.
            if (viewModel?.isVerifyStep() == true) {
                viewModel?.changeBindPhone(binding.smsCodeEdit.text.toString())
            } else {
                viewModel?.bindPhone(binding.smsCodeEdit.text.toString())
            }
        }
    }

    private fun observeStatus() {
        // Without a FragmentActivity to own the lifecycle, no observer is registered and results
        // never reach this view.
        val act = ActivityUtil2.getFragmentActivity(this)
        if (act != null) {
            viewModel?.getPageResult()?.let {
                LiveDataUtils.observe(it, act, disposables, SmsCodeStatusObserver(act, this))
            }
        }
    }

    private fun initViewModel() {
        // This can run before the view model is fetched because updateButtons reads only the
        // binding; with the field empty it disables the button at start.
        updateButtons()
        viewModel = ViewModelUtils.getViewViewModel(this, UserBindPhoneViewModel::class.java)
    }

    private fun updateButtons() {
        binding.smsCodeNextBtn.isEnabled = binding.smsCodeEdit.text.isNotEmpty()
        // Error styling is reset only when the field is emptied, so an error shown by the observer
        // stays visible while the user edits a non-empty code.
        if (binding.smsCodeEdit.text.isNullOrEmpty()) {
            binding.smsCodeLine.setBackgroundColor(Color.parseColor("#313363"))
            binding.smsCodeErrorTips.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        // Nulling the reference also makes a late observer callback skip the step change, since it
        // reads view.viewModel through safe calls.
        viewModel?.clearError()
        viewModel = null
        disposables.clear()
        super.onDetachedFromWindow()
    }

    class SmsCodeStatusObserver(
        private val activity: FragmentActivity,
        private val view: UserSMSCodeView
    ) : Observer<Pair<DataException?, Int>> {
        override fun onChanged(queryRes: Pair<DataException?, Int>) {
            // Only the two "get SMS code" statuses (1 and 5) are handled here
            if ((queryRes.second != 1) and
                (queryRes.second != 5)
            ) {
                Logger.warn(
                    TAG,
                    "queryRes.observe return, cause status=${queryRes.second}" +
                        " is not STATUS_FIRST_GET_SMS_CODE or STATUS_NEW_PHONE_GET_SMS_CODE ${activity.hashCode()}",
                    92,
                    "_UserSMSCodeView.kt"
                )
                return
            }
            Logger.info(TAG, "queryRes.observe error=${queryRes.first}", 95, "_UserSMSCodeView.kt")
            // A non-null error wins: its message is shown with the error line color, and the page
            // step stays unchanged.
            if (queryRes.first != null) {
                view.binding.smsCodeErrorTips.visibility = View.VISIBLE
                view.binding.smsCodeErrorTips.text = queryRes.first?.message
                view.binding.smsCodeLine.setBackgroundColor(Color.parseColor("#FF4949"))
            } else {
                view.binding.smsCodeLine.setBackgroundColor(Color.parseColor("#313363"))
                view.binding.smsCodeErrorTips.visibility = View.GONE
                // On success the next step is 6 during the verify step and 2 otherwise; for
                // example, a successful bind outside the verify step sends 2 to changePageStep.
                val status = if (view.viewModel?.isVerifyStep() == true) {
                    6
                } else {
                    2
                }
                ServiceManager.getService(ReportHub::class.java).report("user_change_phone_success")
                view.viewModel?.changePageStep(status)
            }
        }
    }
}
