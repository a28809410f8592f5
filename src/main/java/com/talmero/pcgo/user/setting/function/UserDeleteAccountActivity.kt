/*
 * Hosts the account-deletion flow as one page at a time, chosen by the view model's current-page
 * LiveData. Each time that value changes, the container is cleared and a fresh view for that page
 * is added. On the email page, code requests go to the login view model and the entered code goes
 * to `deleteAccount`. Both the title-bar back button and the hardware back key go through
 * `dealWithBack`. From SMS or EMAIL it returns to SelectType, and from any other page it finishes.
 * Activity results are passed on to the current page only when that page implements StepPage.
 */
package com.talmero.pcgo.user.setting.function

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import click.setClickListener800
import log.Logger
import app.activity.result.StepPage
import app.report.ReportHub
import app.ui.getOwnActivityViewModel
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import com.talmero.pcgo.modules_api.R.color
import com.talmero.pcgo.user.R.string
import com.talmero.pcgo.user.bindemail.widget.UserGetMailCodeLayout
import com.talmero.pcgo.user.bindemail.widget.UserLoginLayoutOfEmailViewModel
import com.talmero.pcgo.user.databinding.ActivityUserDeleteAccountBinding
import com.talmero.pcgo.user.setting.function.UserDeleteAccountViewModel.UiState.DeletePage
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountDeletedView
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountDescView
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountSelectTypeView
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountSmsVerifyView
import com.dalvenix.core.service.ServiceManager

class UserDeleteAccountActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "UserDeleteAccountActivity"
    }

    private val viewModel: UserDeleteAccountViewModel by lazy {
        getOwnActivityViewModel(UserDeleteAccountViewModel::class.java)
    }

    private val loginViewModel: UserLoginLayoutOfEmailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getOwnActivityViewModel(
            UserLoginLayoutOfEmailViewModel::class.java
        )
    }

    private lateinit var mBinding: ActivityUserDeleteAccountBinding

    /**
     * Reassigned on every page change, and null when the new page is not a StepPage, so results
     * are then dropped after `super`.
     */
    private var currentPageView: StepPage? = null

    // 之前直接返回时，做一些处理
    private fun dealWithBack() {
        // A null value, such as before any page is set, falls to `else` and finishes the activity.
        val currentPage = viewModel.getCurrentPage().value
        Logger.info(TAG, "dealWithBack currentPage=$currentPage")
        when (currentPage) {
            DeletePage.SMS, DeletePage.EMAIL -> {
                viewModel.switchPage(DeletePage.SelectType)
            }
            else -> {
                finish()
            }
        }
    }

    private fun setListener() {
        // Shares the same handling as the hardware back key in `onKeyDown`.
        mBinding.titleBar.imgBack.setClickListener800 {
            dealWithBack()
        }
    }

    private fun setView() {
        StatusBarUtils.setStatusBarStyle(this)
        window.navigationBarColor = ResourceUtil.getColor(color.navigation_bar)
        mBinding.titleBar.centerTitle.text = ResourceUtil.getString(string.user_delete_account_title)
        // The same value 5 is passed as the type to `deleteAccount` from the email page.
        loginViewModel.initCodeType(5)
        // Any page set here still reaches the observer registered later in `onCreate`, because
        // LiveData hands its latest value to new observers once the activity is started.
        viewModel.initData()
    }

    private fun observeCurrentPage() {
        viewModel.getCurrentPage().observe(
            this
        ) { t ->
            Logger.info(TAG, "currentPage: $t")
            // Keeps exactly one page in the container, so the old page's view is dropped before
            // the new one is added.
            if (mBinding.container.childCount > 0) {
                mBinding.container.removeAllViews()
            }
            val view = when (t) {
                DeletePage.Desc -> UserDeleteAccountDescView(this)
                DeletePage.SelectType -> UserDeleteAccountSelectTypeView(this)
                DeletePage.SMS -> UserDeleteAccountSmsVerifyView(this)
                DeletePage.EMAIL -> {
                    UserGetMailCodeLayout(this).apply {
                        setMailCodeOptListener(object : UserGetMailCodeLayout.MailCodeOptListener {
                            override fun onVerifyMailCode(mail: String, code: Int) {
                                // The numeric code is sent as a string together with the same type
                                // 5 used in `initCodeType`.
                                viewModel.deleteAccount(5, code.toString())
                            }

                            override fun onGetMailCode(mail: String) {
                                loginViewModel.getMailCode(mail)
                            }
                        })
                    }
                }
                DeletePage.Deleted -> UserDeleteAccountDeletedView(this)
            }
            // A safe cast, so pages without step handling leave this null instead of throwing.
            currentPageView = view as? StepPage
            mBinding.container.addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentPageView?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUserDeleteAccountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setView()
        setListener()
        observeCurrentPage()

        // Reported on every `onCreate`, so recreating the activity reports the page again.
        val reportService = ServiceManager.getService(ReportHub::class.java)
        reportService.reportEvent("user_del_account_page")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key stops the default finish, leaving `dealWithBack` to decide
        // between switching pages and finishing; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealWithBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
