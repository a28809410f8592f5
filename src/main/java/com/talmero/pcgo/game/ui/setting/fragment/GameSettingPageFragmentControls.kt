/*
 * Builds the controls page of the game settings from a layout and binds its sliders, toggles and
 * visibility rules. Slider and toggle values are read from the key session's settings and from the
 * key-value store, then written back whenever the user changes them. The settings view model from
 * the parent fragment supplies the selected key configuration id, which decides whether the
 * opacity controls or the sensitivity controls are shown. Toggle changes also post visibility
 * events and send a report.
 */
package com.talmero.pcgo.game.ui.setting.fragment

import log.Logger
import storage.KeyValueStore
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.config3.AppLogger
import app.report.ReportHub
import app.report.ReportParams
import app.ui.getOwnFragmentViewModel as ownFragmentViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingPageFragmentControlsBinding
import com.talmero.pcgo.game.ui.setting.GameSettingViewModel
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import gamekey.GameKeyService
import gamekey.getGameKeySession
import gameaction.InputTextBtnVisibleChangedAction as InputTextBtnVisibleEvent
import gameaction.ScreenshotBtnVisibleChangedAction as ScreenshotBtnVisibleEvent
import game.session.GameService

/**
 * 游戏设置操作页面
 * 滑动灵敏度，按钮透明度
 */
class GameSettingPageFragmentControls : Fragment() {

    /**
     * Assigned in onCreateView before any binding helper runs, so the helpers must not be called
     * earlier.
     */
    private lateinit var mBinding: GameSettingPageFragmentControlsBinding

    /**
     * Resolved lazily from the parent fragment, so this page must be hosted as a child fragment,
     * and requireParentFragment throws otherwise; NONE mode assumes it is only touched on the main
     * thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment().ownFragmentViewModel(GameSettingViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.info(TAG, "onCreateView", 45, "_GameSettingPageFragmentControls.kt")
        val view =
            LayoutInflater.from(context).inflate(R.layout.game_setting_page_fragment_controls, container, false)
        mBinding = GameSettingPageFragmentControlsBinding.bind(view)
        // Values are restored before listeners are attached, and the toggles use the no-event
        // setter, so restoring state neither writes preferences back nor sends reports.
        mBinding.bindValues()
        mBinding.setupToggleListeners()
        return view
    }

    private fun GameSettingPageFragmentControlsBinding.bindValues() {
        // bind button binding
        buttonBinding.bindViewModel(this@GameSettingPageFragmentControls, viewModel)
        //bind mouse slide sensi binding
        val mouseSensi =
            ServiceManager.getService(GameKeyService::class.java).getGameKeySession().getKeySetting()
                .getMouseSensiProgress()
        // The slider starts at the session's stored progress, and each change is written back to
        // the session's key settings.
        mouseSensiBinding.bindProgress(mouseSensi, { progress ->
            Logger.info("GameSetting_Sensi", "set mouse slide sensi progress:$progress", 62, "_GameSettingPageFragmentControls.kt")
            ServiceManager.getService(GameKeyService::class.java).getGameKeySession().getKeySetting()
                .setMouseSensiProgress(progress)
        })

        //bind joystick slide sensi binding
        val joystickSensi =
            ServiceManager.getService(GameKeyService::class.java).getGameKeySession().getKeySetting()
                .getJoystickSensiProgress()
        joystickSensiBinding.bindProgress(joystickSensi, { progress ->
            Logger.info("GameSetting_Sensi", "set joystick slide sensi progress:$progress", 75, "_GameSettingPageFragmentControls.kt")
            ServiceManager.getService(GameKeyService::class.java).getGameKeySession().getKeySetting()
                .setJoystickSensiProgress(progress)
        })

        // A missing key reads as true, so both buttons start visible until a toggle is first
        // switched off.
        val screenShotVisible = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(
            "key_btn_visible_screen_shot",
            true
        )
        screenshotToggleButton.setCheckedImmediatelyNoEvent(screenShotVisible)

        val inputTextVisible =
            KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("key_btn_visible_input_text", true)
        inputTextToggle.setCheckedImmediatelyNoEvent(inputTextVisible)

        //bind opacity binding
        val opacity =
            ServiceManager.getService(GameKeyService::class.java).getGameKeySession().getKeySetting()
                .getKeyAlphaProgress()
        // The progress is stored first and the derived alpha is read back afterwards, so the alpha
        // applied is whatever the settings compute from the new progress. If there is no activity
        // or no key layout, nothing is changed on screen.
        buttonOpacityBinding.bindProgress(
            opacity,
            {
                ServiceManager.getService(GameKeyService::class.java)
                    .getGameKeySession().getKeySetting().setKeyAlphaProgress(it)
                val alphaValue =
                    ServiceManager.getService(GameKeyService::class.java)
                        .getGameKeySession().getKeySetting().getKeyAlpha()
                Logger.info("GameSetting_Alpha", "set keys progress:$it, alphaValue:$alphaValue", 104, "_GameSettingPageFragmentControls.kt")
                //设置点按键透明度
                activity?.findViewById<View>(com.talmero.pcgo.modules_api.R.id.game_key_layout)
                    ?.alpha = alphaValue
            }
        )

        // For each selected config id the game session is refreshed and the cached config is
        // looked up. Key type 1 or 3 shows the opacity row and hides sensitivity. Key type 2, or a
        // missing config (null type), gives false, so sensitivity shows and opacity hides.
        viewModel.selectedTabLiveData.observe(this@GameSettingPageFragmentControls) {
            val serviceBase = ServiceManager.getService(GameService::class.java)
            serviceBase.gameSession.refresh()
            val keyConfig =
                ServiceManager.getService(GameKeyService::class.java).getKeyConfigFromCacheById(it)
            val isOpacityVisible = keyConfig?.keyType == 3 || keyConfig?.keyType == 1
            Logger.info(TAG, "currentKeyConfig change : " + it + " , " + isOpacityVisible, 118, "_GameSettingPageFragmentControls.kt")
            keysBtnTransparency?.isVisible = isOpacityVisible
            keyBtnTransparencyText?.isVisible = isOpacityVisible
            keysSensi?.isVisible = !isOpacityVisible
        }

        // Seeding with the session's current config id fires the observer above once the fragment
        // is active, so the initial visibility matches the active configuration.
        viewModel.selectedTabLiveData.value =
            ServiceManager.getService(GameKeyService::class.java).getGameKeySession().getCurrentKeyConfigId().toInt()
    }

    private fun GameSettingPageFragmentControlsBinding.setupToggleListeners() {
        // Each toggle persists its state, posts an event so listeners can re-read the stored
        // visibility, and then reports the change.
        screenshotToggleButton.setOnCheckedChangeListener { isChecked ->
            Logger.info(TAG, "screenshotToggle isChecked:$isChecked", 131, "_GameSettingPageFragmentControls.kt")
            KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("key_btn_visible_screen_shot", isChecked)
            AppLogger.postCallback(ScreenshotBtnVisibleEvent())
            reportToggle("game_setting_screenshot", isChecked)
        }
        inputTextToggle.setOnCheckedChangeListener { isChecked ->
            Logger.info(TAG, "inputTextToggle isChecked:$isChecked", 140, "_GameSettingPageFragmentControls.kt")
            KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("key_btn_visible_input_text", isChecked)
            AppLogger.postCallback(InputTextBtnVisibleEvent())
            reportToggle("game_setting_text_input", isChecked)
        }
    }

    /**
     * Sends the event with a "type" parameter of "On" or "Off" matching the toggle state.
     */
    private fun reportToggle(eventId: String, isChecked: Boolean) {
        val type = if (isChecked) "On" else "Off"
        val params = ReportParams(eventId)
        params.putParam("type", type)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    companion object {
        private const val TAG = "GameSettingPageFragmentControls"
    }
}
