/*
 * Runs a multi-step phone binding flow in one activity. It swaps a single full-size page view
 * inside contentContainer according to an integer page status held by UserBindPhoneViewModel.
 * onCreate inflates the binding, initView picks the starting status from the session's phone
 * number and closes the activity when the stored bind_phone_feature flag is off, and startObserver
 * rebuilds the page on every status change. The toolbar back icon and the hardware back key both
 * go through handleBack, which steps status 1 back to 0 and 5 back to 4 and otherwise finishes.
 */
package com.talmero.pcgo.user.bindphone

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import click.ClickSupport
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.bindphone.view.UserBindPhoneChangeView
import com.talmero.pcgo.user.bindphone.view.UserBindPhoneSuccessView
import com.talmero.pcgo.user.bindphone.view.UserBindPhoneView
import com.talmero.pcgo.user.bindphone.view.UserSMSCodeView
import com.talmero.pcgo.user.databinding.UserBindPhoneActivityBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import storage.KeyValueStore
import log.Logger
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.ui.ViewModelUtils

@StabilityInferred(parameters = 0)
class UserBindPhoneActivity : AppCompatActivity() {

    companion object

    /**
     * Created on first access; NONE skips locking, so it may only be read from one thread, and
     * every use here is on the main thread.
     */
    val viewModel: UserBindPhoneViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(this, UserBindPhoneViewModel::class.java)
    }
    /**
     * Assigned first thing in onCreate; initView, startObserver and handleBack all read it, so
     * none of them may run before onCreate sets it.
     */
    lateinit var mBindPhoneBinding: UserBindPhoneActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBindPhoneBinding = UserBindPhoneActivityBinding.inflate(layoutInflater)
        setContentView(mBindPhoneBinding.root)
        // Order matters: the binding must exist before initView touches its toolbar, and the
        // starting status is chosen before the observer is attached.
        initView()
        startObserver()
    }

    private fun initView() {
        val colorDrawable = ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.t))
        StatusBarUtils.setStatusBarStyle(this, drawable = colorDrawable)
        mBindPhoneBinding.include.centerTitle.text = ResourceUtil.getString(R.string.K2)
        // The toolbar back icon shares handleBack with the hardware back key, so both follow the
        // same step-back rules.
        ClickSupport.setClickListener800(mBindPhoneBinding.include.imgBack) {
            handleBack()
        }

        val bindPhoneNumber =
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.phone

        // No bound phone yet: start with the phone input page, else show the bound state
        viewModel.changePageStep(if (bindPhoneNumber.isEmpty()) 0 else 2)
        // A missing key reads as false, so unless the flag was stored as true the activity
        // finishes right after choosing its first step.
        val bindPhoneFeature =
            KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("bind_phone_feature", false)
        if (!bindPhoneFeature) {
            // finish() does not return from initView; the log below and startObserver in onCreate
            // still run.
            finish()
        }
        Logger.info(
            "UserBindPhoneActivity",
            "initView bindPhoneNumber=$bindPhoneNumber, bindPhoneFeature=$bindPhoneFeature",
            75,
            "_UserBindPhoneActivity.kt"
        )
    }

    private fun startObserver() {
        viewModel.getPageStatus()
            .observe(this) {
                Logger.info(
                    "UserBindPhoneActivity",
                    "startObserver pageStatus=$it",
                    98,
                    "_UserBindPhoneActivity.kt"
                )

                // Only one page view lives in the container at a time; each status change discards
                // the old view and builds a fresh instance, so a page keeps no view state across
                // switches.
                if (mBindPhoneBinding.contentContainer.childCount > 0) {
                    mBindPhoneBinding.contentContainer.removeAllViews()
                }
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Statuses are paired by page: 0 and 4 share the phone input view, 1 and 5 the SMS
                // code view, and 2 and 6 the success view, while 3 alone shows the change view;
                // any other value leaves the container empty.
                when (it) {
                    0, 4 -> {
                        Logger.info(
                            "UserBindPhoneActivity",
                            "add UserBindPhoneView",
                            106,
                            "_UserBindPhoneActivity.kt"
                        )
                        // Only this pair of statuses varies its title: for either 0 or 4,
                        // isVerifyStep() true gives R.string.o and false gives R.string.K2.
                        val isChangeView = viewModel.isVerifyStep()
                        mBindPhoneBinding.include.centerTitle.setText(
                            ResourceUtil.getString(if (isChangeView) R.string.o else R.string.K2)
                        )

                        mBindPhoneBinding.contentContainer.addView(
                            UserBindPhoneView(this),
                            layoutParams
                        )
                    }
                    1, 5 -> {
                        Logger.info(
                            "UserBindPhoneActivity",
                            "add UserSMSCodeView",
                            113,
                            "_UserBindPhoneActivity.kt"
                        )
                        mBindPhoneBinding.include.centerTitle.setText(ResourceUtil.getString(R.string.K2))
                        mBindPhoneBinding.contentContainer.addView(
                            UserSMSCodeView(this),
                            layoutParams
                        )
                    }
                    2, 6 -> {
                        Logger.info(
                            "UserBindPhoneActivity",
                            "add UserBindPhoneSuccessView",
                            119,
                            "_UserBindPhoneActivity.kt"
                        )
                        mBindPhoneBinding.include.centerTitle.setText(ResourceUtil.getString(R.string.K2))
                        mBindPhoneBinding.contentContainer.addView(
                            UserBindPhoneSuccessView(this),
                            layoutParams
                        )
                    }
                    3 -> {
                        Logger.info(
                            "UserBindPhoneActivity",
                            "add UserBindPhoneChangeView",
                            125,
                            "_UserBindPhoneActivity.kt"
                        )
                        mBindPhoneBinding.include.centerTitle.setText(ResourceUtil.getString(R.string.p))
                        mBindPhoneBinding.contentContainer.addView(
                            UserBindPhoneChangeView(this),
                            layoutParams
                        )
                    }
                }
            }
    }

    private fun handleBack() {
        // Any status other than 1 or 5, for example 3 on the change page or 2 on the success page,
        // falls to finish().
        val pageStatus = viewModel.getPageStatus().value
        Logger.info(
            "UserBindPhoneActivity",
            "mViewModel.pageStatus pageStatus=$pageStatus",
            80,
            "_UserBindPhoneActivity.kt"
        )
        // From an SMS code page go back to its phone input page, otherwise close
        when (pageStatus) {
            1 -> {
                viewModel.changePageStep(0)
            }
            5 -> {
                viewModel.changePageStep(4)
            }
            else -> {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            // Returning true consumes the back key, so the default back handling does not close
            // the activity; handleBack decides instead.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
