package com.talmero.pcgo.user.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.social.LoginProxy
import app.ui.ViewModelUtils
import app.user.login.LoginActivityHelper.setServerClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.databinding.UserLoginActivityBinding
import log.Logger
import social.LoginCallback
import social.LoginError
import social.LoginResult

/**
 * The login screen ("/user/login/UserLoginActivity", opened by UserLoginModuleService): Google
 * sign-in after the agreement is accepted, then the account login of UserLoginViewModel. On
 * success it goes on to the deep link or the home screen it was given, else just closes.
 */
class UserLoginActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "UserLoginActivity_"
        private const val LOGIN_TYPE_GOOGLE = 9
    }

    lateinit var mRootView: View
    private lateinit var mBinding: UserLoginActivityBinding
    private val mViewModel by lazy { ViewModelUtils.getOwnActivityViewModel(this, UserLoginViewModel::class.java) }
    private var mLoginProxy: LoginProxy? = null
    private var mPendingLogin: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserLoginActivityBinding.inflate(layoutInflater)
        mRootView = mBinding.root
        setContentView(mRootView)
        setServerClickListener()
        mBinding.googleLogin.setOnClickListener { runAfterAgreed { googleLogin() } }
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
