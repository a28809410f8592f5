/*
 * Collects a user's nickname, sex, birthday, country and an optional invite code, then submits
 * them through UserInfoSetLiveDataViewModel. onCreate wires everything in order: binding, event
 * registration, view setup, session data, click listeners, LiveData observers, and a request for a
 * random name. The Next button validates the input, then either saves the profile directly or
 * registers the invite code first. In the invite-code path, the inviteCodeResult observer performs
 * the save once the code is accepted, and a successful changeResult routes to the home screen. The
 * fields userSex, avatarUrl and countryInfo hold the choices that both save paths read when they
 * build UserChangeInfo.
 */
package com.talmero.pcgo.user.userinfo

import app.account.AccountReporter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import org.greenrobot.eventbus.Subscribe
import click.setClickListener800
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.ActivityUserInfoEditBinding
import com.talmero.pcgo.user.service.UserService
import com.talmero.pcgo.user.userinfo.countrylist.UserCountryListFragment
import com.talmero.pcgo.user.userinfo.dialog.UserInfoSexChooseDialogFragment
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import android.app.DatePickerDialog as DatePickDialog
import app.event.model.UserSelfInfoUpdatedEvent as SelfFreshEvent
import java.util.Calendar
import log.Logger
import app.prefs.LoginService
import user.model.UserChangeInfo
import org.greenrobot.eventbus.ThreadMode
import app.util.mask.PrivacyMasker
import app.report.ReportHub
import com.alibaba.android.arouter.launcher.ARouter
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.util2.TimeFormatter
import app.ui.ViewModelUtils
import pelbevio.nano.Common.CountryInfo

class UserInfoSetActivity : AppCompatActivity() {
    companion object {
        private val TAG = "UserInfoSetActivity_"
        /**
         * Birthday text equal to this placeholder counts as "not picked" in both save paths.
         */
        private val unsetText = ResourceUtil.getString(R.string.i1)
    }

    private lateinit var binding: ActivityUserInfoEditBinding
    /**
     * Because it starts at 2, the Next check for -1 passes even if the sex dialog is never opened.
     */
    private var userSex: Int = 2 // -1 when no sex is chosen
    /**
     * Loaded from the session in setUserAvatar and sent back unchanged; nothing on this screen
     * edits the avatar.
     */
    private var avatarUrl = ""
    /**
     * Stays null until a country comes from the view model or the country list, and is then sent
     * as null.
     */
    private var countryInfo: CountryInfo? = null

    /**
     * NONE is enough because lifecycle callbacks, click handlers and LiveData observers all run on
     * the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(this, UserInfoSetLiveDataViewModel::class.java)
    }

    /**
     * One instance is kept so that the object unregistered in onDestroy is the same one registered
     * in onCreate.
     */
    private val selfFreshListener: SelfFreshListener = SelfFreshListener()

    inner class SelfFreshListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSelfFresh(event: SelfFreshEvent) {
            Logger.d(TAG, "onSelfFresh $event")
            // Re-reads the session nickname, so a non-empty one overwrites whatever the user has
            // typed.
            setUserAvatar()
            refreshAccountInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppLogger.registerSafely(selfFreshListener)
        setView()
        setUserAvatar()
        setListener()
        observeViewModel()
        // The result arrives through selectedRandName and replaces the nickname field, so
        // whichever of the session nickname and the random name is set last is the one shown.
        viewModel.queryRandUserName()
    }

    override fun onDestroy() {
        AppLogger.unregisterSafely(selfFreshListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the email section reflects a binding made on the bind-email
        // screen.
        refreshAccountInfo()
    }

    override fun onBackPressed() {
        // The screen is finished and the login screen opened only inside the logout callback, so a
        // back press waits for logout to complete.
        viewModel.logout {
            this.finish()
            ServiceManager.getService(LoginService::class.java).gotoLoginActivity("", false, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    private fun observeViewModel() {
        viewModel.changeResult.observe(this) { result ->
            Logger.d(TAG, "changeResult $result")
            if (result.isSuccess) {
                ServiceManager.getService(ReportHub::class.java).report("dy_user_info_reg_edit_finish")
                // change success, navigate to home
                ARouter.getInstance().build("/home/HomeActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            } else {
                ToastUtils.showShort(result.msg)
            }
        }

        viewModel.loading.observe(this) { isLoading ->
            Logger.d(TAG, "isLoading $isLoading")
        }

        viewModel.inviteCodeResult.observe(this) { result ->
            Logger.d(TAG, "inviteCodeResult $result")
            if (result.isSuccess) {
                // The invite code was accepted, so the profile is now saved using the values
                // currently in the views rather than the ones from the Next click.
                val nickname = binding.etNickname.text.toString()
                val sex = userSex
                // With no picked date, for example while the text still equals unsetText, the
                // birthday sent is "2020-01-01".
                val birthday = binding.tvBirthday.text?.toString().takeIf { !it.isNullOrEmpty() && it != unsetText }
                    ?: "2020-01-01"
                viewModel.changeUserInfo(
                    UserChangeInfo(
                        nickname,
                        avatarUrl,
                        sex,
                        birthday,
                        countryInfo
                    )
                )
                ServiceManager.getService(ReportHub::class.java).report("dy_user_info_next")
            } else {
                ToastUtils.showShort(result.msg)
            }
        }

        viewModel.inviteCodeSuccess.observe(this) { success ->
            binding.ivInviteCodeSuccess?.isVisible = success
            // The invite box background switches between drawable w on success and y otherwise.
            binding.etInviteCode.setBackgroundResource(
                if (success) R.drawable.w else R.drawable.y
            )
        }

        viewModel.selectedRandName.observe(this) { name ->
            binding.etNickname.setText(name)
            // Moves the cursor to the end of the new name.
            binding.etNickname.setSelection(name.length)
        }

        viewModel.selectedCountry.observe(this) { country ->
            setCountry(country)
        }
    }

    private fun setListener() {
        binding.tvSexContent.setClickListener800 {
            Logger.d(TAG, "click tvSexContent")
            // show sex choose dialog
            UserInfoSexChooseDialogFragment.show { sex ->
                userSex = sex
                // 1 shows o1, 2 shows q1, and any other value, including -1, shows p1.
                binding.tvSexContent.text = when (sex) {
                    1 -> ResourceUtil.getString(R.string.o1)
                    2 -> ResourceUtil.getString(R.string.q1)
                    else -> ResourceUtil.getString(R.string.p1)
                }
            }
        }

        binding.tvBirthday.setOnClickListener {
            showDatePicker()
        }

        binding.btnNext.setOnClickListener {
            val nickname = binding.etNickname.text.toString()
            // Checks run in order: empty gives l1, then a length outside 3..20 inclusive gives k1.
            // For example, "ab" (2 characters) and a 21-character name both fail with k1.
            if (nickname.isEmpty()) {
                ToastUtils.showShort(R.string.l1)
                return@setOnClickListener
            }
            if (nickname.length !in 3..20) {
                ToastUtils.showShort(R.string.k1)
                return@setOnClickListener
            }

            if (userSex == -1) {
                ToastUtils.showShort(R.string.n1)
                return@setOnClickListener
            }

            val birthday = binding.tvBirthday.text?.toString().takeIf { !it.isNullOrEmpty() && it != unsetText }
                ?: "2020-01-01"
            val inviteCode = binding.etInviteCode.text.toString()
            // A missing userId is treated as 0, which counts as "no user".
            val userId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId ?: 0L

            // The invite path runs only when a code is entered and userId is 0 or below. For
            // example, code "ABC" with userId 0 calls inviteCodeRegister, while the same code with
            // userId 5 is ignored and the profile is saved directly.
            if (inviteCode.isEmpty() || userId > 0) {
                viewModel.changeUserInfo(
                    UserChangeInfo(
                        nickname,
                        avatarUrl,
                        userSex,
                        birthday,
                        countryInfo
                    )
                )
            } else {
                viewModel.inviteCodeRegister(inviteCode)
            }
            // Fires on every click that passes validation, whichever path was taken. In the invite
            // path, the inviteCodeResult observer reports this key again on success.
            ServiceManager.getService(ReportHub::class.java).report("dy_user_info_next")
            AccountReporter.instance.reportInfoNext()
        }

        binding.etInviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the previous success state, resetting the tick icon and the
                // background.
                viewModel.resetInviteCodeSuccess()
            }
        })

        binding.ivRandomName.setClickListener800 {
            viewModel.selectRandName()
        }

        binding.tvCountry.setClickListener800 {
            selectCountry()
        }

        // 去绑定
        binding.tvChangeEmail.setClickListener800 {
            gotoBindEmail()
        }

        binding.tvBindEmail.setClickListener800 {
            gotoBindEmail()
        }
    }

    private fun setView() {
        StatusBarUtils.setStatusBarStyle(this)
        binding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.q0)
        binding.titleBar.setBackgroundColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.t))
        binding.btnNext.text = ResourceUtil.getString(com.talmero.pcgo.common.R.string.I0)
        binding.ivRandomName.isVisible = true

        binding.apply {
            // A logged-in account hides all three invite-code views, mirroring the email section
            // hidden in refreshAccountInfo.
            if (viewModel.isLoggedIn()) {
                tvInviteCodeTitle.isVisible = false
                tvInviteCodeTip.isVisible = false
                etInviteCode.isVisible = false
            } else {
                tvInviteCodeTitle.isVisible = true
                tvInviteCodeTip.isVisible = true
                etInviteCode.isVisible = true
            }
        }
    }

    /**
     * DatePicker months and Calendar.MONTH are both zero-based, so the month is passed through
     * unchanged. For example, year 1995, month 4, day 7 formats as "1995-05-07".
     */
    private fun onDateSet(calendar: Calendar, view: android.widget.DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        binding.tvBirthday.text = TimeFormatter.format(calendar.timeInMillis, "yyyy-MM-dd")
        // The colour change marks the field as filled, and the text no longer equals unsetText, so
        // save paths use the picked date.
        binding.tvBirthday.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.P))
    }

    /**
     * 邮箱相关按钮
     */
    private fun gotoBindEmail() {
        // An empty mail selects code type 1, otherwise 4, as the target screen reads it from
        // "mail_code_type".
        val email = ServiceManager.getService(UserService2::class.java).userSession.userInfo.mail
        /**
         * 更改绑定邮箱/绑定邮箱入口
         * 1-绑定邮箱
         * 4-更改绑定邮箱
         */
        val codeType = if (email.isNullOrEmpty()) 1 else 4
        Logger.d(TAG, "gotoBindEmail, codeType:$codeType")
        ARouter.getInstance().build("/user/bindemail/UserBindEmailActivity")
            .withInt("mail_code_type", codeType)
            .navigation()
    }

    private fun refreshAccountInfo() {
        // 账号是否登录
        val isLogin = viewModel.isLoggedIn()
        // Logged-in accounts hide the whole email section. Otherwise the masked email is shown
        // with a "change" button, or a "bind" button and drawable c when there is no email.
        if (isLogin) {
            binding.tvEmailTitle.isVisible = false
            binding.emailLayout.isVisible = false
        } else {
            val email = ServiceManager.getService(UserService2::class.java).userSession.userInfo.mail
            binding.tvEmail.text = PrivacyMasker.maskEmailsInText(email)
            binding.tvEmail.isVisible = email.isNotEmpty()
            binding.tvChangeEmail.isVisible = email.isNotEmpty()
            binding.tvBindEmail.isVisible = email.isNullOrEmpty()
            val drawableId = if (email.isNullOrEmpty()) com.talmero.pcgo.modules_api.R.drawable.c else com.talmero.pcgo.modules_api.R.drawable.y
            binding.emailLayout.setBackgroundResource(drawableId)
        }
    }

    private fun setCountry(country: CountryInfo?) {
        // A null country clears both the stored choice and the label text, but the label colour is
        // still set.
        countryInfo = country
        binding.tvCountry.text = country?.name
        binding.tvCountry.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.x))
    }

    /**
     * 设置已经存在的头像资源和昵称资源
     */
    private fun setUserAvatar() {
        avatarUrl = ServiceManager.getService(UserService2::class.java).userSession.userInfo.icon
        val nickName = ServiceManager.getService(UserService2::class.java).userSession.userInfo.nickname
        Logger.i(TAG, "setUserAvatar nickName $nickName mAvatarUrl $avatarUrl ")
        this.binding.ivAvatar.setImageUrl(avatarUrl)
        if (nickName.isNotEmpty()) {
            this.binding.etNickname.setText(nickName)
            this.binding.etNickname.setSelection(nickName.length)
        }
    }

    /**
     * 国家选择弹窗
     */
    private fun selectCountry() {
        // Prefers the country picked on this screen, falls back to the session's country, and
        // passes null if neither exists.
        val countryCode = countryInfo?.code ?: ServiceManager.getService(UserService2::class.java).userSession.userInfo.country?.code
        UserCountryListFragment.show(this, countryCode) { info ->
            Logger.d(TAG, "countryInfo=$info")
            // Dismissing without a choice gives null, which keeps the previous selection.
            info?.let { setCountry(it) }
        }
    }

    private fun showDatePicker() {
        // Each opening starts from today's date rather than the last picked date, and the same
        // calendar instance is updated by onDateSet before formatting.
        val calendar = Calendar.getInstance()

        val datePickerDialog = DatePickDialog(
            this,
            { view, year, month, dayOfMonth ->
                onDateSet(calendar, view, year, month, dayOfMonth)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog.show()
    }
}
