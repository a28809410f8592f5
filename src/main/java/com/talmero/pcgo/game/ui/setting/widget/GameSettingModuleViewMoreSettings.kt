package com.talmero.pcgo.game.ui.setting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talmero.pcgo.eltania.AbsGamepadView
import com.talmero.pcgo.game.databinding.GameSettingModuleViewMoreSettingsBinding
import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import gamekey.GameKeyService as GameKeyService2
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import storage.KeyValueStore
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2

/**
 * Settings row with the vibration and hide-keys toggles for the on-screen gamepad.
 */
class GameSettingModuleViewMoreSettings @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaulStyle: Int = 0
) : LinearLayout(context, attributeSet, defaulStyle) {

    private val binding: GameSettingModuleViewMoreSettingsBinding =
        GameSettingModuleViewMoreSettingsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null when the activity has no view with id a. The toggles then still report and update the
     * hide-keys session, but no gamepad view is touched.
     */
    private var gamepadView: AbsGamepadView<*, *>? = null

    /**
     * Loading comes first and uses the no-event setter, so the initial values fire no listener and
     * no report.
     */
    init {
        loadSettings()
        setupToggleListeners()
    }

    private fun reportSetting(eventName: String, value: Boolean) {
        val reportParams = ReportParams(eventName)
        reportParams.putParam("type", if (value) "On" else "Off")
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
    }

    private fun setupToggleListeners() {
        binding.vibrationSwitch.setOnCheckedChangeListener { isChecked ->
            Logger.info(TAG, "toggleVibration isChecked:$isChecked", 65, "_GameSettingModuleViewMoreSettings.kt")
            gamepadView?.setShakingStatus(isChecked)
            reportSetting(REPORT_TOGGLE_VIBRATION, isChecked)
        }

        binding.hideKeySwitch.setOnCheckedChangeListener { isChecked ->
            Logger.info(TAG, "toggleHideBtn isChecked:$isChecked", 70, "_GameSettingModuleViewMoreSettings.kt")
            ServiceManager.getService(GameKeyService2::class.java).gameKeySession.setHideButtons(isChecked)
            gamepadView?.updateKeysVisibility()
            reportSetting(REPORT_TOGGLE_HIDE, isChecked)
        }
    }

    private fun loadSettings() {
        // Looked up in the whole activity, because the gamepad is not a child of this row.
        gamepadView = ActivityUtil2.getActivity(this)?.findViewById(R.id.gpv)
        ServiceManager.getService(GameService::class.java).gameSession.getGameId()
        val longBtnPrefix =
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId.toString()

        // The key is the user id followed by "game_config_phone_shaking", for example
        // "42game_config_phone_shaking". It defaults to on when never stored.
        binding.vibrationSwitch.setCheckedImmediatelyNoEvent(
            KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("${longBtnPrefix}game_config_phone_shaking", true)
        )

        val btnHide =
            ServiceManager.getService(GameKeyService2::class.java).gameKeySession.isHideButtons()
        binding.hideKeySwitch.setCheckedImmediatelyNoEvent(btnHide)
    }

    companion object {

        private const val REPORT_TOGGLE_VIBRATION = "game_setting_key_vibration"

        private const val REPORT_TOGGLE_HIDE = "game_setting_key_hide"

        private const val TAG = "GameSettingModuleViewMoreSettings"
    }
}
