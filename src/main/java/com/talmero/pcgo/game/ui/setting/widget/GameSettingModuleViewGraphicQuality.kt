/*
 * Builds a settings panel row that lets the user pick standard or high streaming quality through a
 * radio group and applies the pick through the game session's media API. At construction it reads
 * the stored choice and checks the matching button before attaching the listener, so restoring
 * state neither reports nor switches anything. A user pick flows from the listener to setGraphics.
 * setGraphics blocks high quality for non-paying users, posts the set and result events, and calls
 * updateGraphic. updateGraphic changes quality only in a session that isSinglePlayer accepts, and
 * saves the choice per user id on success. Each re-check done in code detaches the listener first,
 * so it cannot loop back into setGraphics.
 */
package com.talmero.pcgo.game.ui.setting.widget

import action.QualityAction
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.view.isVisible
import app.config3.AppLogger
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingModuleViewGraphicQualityBinding
import com.talmero.pcgo.game.dialog.GameRechargeDialogFragment
import com.talmero.pcgo.game.service.GameSvr
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.room3.RoomModuleService
import room.RoomService2
import storage.KeyValueStore
import ui.helper.ToastUtils
import app.user.ctrl.UserService2
import app.util2.ResourceUtil

class GameSettingModuleViewGraphicQuality @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaulStyle: Int = 0
) : LinearLayout(context, attributeSet, defaulStyle) {
    private val binding: GameSettingModuleViewGraphicQualityBinding =
        GameSettingModuleViewGraphicQualityBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Fires on every checked change while attached, and reports a game_setting_graphics event with
     * type SD or HD before applying the pick. The report is therefore sent even when setGraphics
     * later refuses or reverts the selection.
     */
    private val qualityListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            val isLowQuality = checkedId != R.id.y2
            Logger.info(
                TAG,
                "setOnCheckedChangeListener isLowQuality:$isLowQuality",
                116,
                "_GameSettingModuleViewGraphicQuality.kt"
            )
            val type = if (isLowQuality) "SD" else "HD"
            val reportParams = ReportParams("game_setting_graphics")
            reportParams.putParam("type", type)
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
            setGraphics(isLowQuality)
        }

    init {
        // Each icon is sized to 28 dp in pixels, rounded by adding 0.5 before truncating: at
        // density 2.625, 73.5 + 0.5 gives 74 px. Explicit bounds are needed because
        // setCompoundDrawables draws with whatever bounds the drawable already has.
        val iconSD = ResourceUtil.getDrawable(R.drawable.I).apply {
            val lAndRXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            val tAndDownXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            setBounds(0, 0, lAndRXy, tAndDownXy)
        }
        binding.sdButton.setCompoundDrawables(null, iconSD, null, null)
        val iconHD = ResourceUtil.getDrawable(R.drawable.H).apply {
            val lAndRXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            val tAndDownXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            setBounds(0, 0, lAndRXy, tAndDownXy)
        }
        binding.hdButton.setCompoundDrawables(null, iconHD, null, null)

        val qualityIsLow = isLowQuality()
        Logger.info(TAG, "Graphics init isLowQuality:$qualityIsLow", 136, "_GameSettingModuleViewGraphicQuality.kt")
        // Checked before the listener is attached on the next line, so restoring the saved state
        // does not report or call setGraphics.
        binding.qualityGroup.check(if (!qualityIsLow) R.id.y2 else R.id.D2)
        binding.qualityGroup.setOnCheckedChangeListener(qualityListener)
        if (!isSinglePlayer()) {
            // Only the button of the quality currently used by the stream is shown
            val sdkMediaQuality =
                ServiceManager.getService(GameSvr::class.java).gameSession.getMediaApi()?.getMediaQuality()
            // A null quality, as when getMediaApi returns null, is treated like any non-low value,
            // which hides sdButton and shows hdButton.
            if (sdkMediaQuality == null || sdkMediaQuality != QUALITY_LOW) {
                binding.sdButton.isVisible = false
                binding.hdButton.isVisible = true
            } else {
                binding.sdButton.isVisible = true
                binding.hdButton.isVisible = false
            }
        } else {
            binding.sdButton.isVisible = true
            binding.hdButton.isVisible = true
        }
        val isOwner =
            ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isRoomOwner()
        val isGameOwner = ServiceManager.getService(GameService::class.java).gameSession.getSessionType() == 1
        // The whole panel is visible only to a viewer who is not the room owner and whose game
        // session type is 1. The button visibility above is set either way.
        isVisible = !isOwner && isGameOwner
    }

    /**
     * Applies a user pick, then re-syncs the radio group to the outcome. A non-paying user who
     * asks for high quality is put back on sdButton and shown the recharge dialog, with no media
     * change and no quality events.
     */
    private fun setGraphics(isLowQuality: Boolean) {
        if (!isLowQuality && !isPaidUser()) {
            Logger.warn(
                TAG,
                "setGraphics return, cause !isLowQuality && !isPaidUser",
                167,
                "_GameSettingModuleViewGraphicQuality.kt"
            )
            // The listener is detached around the re-check so that selecting sdButton does not
            // re-enter this method as a low-quality pick.
            binding.qualityGroup.setOnCheckedChangeListener(null)
            binding.sdButton.isChecked = true
            binding.qualityGroup.setOnCheckedChangeListener(qualityListener)
            GameRechargeDialogFragment.show()
            return
        }

        // The pair holds a display string and a code, 1 for low and 0 for high, which are sent
        // unchanged in the set event and in the matching success or fail event.
        val setToStr = if (isLowQuality) {
            Pair(ResourceUtil.getString(R.string.s2), 1)
        } else {
            Pair(ResourceUtil.getString(R.string.r2), 0)
        }
        AppLogger.postCallback(
            QualityAction(
                setToStr.first,
                setToStr.second,
                EVENT_GRAPHIC_QUALITY_SET
            )
        )
        // Each accepted pick posts three events in total: EVENT_GRAPHIC_QUALITY_SET before the
        // attempt, then success or fail depending on the result of updateGraphic.
        val isSuccess = updateGraphic(isLowQuality)
        if (!isSuccess) {
            AppLogger.postCallback(
                QualityAction(
                    setToStr.first,
                    setToStr.second,
                    EVENT_GRAPHIC_QUALITY_FAIL
                )
            )
        } else {
            AppLogger.postCallback(
                QualityAction(
                    setToStr.first,
                    setToStr.second,
                    EVENT_GRAPHIC_QUALITY_SUCCESS
                )
            )
        }

        // Low quality ends up selected when it was applied, or when switching to high quality failed
        val changeGraphStatus = if (isLowQuality && isSuccess || !isLowQuality && !isSuccess) true else false
        Logger.info(
            TAG,
            "setGraphics isLowQuality:$isLowQuality, isSuccess:$isSuccess",
            212,
            "_GameSettingModuleViewGraphicQuality.kt"
        )
        binding.qualityGroup.setOnCheckedChangeListener(null)
        // Example: a high pick that fails, say in a session isSinglePlayer rejects, leaves
        // changeGraphStatus true and checks R.id.D2, while a low pick that fails checks R.id.y2.
        binding.qualityGroup.check(if (changeGraphStatus) R.id.D2 else R.id.y2)
        binding.qualityGroup.setOnCheckedChangeListener(qualityListener)
    }

    /**
     * Outside session type 1, touches are intercepted and consumed here, so no child button
     * receives them and a toast is shown instead. Inside type 1, the default LinearLayout handling
     * applies.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (ServiceManager.getService(GameService::class.java).gameSession.getSessionType() == 1) {
            super.onInterceptTouchEvent(ev)
        } else {
            Logger.warn(
                TAG,
                "Graphics onInterceptTouchEvent, cause current isnt OwnerGame",
                226,
                "_GameSettingModuleViewGraphicQuality.kt"
            )
            ToastUtils.showResId(R.string.z0)
            true
        }
    }

    companion object {
        private const val TAG = "GameSettingModuleViewGraphicQuality"

        // 游戏画质事件
        private const val EVENT_GRAPHIC_QUALITY_SET = 1
        private const val EVENT_GRAPHIC_QUALITY_SUCCESS = 2
        private const val EVENT_GRAPHIC_QUALITY_FAIL = 3

        /**
         * Codes compared with the media API's getMediaQuality and passed to setMediaQuality.
         */
        private const val QUALITY_LOW = 1
        private const val QUALITY_VALUE_HIGHT = 3

        private const val KEY_PREFIX = "key_game_setting_quality"

        /**
         * The stored flag is keyed per user by appending the user id to KEY_PREFIX, so each
         * account reads and writes its own value.
         */
        private fun getPrefix(): String =
            KEY_PREFIX + ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId

        @JvmStatic
        fun isLowQuality(): Boolean {
            val isLowQualityConfig =
                KeyValueStore.getInstance(BaseApp.gContext).getBoolean(getPrefix(), false)
            // Non-paying users always read as low quality, whatever is stored. Paying users get
            // the stored flag, which defaults to false (high) when nothing is saved.
            val isLowQuality = if (!isPaidUser()) true else isLowQualityConfig
            Logger.info(
                TAG,
                "isLowQuality:$isLowQuality, isPaidUser:${isPaidUser()}, configQuality:$isLowQualityConfig",
                53,
                "_GameSettingModuleViewGraphicQuality.kt"
            )
            return isLowQuality
        }

        private fun isPaidUser(): Boolean =
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.payUser

        private fun isSinglePlayer(): Boolean {
            val selfLiveGameRoomMaster =
                ServiceManager.getService(RoomModuleService::class.java).isSelfLiveGameRoomMaster()
            val sessionType = ServiceManager.getService(GameService::class.java).gameSession.getSessionType()
            // True only when this user is not the live game room master and the game session type
            // is 1. updateGraphic refuses to change quality in every other case.
            return !selfLiveGameRoomMaster && sessionType == 1
        }

        /**
         * Returns whether the requested quality is now in effect, and returns false without
         * changes when isSinglePlayer is false.
         */
        @JvmStatic
        fun updateGraphic(isLowQuality: Boolean): Boolean {
            var isSuccess = false
            val singlePlayer = isSinglePlayer()
            if (!singlePlayer) {
                Logger.warn(
                    TAG,
                    "updateGraphic return, cause !isSinglePlayer:true",
                    73,
                    "_GameSettingModuleViewGraphicQuality.kt"
                )
                return false
            }

            val sdkMediaQuality =
                ServiceManager.getService(GameSvr::class.java).gameSession.getMediaApi()?.getMediaQuality()
            val curMediaQuality = if (isLowQuality) QUALITY_LOW else QUALITY_VALUE_HIGHT
            // Example: a low request maps to QUALITY_LOW. If getMediaQuality already returns 1,
            // the method returns true early, without calling setMediaQuality or saving the flag.
            if (sdkMediaQuality == curMediaQuality) {
                Logger.warn(
                    TAG,
                    "updateGraphic return, cause sdkMediaQuality:$sdkMediaQuality == curMediaQuality:$curMediaQuality",
                    82,
                    "_GameSettingModuleViewGraphicQuality.kt"
                )
                return true
            } else {
                // Success requires setMediaQuality to return 0. A null media API makes the
                // comparison null == 0, which is false.
                isSuccess =
                    ServiceManager.getService(GameSvr::class.java).gameSession.getMediaApi()
                        ?.setMediaQuality(curMediaQuality) == 0
            }
            Logger.info(
                TAG,
                "updateGraphic isSinglePlayer:$singlePlayer, isLowQuality:$isLowQuality, curMediaQuality:$curMediaQuality, isSuccess:$isSuccess",
                91,
                "_GameSettingModuleViewGraphicQuality.kt"
            )
            // The flag is saved only after a successful change, so a failed switch leaves
            // isLowQuality reading the previous choice.
            if (isSuccess) {
                KeyValueStore.getInstance(BaseApp.gContext).putBoolean(getPrefix(), isLowQuality)
            }

            return isSuccess
        }
    }

}
