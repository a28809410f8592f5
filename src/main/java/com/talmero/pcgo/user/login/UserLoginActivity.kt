package com.talmero.pcgo.user.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.social.LoginProxy
import app.ui.ViewModelUtils
import app.user.login.LoginActivityHelper.setServerClickListener
import click.ClickSupport
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.bindemail.widget.UserGetMailCodeLayout
import com.talmero.pcgo.user.bindemail.widget.UserLoginLayoutOfEmailViewModel
import com.talmero.pcgo.user.bindphone.UserBindPhoneViewModel
import com.talmero.pcgo.user.bindphone.view.UserBindPhoneView
import com.talmero.pcgo.user.bindphone.view.UserSMSCodeView
import com.talmero.pcgo.user.databinding.UserLoginActivityBinding
import Of.TokenEncoder
import log.Logger
import social.LoginCallback
import social.LoginError
import social.LoginResult

/**
 * The login screen ("/user/login/UserLoginActivity", opened by UserLoginModuleService): Google
 * sign-in after the agreement is accepted, then the account login of UserLoginViewModel; or, after
 * the agreement, the other ways of UserMoreLoginDialogFragment: a mail code (the mail code layout)
 * or, where the server allows it, an SMS code (the bind-phone page's steps). On success it goes on
 * to the deep link or the home screen it was given, else just closes.
 */
class UserLoginActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "UserLoginActivity_"
        private const val LOGIN_TYPE_GOOGLE = 9
        // No file names the type of a login's mail or SMS code; as the delete page asks its mail
        // code with the type that its request takes (5), these take the login's own type.
        private const val LOGIN_TYPE_PHONE = 1
        private const val LOGIN_TYPE_MAIL = 12
    }

    lateinit var mRootView: View
    private lateinit var mBinding: UserLoginActivityBinding
    private val mViewModel by lazy { ViewModelUtils.getOwnActivityViewModel(this, UserLoginViewModel::class.java) }
    private val mMailViewModel by lazy { ViewModelUtils.getOwnActivityViewModel(this, UserLoginLayoutOfEmailViewModel::class.java) }
    private val mPhoneViewModel by lazy { ViewModelUtils.getOwnActivityViewModel(this, UserBindPhoneViewModel::class.java) }
    private var mLoginProxy: LoginProxy? = null
    private var mPendingLogin: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserLoginActivityBinding.inflate(layoutInflater)
        mRootView = mBinding.root
        setContentView(mRootView)
        setServerClickListener()
        mBinding.googleLogin.setOnClickListener { runAfterAgreed { googleLogin() } }
        mBinding.moreLogin.setOnClickListener { runAfterAgreed { UserMoreLoginDialogFragment.show(this, mMoreLoginListener) } }
        mMailViewModel.initCodeType(LOGIN_TYPE_MAIL)
        mBinding.mailCodeLayout.setMailCodeOptListener(object : UserGetMailCodeLayout.MailCodeOptListener {
            override fun onGetMailCode(mail: String) = mMailViewModel.getMailCode(mail)

            override fun onVerifyMailCode(mail: String, code: Int) = mViewModel.mailLogin(mail, TokenEncoder.md5("$code"))
        })
        // Made here, the bind-phone view model loads the countries at once, so its phone input shows the device's area.
        mPhoneViewModel.getPageStatus().observe(this) { showPhoneStep(it) }
        mViewModel.loading.observe(this) { mBinding.loginLoading.isVisible = it == true }
        mViewModel.privacyAgreed.observe(this) {
            if (it == true) {
                val pending = mPendingLogin
                mPendingLogin = null
                pending?.invoke()
            }
        }
        mViewModel.loginResult.observe(this) { res ->
            if (res != null) {
                onLoginSuccess()
            }
        }
    }

    private fun runAfterAgreed(login: () -> Unit) {
        if (mViewModel.privacyAgreed.value == true) {
            login()
            return
        }
        mPendingLogin = login
        UserPrivateDialogFragment().show(supportFragmentManager, "UserPrivateDialogFragment")
    }

    private val mMoreLoginListener = object : UserMoreLoginDialogFragment.Listener {
        override fun onOptionOne() = mPhoneViewModel.changePageStep(0)

        override fun onOptionTwo() {
            mBinding.mailCodeLayout.isVisible = true
        }
    }

    /**
     * The bind-phone page's steps: the phone input (0) asks the SMS code; on the code step (1) its button logs in with
     * the code instead of binding the phone.
     */
    private fun showPhoneStep(status: Int) {
        mBinding.phoneContainer.removeAllViews()
        if (status == 0) {
            mBinding.phoneContainer.addView(UserBindPhoneView(this).apply { smsType = LOGIN_TYPE_PHONE })
        } else if (status == 1) {
            val codeView = UserSMSCodeView(this)
            mBinding.phoneContainer.addView(codeView)
            ClickSupport.setClickListener800(codeView.findViewById<TextView>(R.id.sms_code_next_btn)) {
                val code = codeView.findViewById<TextView>(R.id.sms_code_edit).text.toString()
                mViewModel.phoneLogin("${mPhoneViewModel.getCountryNumber()}-${mPhoneViewModel.getPhoneNumber()}", TokenEncoder.md5(code))
            }
        }
    }

    private fun googleLogin() {
        mLoginProxy?.release()
        val proxy = LoginProxy(1)
        mLoginProxy = proxy
        proxy.init(this, object : LoginCallback {
            override fun onSuccess(result: LoginResult) {
                mViewModel.loginByThird(result.token, LOGIN_TYPE_GOOGLE)
            }

            override fun onCancel() {
                Logger.info(TAG, "google login cancel")
            }

            override fun onError(error: LoginError) {
                Logger.error(TAG, "google login error $error")
                ToastUtils.show(error.message)
            }
        })
        proxy.signIn()
    }

    private fun onLoginSuccess() {
        val deepLink = intent.getStringExtra("key_next_jump_deeplink")
        Logger.info(TAG, "login success nextDeepLink:$deepLink")
        if (!TextUtils.isEmpty(deepLink)) {
            ARouter.getInstance().build(Uri.parse(deepLink)).navigation(this)
        } else if (intent.getBooleanExtra("key_next_go_home", false)) {
            ARouter.getInstance().build("/home/HomeActivity").navigation(this)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mLoginProxy?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        mLoginProxy?.release()
        mLoginProxy = null
    }
}
