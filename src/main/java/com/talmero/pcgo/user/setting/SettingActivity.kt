/*
 * Builds the settings screen and routes each settings row to a screen, dialog or system action.
 * onCreate inflates the binding first, then setView styles the status bar, title, bind-phone row
 * and cache size, then setListener wires the rows, and last a lifecycle observer is registered.
 * Most rows navigate by ARouter path or open a dialog, and many also send an event string to
 * ReportHub. Email rebinding and logout both wait for a confirm in a NormalAlertDialogFragment
 * before acting. The signed-in email is read fresh from UserService each time it is needed.
 */
package com.talmero.pcgo.user.setting

import app.user.ctrl.UserService2 as UserService
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.cache.clear.CacheClearManager
import click.setClickListener800
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserSettingActivityBinding
import com.talmero.pcgo.user.language.UserLanguageChooseDialog
import com.talmero.pcgo.user.service.UserLoginModuleService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.config.AppComponent
import game.session.GameJoinService
import log.Logger
import app.util.mask.PrivacyMasker
import app.report.ReportHub
import com.alibaba.android.arouter.launcher.ARouter
import storage.KeyValueStore
import urls.AppUrlConfig
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.StatusBarUtils

class SettingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before setView, setListener or the observer touch it; any earlier
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: UserSettingActivityBinding

    /**
     * The order matters: setView and setListener both dereference mBinding, so inflate and
     * setContentView must run before them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserSettingActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setView()
        setListener()
        registerLifecycleObserver()
    }

    private fun setListener() {
        mBinding.titleBar.imgBack.setOnClickListener {
            finish()
        }

        // Feedback and about-us navigate first and then report, so each tap sends one event even
        // if navigation does nothing.
        mBinding.feedbackLayout.setOnClickListener {
            ARouter.getInstance().build("/user/feedback/FeedBackActivity").navigation()
            ServiceManager.getService(ReportHub::class.java).report("dy_user_feedback")
        }

        mBinding.aboutUsLayout.setOnClickListener {
            ARouter.getInstance().build("/user/about/AboutUsActivity").navigation()
            ServiceManager.getService(ReportHub::class.java).report("dy_user_about_us")
        }

        mBinding.clearCacheLayout.setOnClickListener {
            // Passes the same tips view that setView fills with the cache size, so the dialog and
            // the initial size share one label.
            CacheClearManager.showClearCacheDialog(
                this@SettingActivity,
                mBinding.clearCacheLayout.tips
            )
            ServiceManager.getService(ReportHub::class.java).report("dy_user_clear_cache")
        }

        mBinding.logoutLayout.setOnClickListener {
            showLogoutDialog()
            ServiceManager.getService(ReportHub::class.java).report("dy_user_logout")
        }

        mBinding.languageLayout.setClickListener800 { showLanguageDialog() }

        mBinding.networkCheckLayout.setClickListener800 {
            // The network check is shown through GameJoinService with this activity as the host,
            // and the tap is reported as dy_user_network.
            ServiceManager.getService(GameJoinService::class.java).showGameNetCheck(this, true)
            ServiceManager.getService(ReportHub::class.java).report("dy_user_network")
        }

        mBinding.gameAccountLayout.setClickListener800 {
            ARouter.getInstance().build("/user/gameaccount/GameAccountIndexActivity").navigateWith(this)
        }

        mBinding.specialSubjectLayout.setClickListener800 {
            // A remote config value wins; TextUtils.isEmpty is true for both null and "", so
            // either falls back to AppUrlConfig.specialSubjectUrl().
            val itemUrl = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getString(
                "special_subject_url"
            )
            val urlStr = if (TextUtils.isEmpty(itemUrl)) {
                AppUrlConfig.specialSubjectUrl()
            } else {
                itemUrl
            }
            Logger.info("SettingActivity", "special subject url=$urlStr", 121, "_SettingActivity.kt")
            // The chosen address goes to the shared web screen as its "url" extra.
            ARouter.getInstance().build("/common/web").withString("url", urlStr).navigation()
            ServiceManager.getService(ReportHub::class.java).report("special_subject_enter_click")
        }

        mBinding.passwordLayout.setClickListener800 {
            ARouter.getInstance().build("/user/password/UserPasswordActivity").navigation()
        }

        mBinding.bindEmailLayout.setClickListener800 {
            // With an email already bound, the user must confirm a non-cancelable change dialog
            // before openBindEmail runs, and it is shown on the foreground activity rather than
            // this one; with no email, openBindEmail runs at once.
            val accountEmail = ServiceManager.getService(UserService::class.java).userSession.loginInfo.getEmail()
            if (accountEmail.isNotEmpty()) {
                NormalAlertDialogFragment.Builder()
                    .setTitle(ResourceUtil.getString(R.string.user_change_email_title))
                    .setContent(ResourceUtil.getString(R.string.user_change_email_content))
                    .setCancelable(false)
                    .setOnSureClickListener {
                        openBindEmail()
                    }.show(ActivityUtil2.getForegroundActivity(), "change_email_dialog_tag")
            } else {
                openBindEmail()
            }
        }

        mBinding.bindPhoneLayout.setClickListener800 {
            ARouter.getInstance().build("/user/bindphone/UserBindPhoneActivity").navigation()
        }

        mBinding.privacyLayout.setClickListener800 {
            ARouter.getInstance().build("/user/privacy/PrivacyManageActivity").navigation()
        }

        mBinding.deleteAccountLayout.setClickListener800 {
            Logger.info("SettingActivity", "click deleteAccountLayout", 164, "_SettingActivity.kt")
            ARouter.getInstance().build("/user/setting/function/UserDeleteAccountActivity").navigation()
        }
        mBinding.contactEmailLayout.setClickListener800 {
            // Declared var so the built-in mailto fallback can replace a null or empty config
            // value.
            var emailAddress = ServiceManager.getService(AppComponent::class.java)
                .getDyConfigCtrl().getString("email_address")
            Logger.info("SettingActivity", "emailAddress:$emailAddress", 172, "_SettingActivity.kt")
            if (emailAddress == null || emailAddress.isEmpty()) {
                emailAddress = "mailto:feedback@mail.example"
            }
            // Only the clipboard copy and toast are guarded; if they throw, the error is logged
            // and openUrl below still runs.
            try {
                val email = if (emailAddress.startsWith("mailto:")) {
                    emailAddress.substringAfter("mailto:")
                } else {
                    emailAddress
                }
                val clipboard = BaseApp.getApplication().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, email)
                clipboard.setPrimaryClip(clip)
                ToastUtils.show(email + ResourceUtil.getString(CommonR.string.common_copied_to_clipboard))
            } catch (e: Exception) {
                Logger.error("copyToBoard", "copyToBoard error : $e", 188, "_SettingActivity.kt")
            }
            openUrl(emailAddress)
            ServiceManager.getService(ReportHub::class.java).report("dy_user_link_email")
        }
    }

    /**
     * Fires an ACTION_VIEW intent for the parsed URI; any exception from startActivity, such as
     * having no app to handle it, is logged with the url and swallowed.
     */
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Logger.error("SettingActivity", "openViewAction error url: $url ms:${e.message} ", 252, "_SettingActivity.kt")
        }
    }

    private fun setView() {
        // The status bar is tinted with the shared status_bar_bg color before the title is set.
        val drawable = ColorDrawable(ResourceUtil.getColor(ModulesApiR.color.status_bar_bg))
        StatusBarUtils.setStatusBarStyle(this, drawable = drawable)
        mBinding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_setting_title)

        // The stored flag defaults to false, so the bind-phone row is hidden unless true was saved
        // under bind_phone_feature.
        val bindPhoneFeature = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(
            "bind_phone_feature",
            false
        )
        Logger.info("SettingActivity", "setView bindPhoneFeature:$bindPhoneFeature", 70, "_SettingActivity.kt")
        mBinding.bindPhoneLayout?.let {
            it.isVisible = bindPhoneFeature
        }

        // 显示缓存大小
        CacheClearManager.showCacheSize(mBinding.clearCacheLayout.tips)
    }

    /**
     * Only onResume does work; every other callback just calls super.
     */
    private fun registerLifecycleObserver() {
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    // Read on every resume, so an email bound in the bind-email screen shows here
                    // on return; when the email is empty the tips text is left as it was, not
                    // cleared.
                    val userEmail = ServiceManager.getService(UserService::class.java).userSession.loginInfo
                        .getEmail()
                    val shouldShowBindEmailVisual:Boolean = userEmail.isNotEmpty()
                    if(shouldShowBindEmailVisual){
                        mBinding.bindEmailLayout.tips.text = PrivacyMasker.maskEmailsInText(userEmail)
                    }
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }
            }
        )
    }

    /**
     * Called from both branches of the bind-email row and public, so it rereads loginInfo rather
     * than trusting the caller's check; isNullOrEmpty also covers a null email.
     */
    fun openBindEmail() {
        val loginInfo = ServiceManager.getService(UserService::class.java).userSession.loginInfo
        // 4 when an email is already bound, otherwise 1
        var optTpye = 1

        if (!loginInfo.getEmail().isNullOrEmpty()) {
            optTpye = 4
        }
        Logger.info("SettingActivity", "click rlBindEmailLayout, optTpye:$optTpye", 237, "_SettingActivity.kt")
        ServiceManager.getService(ReportHub::class.java).report("user_email_bind_by_setting")

        // The chosen type is passed to the bind-email screen under mail_code_type, e.g. a bound
        // email sends 4 and none sends 1.
        ARouter.getInstance().build("/user/bindemail/UserBindEmailActivity").withInt(
            "mail_code_type",
            optTpye
        ).navigation()
    }

    /**
     * Logs the request and hands display to UserLanguageChooseDialog, which needs no host passed
     * in.
     */
    fun showLanguageDialog() {
        Logger.info("SettingActivity", "showLanguageChooseDialog", 214, "_SettingActivity.kt")
        UserLanguageChooseDialog.show()
    }

    /**
     * Builds a confirm dialog with common title and logout text, a user-module cancel label and
     * the dialog_cancel_text color; only the sure button leads to logout, and the dialog is shown
     * on this activity under the tag "logout".
     */
    fun showLogoutDialog() {
        val builder = NormalAlertDialogFragment.Builder()
        builder.setTitle(ResourceUtil.getString(CommonR.string.common_dialog_title))
        builder.setContent(ResourceUtil.getString(CommonR.string.common_logout_content))
        builder.setConfirmText(ResourceUtil.getString(CommonR.string.common_confirm))
        builder.setCancelText(ResourceUtil.getString(R.string.user_setting_logout_cancel))
        builder.setCancelTextColor(ResourceUtil.getColor(ModulesApiR.color.dialog_cancel_text))
        builder.setOnSureClickListener {
            logout()
        }
        builder.show(this, "logout")
    }

    /**
     * Reports the confirm event before delegating, so the event is sent even if the logout call
     * then leaves this screen.
     */
    private fun logout() {
        ServiceManager.getService(ReportHub::class.java).report("dy_user_logout_confirm")
        ServiceManager.getService(UserLoginModuleService::class.java).logoutToLoginActivity()
    }

    companion object
}
