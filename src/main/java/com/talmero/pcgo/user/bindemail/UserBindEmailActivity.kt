/*
 * Hosts the mail code page, reading a numeric code type from the launching intent and passing it
 * to the view model, which drives both the title and what happens after a successful verification.
 * The embedded UserGetMailCodeLayout reports "get code" and "verify code" taps through its
 * listener, and the activity forwards them to the view model. The view model answers through
 * verifyResult, and the activity then either closes, returns RESULT_OK, shows a confirm dialog or
 * reopens itself with code type 1. parseArgs must run before observeViewModel so codeType already
 * holds the value when its observer is attached.
 */
package com.talmero.pcgo.user.bindemail

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import click.ClickSupport
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.bindemail.widget.UserGetMailCodeLayout
import com.talmero.pcgo.user.bindemail.widget.UserLoginLayoutOfEmailViewModel
import com.talmero.pcgo.user.databinding.UserBindEmailActivityBinding
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils

class UserBindEmailActivity : AppCompatActivity() {
    /**
     * Resolved on first access, which happens in parseArgs during onCreate, so the lookup runs
     * once the activity exists rather than at construction.
     */
    private val viewModelLazy = lazy { ViewModelUtils.getOwnActivityViewModel(this, UserLoginLayoutOfEmailViewModel::class.java) }
    private val mViewModel: UserLoginLayoutOfEmailViewModel by viewModelLazy

    private lateinit var mBinding: UserBindEmailActivityBinding

    companion object {
        private const val TAG = "UserBindEmailActivity"

        /**
         * Used when the intent has no "mail_code_type" extra or codeType holds no value; -1
         * matches no branch in either when, so the title stays unset and a successful verification
         * does nothing.
         */
        const val MAIL_CODE_TYPE_VALUE_UNKNOW = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserBindEmailActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Order matters: initCodeType runs before the observers are attached, and LiveData hands a
        // newly started observer its latest value, so the title is set from the start.
        parseArgs()
        setView()
        setListener()
        observeViewModel()
    }

    private fun parseArgs() {
        // The same key is written by the type 4 branch below when this page relaunches itself.
        val codeType = intent.getIntExtra("mail_code_type", MAIL_CODE_TYPE_VALUE_UNKNOW)
        Logger.info(TAG, "parseArgs codeType:$codeType", 54, "_UserBindEmailActivity.kt")
        mViewModel.initCodeType(codeType)
    }

    private fun setView() {
        StatusBarUtils.setStatusBarStyle(this, drawable = ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.page_background)))
    }

    private fun setListener() {
        ClickSupport.setClickListener800(mBinding.titleBar.imgBack) {
            Logger.info(TAG, "imgBack", 65, "_UserBindEmailActivity.kt")
            finish()
        }

        // The layout trims input, rejects empty or non-numeric codes and resolves the real address
        // for locked fields, so the mail and code arriving here have already been checked.
        mBinding.mailCodeLayout.setMailCodeOptListener(object : UserGetMailCodeLayout.MailCodeOptListener {
            override fun onGetMailCode(mail: String) {
                Logger.info(TAG, "getMailCode mail:$mail", 71, "_UserBindEmailActivity.kt")
                mViewModel.getMailCode(mail)
            }

            override fun onVerifyMailCode(mail: String, code: Int) {
                Logger.info(TAG, "verifyMailCode mail:$mail, code:$code", 76, "_UserBindEmailActivity.kt")
                mViewModel.verifyMailCode(mail, code)
            }
        })
    }

    private fun observeViewModel() {
        // Only a true result acts; a false result is logged and leaves the page open for another
        // try.
        mViewModel.verifyResult.observe(this, Observer { isSuccessVerifyCode ->
            val codeType = mViewModel.codeType.value ?: MAIL_CODE_TYPE_VALUE_UNKNOW
            Logger.info(TAG, "mViewModel.isSuccessVerifyCode:$isSuccessVerifyCode, codeType:$codeType", 86, "_UserBindEmailActivity.kt")
            if (isSuccessVerifyCode) {
                when (codeType) {
                    // Closes without calling setResult, so the caller sees the default cancelled
                    // result.
                    1 -> {
                        finish()
                    }

                    2 -> {
                        // The Intent carries no extras; the caller learns only that verification
                        // succeeded.
                        setResult(RESULT_OK, Intent())
                        finish()
                    }

                    3 -> {
                        // Back press and outside taps are disabled, so confirming is the only way
                        // off this dialog, and it finishes with RESULT_OK just as type 2 does.
                        NormalAlertDialogFragment.Builder().setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setTitle(ResourceUtil.getString(R.string.user_back_to_password_tips_title))
                            .setMessage(ResourceUtil.getString(R.string.user_back_to_password_tips_content))
                            .setConfirmText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_confirm))
                            .setConfirmListener {
                                Logger.info(TAG, "click confirm", 121, "_UserBindEmailActivity.kt")
                                setResult(RESULT_OK, Intent())
                                finish()
                            }.show(this, "tag_back_to_password_page_tips_dialog")
                    }

                    // Reopens this page with code type 1 to bind a new mail
                    4 -> {
                        // The new page is opened with code type 1 before this one finishes, so it
                        // takes this page's place instead of stacking on top of it.
                        ARouter.getInstance().build("/user/bindemail/UserBindEmailActivity")
                            .withInt("mail_code_type", 1).navigation()
                        finish()
                    }
                }
            }
        })

        mViewModel.codeType.observe(this, Observer { codeType ->
            Logger.info(TAG, "mViewModel.codeType:$codeType", 131, "_UserBindEmailActivity.kt")
            // Other values, including -1, leave the title as the layout file sets it.
            when (codeType) {
                1,
                3 -> {
                    mBinding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_bind_email_title)
                }

                4,
                2 -> {
                    mBinding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_verify_email_title)
                }
            }
        })
    }
}
