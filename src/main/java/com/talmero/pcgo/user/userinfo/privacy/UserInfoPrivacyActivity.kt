/*
 * Lets the user view and save four privacy flags. onCreate inflates the binding, then setView
 * seeds each switch from the session's flag bits 4 to 7, and setListener wires the back and save
 * buttons. Saving sends the switches as a map from bit index to 0 or 1, then on success shows a
 * toast and reports the same values, otherwise shows the error.
 */
package com.talmero.pcgo.user.userinfo.privacy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import click.ClickSupport
import com.talmero.pcgo.common.R
import com.talmero.pcgo.user.databinding.ActivityUserInfoPrivacyBinding
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import ui.helper.ToastUtils
import app.user.ctrl.UserService2 as UserService
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils

@StabilityInferred(parameters = 0)
class UserInfoPrivacyActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; any access before that throws.
     */
    private lateinit var binding: ActivityUserInfoPrivacyBinding

    private fun setListener() {
        ClickSupport.setClickListener800(binding.titleBar.imgBack) {
            Logger.info("UserInfoPrivacyActivity", "click back")
            finish()
        }

        ClickSupport.setClickListener800(binding.titleBar.tvRight) {
            Logger.info("UserInfoPrivacyActivity", "click save")
            // Runs in lifecycleScope, so a pending save is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                // Flag bits: 4 birthday, 5 play time, 6 country, 7 share
                val settings = HashMap<Int, Int>().apply {
                    put(4, if (binding.birthdaySwitch.isChecked) 1 else 0)
                    put(5, if (binding.playTimeSwitch.isChecked) 1 else 0)
                    put(6, if (binding.countrySwitch.isChecked) 1 else 0)
                    put(7, if (binding.shareSwitch.isChecked) 1 else 0)
                }
                val result = ServiceManager.getService(UserService::class.java).userInfoCtrl
                    .changePlayerFlags(flags = settings)
                // The report is sent only after changePlayerFlags succeeds, so it carries the
                // values that were saved.
                if (result.isSuccess) {
                    ToastUtils.showText(ResourceUtil.getString(com.talmero.pcgo.user.R.string.user_privacy_save_success))
                    val params = ReportParams("user_privacy_setting").apply {
                        // The elvis fallbacks never apply, since all four keys were put above.
                        this.putParam("birthday", (settings[4]?:0).toString())
                        this.putParam("playtime", (settings[5] ?:0).toString())
                        this.putParam("country", (settings[6]?:0).toString())
                        this.putParam("share_pic", (settings[7] ?:0).toString())
                    }
                    ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
                } else {
                    ErrorUtils.showError(result.error)
                }
            }
        }
    }

    private fun setView() {
        StatusBarUtils.setStatusBarStyle(this)
        binding.titleBar.tvRight.text = ResourceUtil.getString(R.string.common_save)

        // Read once, so the switches reflect the session as it was when the screen was created.
        val userInfo = ServiceManager.getService(UserService::class.java).userSession.userInfo

        // Each switch is seeded from the same bit index that the save map writes, keeping load and
        // save aligned.
        binding.birthdaySwitch.setCheckedImmediatelyNoEvent(userInfo.checkFlagBit(4))
        binding.playTimeSwitch.setCheckedImmediatelyNoEvent(userInfo.checkFlagBit(5))
        binding.countrySwitch.setCheckedImmediatelyNoEvent(userInfo.checkFlagBit(6))
        binding.shareSwitch.setCheckedImmediatelyNoEvent(userInfo.checkFlagBit(7))
        Logger.info("UserInfoPrivacyActivity", "birthday:${userInfo.checkFlagBit(4)}" +
                ", playTime:${userInfo.checkFlagBit(5)}, country:${userInfo.checkFlagBit(
            6)} " +
                ",share:${userInfo.checkFlagBit(7)}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both setView and setListener use binding, so they must come after inflation and
        // setContentView.
        setView()
        setListener()
    }
}
