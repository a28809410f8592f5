/*
 * Presents the ways a signed-in user can confirm their identity before deleting the account:
 * Google, Facebook, email or SMS. On construction it gets a UserDeleteAccountViewModel, hides the
 * options the account has no data for, and wires the click handlers. The Google and Facebook
 * options start a social sign-in. Its callback compares the returned identity with the stored one
 * and, on a match, calls the view model's verifyLogin. The email and SMS options only switch the
 * view model's delete page. The host must pass activity results to onActivityResult so the login
 * helpers receive them, and detaching releases both helpers.
 */
package com.talmero.pcgo.user.setting.function.widget

import account.AccountLogout
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import click.ClickSupport
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserViewDeleteAccountTypeBinding
import com.talmero.pcgo.user.setting.function.UserDeleteAccountViewModel
import com.dysdk.social.facebook.login.LoginFacebook
import com.dysdk.social.google.login.LoginGoogle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import social.LoginCallback
import social.LoginError
import social.LoginResult
import app.activity.result.StepPage
import app.util2.ResourceUtil
import storage.KeyValueStore
import ui.helper.ToastUtils
import app.util2.ActivityUtil2
import app.ui.ViewModelUtils
import app.user.ctrl.UserService2 as IUserService

class UserDeleteAccountSelectTypeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attributeSet,
    defStyle
), StepPage {
    /**
     * Passing this as the parent attaches the inflated layout directly as children of this
     * ConstraintLayout.
     */
    private val binding = UserViewDeleteAccountTypeBinding.inflate(
        LayoutInflater.from(context), this
    )
    private val loginFacebook = LoginFacebook()
    private val loginGoogle = LoginGoogle()
    /**
     * Nullable so it can be dropped in onDetachedFromWindow; every use goes through ?., so clicks
     * or login callbacks arriving after detach do nothing.
     */
    private var viewModel: UserDeleteAccountViewModel? = null

    init {
        Logger.info(TAG, "init")
        viewModel = ViewModelUtils.getViewViewModel(this, UserDeleteAccountViewModel::class.java)
        // setView runs before bindClickListeners, so option visibility is settled before any
        // handler is attached.
        setView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        ClickSupport.setClickListener800(binding.optionFourText) {
            loginGoogle.signIn()
        }
        ClickSupport.setClickListener800(binding.optionThreeText) {
            Logger.info(TAG, "click tvFacebookLogin")
            loginFacebook.signIn()
        }
        ClickSupport.setClickListener800(binding.optionTwoText) {
            Logger.info(TAG, "click tvEmailLogin")
            viewModel?.setDeletePage(UserDeleteAccountViewModel.UiState.DeletePage.EMAIL)
        }
        ClickSupport.setClickListener800(binding.optionFiveText) {
            Logger.info(TAG, "click ivPhoneLogin")
            viewModel?.setDeletePage(UserDeleteAccountViewModel.UiState.DeletePage.SMS)
        }

        // Each helper is initialised only when a FragmentActivity can be found for this view;
        // otherwise its let block is skipped.
        ActivityUtil2.getFragmentActivity(this)?.let {
            loginGoogle.init(it, object : LoginCallback {
                override fun onCancel() {
                    Logger.info(TAG, "LoginGoogle onCancel")
                }

                override fun onError(exception: LoginError) {
                    Logger.info(TAG, "LoginGoogle onError message:${exception.message}")
                    ToastUtils.showText(exception.message)
                }

                override fun onSuccess(result: LoginResult) {
                    ServiceManager.getService(IUserService::class.java).userSession.account.mail
                    // The uid falls back to an empty string when FirebaseAuth has no current user.
                    val googleUid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
                    val googleEmail = FirebaseAuth.getInstance().currentUser?.email
                    val lastSignedInEmail = GoogleSignIn.getLastSignedInAccount(context)?.email ?: ""
                    Logger.info(TAG, "LoginGoogle onSuccess googleUid:$googleUid, googleEmail:$googleEmail, lastSignedInEmail:$lastSignedInEmail")
                    // Verification needs the Firebase user's email to equal the device's last
                    // Google account email, and that email must be non-empty. For example, two
                    // equal non-empty addresses pass with type 1. A null Firebase email never
                    // equals the String, so it takes the else branch.
                    if (googleEmail == lastSignedInEmail && lastSignedInEmail.isNotEmpty()) {
                        viewModel?.verifyLogin(1, googleUid)
                    } else {
                        // On a mismatched or missing email the user is logged out instead of
                        // verified.
                        AccountLogout.logout(ActivityUtil2.getFragmentActivity(this@UserDeleteAccountSelectTypeView))
                    }
                }
            })
        }
        ActivityUtil2.getFragmentActivity(this)?.let {
            loginFacebook.init(it, object : LoginCallback {
                override fun onCancel() {
                    Logger.info(TAG, "LoginFacebook onCancel")
                }

                override fun onError(exception: LoginError) {
                    Logger.info(TAG, "LoginFacebook onError message:${exception.message}")
                    ToastUtils.showText(exception.message)
                }

                override fun onSuccess(result: LoginResult) {
                    val facebookId = ServiceManager.getService(IUserService::class.java).userSession.account.facebookId
                    val verifyId = result.authData.verifyId
                    Logger.info(TAG, "LoginFacebook onSuccess facebookId:$facebookId, verifyId:$verifyId")
                    // The stored facebookId must equal the id returned by the sign-in, and it must
                    // be non-empty. If not, nothing happens, because there is no else branch. A
                    // match verifies with type 2.
                    if (facebookId == verifyId && verifyId.isNotEmpty()) {
                        viewModel?.verifyLogin(2, facebookId)
                    }
                }
            })
        }
    }

    private fun setView() {
        // 16dp, rounded to the nearest pixel
        val padding = (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        setPadding(padding, padding, padding, padding)
        val phoneNumber = ServiceManager.getService(IUserService::class.java).userSession.account.phone
        // Html.fromHtml renders any markup in the string resource after the phone number is
        // inserted.
        binding.optionOneText.text = Html.fromHtml(
            ResourceUtil.getString(R.string.user_delete_account_select_type_tips, "$phoneNumber")
        )
        val googleEmail = GoogleSignIn.getLastSignedInAccount(context)?.email
        // The Google option stays visible only if the device has a last signed-in Google account
        // with a non-blank email.
        if (googleEmail.isNullOrBlank()) {
            binding.optionFourText?.visibility = View.GONE
        }
        val facebookId = ServiceManager.getService(IUserService::class.java).userSession.account.facebookId
        if (facebookId.isBlank()) {
            binding.optionThreeText?.visibility = View.GONE
        }
        val mail = ServiceManager.getService(IUserService::class.java).userSession.account.mail
        if (mail.isBlank()) {
            binding.optionTwoText?.visibility = View.GONE
        }
        // The SMS option is controlled by a stored flag that defaults to false, so it is hidden
        // unless the flag has been saved as true.
        val loginOrDelByPhone =
            KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("login_or_del_by_phone", false)
        binding.optionFiveText?.visibility = if (loginOrDelByPhone) View.VISIBLE else View.GONE
        Logger.info(TAG, "setView googleEmail:$googleEmail, facebookId:$facebookId, mail:$mail, loginOrDelByPhone:$loginOrDelByPhone")
        // titleText is made visible only when all four option rows are hidden. It is never set to
        // GONE here, so in every other case its layout-defined visibility applies.
        if (!binding.optionFourText.isVisible && !binding.optionThreeText.isVisible && !binding.optionTwoText.isVisible && !binding.optionFiveText.isVisible) {
            binding.titleText?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info(TAG, "onActivityResult requestCode:$requestCode, resultCode:$resultCode")
        // RESULT_OK and RESULT_CANCELED results are passed on, so cancelled or failed activity
        // results reach the login helpers too. Request codes other than these two are ignored.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            // Each request code is routed to the helper that owns it; any other code is dropped.
            when (requestCode) {
                9001 -> loginGoogle.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
                64206 ->
                    loginFacebook.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the view model first turns any late login callback into a no-op. Both helpers
        // are then released before the superclass detach.
        viewModel = null
        loginFacebook.release()
        loginGoogle.release()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Log tag used for every Logger call in this view.
         */
        const val TAG = "UserDeleteAccountSelectTypeView"
    }
}
