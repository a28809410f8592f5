/*
 * Drives the in-game hints: showing remaining time, maintenance warnings and quality-change tips.
 * On attach it registers as the countdown controller's show listener, and on detach it removes
 * itself. Event-bus handlers run on the main thread and react to decoder-mode events, quality
 * actions and server-close notices. The remaining maintenance minutes are stored on the game
 * session, so onAttach and isShowingMaintainTips can read them back later. Every call to the view
 * is skipped when no view is attached.
 */
package game.hint

import org.greenrobot.eventbus.Subscribe
import com.talmero.dygamemedia.lib.api.GameMediaSvr
import com.talmero.pcgo.game.R
import com.dalvenix.core.service.ServiceManager
import event.DecoderModeEvent
import action.QualityAction
import log.Logger
import mvp.BasePresenter
import org.greenrobot.eventbus.ThreadMode
import game.session.GameService
import app.net.protocol.CountdownController
import app.util2.ResourceUtil
import app.util2.SpanUtils
import pelbevio.nano.NodeExt

@Suppress("SpellCheckingInspection")
class GameHintPresenter : BasePresenter<GameHintView>(), CountdownController.ShowListener {

    companion object {
        private const val TAG_MANITENANCE = "_Manitenance"
        /**
         * Together with MAINTAIN_END_DEC, this sets the window isMaintainTime accepts: 1 to 10
         * minutes inclusive.
         */
        const val MAINTAIN_PRE_DEC = 10L
        const val MAINTAIN_END_DEC = 1L

        /**
         * Passed as the first argument of showQualityTip: this one for quality actions,
         * MANUAL_TO_AUTO for decoder-mode events.
         */
        const val QUALITY_CHANGE_TYPE_AUTO_TO_MANUAL = 1
        const val QUALITY_CHANGE_TYPE_MANUAL_TO_AUTO = 2
    }

    /**
     * Called by the countdown controller to toggle the remaining-time display. If no view is
     * attached, the change is only logged and dropped.
     */
    override fun onShowChanged(isShow: Boolean) {
        if (getView() == null) {
            Logger.warn("Game_Remainder_Time", "displayRemainderTime view == null")
            return
        }
        Logger.info("Game_Remainder_Time", "displayRemainderTime isShow:$isShow")
        getView()!!.showRemainderTime(isShow)
    }

    override fun onAttach() {
        super.onAttach()
        // 注册显示回调
        ServiceManager.getService(GameService::class.java).gameMgr.countdownController.setShowListener(this)
        ServiceManager.getService(GameService::class.java).gameMgr.countdownController.refresh()

        // 维护：剩余1~10分钟时需要提示
        val minute = ServiceManager.getService(GameService::class.java).gameSession.maintainMinute
        Logger.info(TAG_MANITENANCE, "onCreateView minute:$minute")
        if (isMaintainTime(minute)) {
            showMaintainTips(minute)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // 取消显示回调
        ServiceManager.getService(GameService::class.java).gameMgr.countdownController.removeShowListener()
    }

    /**
     * 监听解码模式更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeDecoderModeEvent(event: DecoderModeEvent) {
        // The tip text comes from getQualityText, keyed by the event's type.
        if (getView() != null) {
            getView()!!.showQualityTip(
                QUALITY_CHANGE_TYPE_MANUAL_TO_AUTO,
                getQualityText(event.type),
                event.type
            )
        }
    }

    /**
     * 显示云游戏清晰度信息改变
     * 这里通知媒体接口去执行具体的清晰度修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeQualityAction(action: QualityAction?) {
        // The view is checked first, so with no view attached the new quality is not applied to
        // the media API either.
        if (getView() == null) {
            Logger.warn(1, "onChangeQualityAction view == null")
            return
        }
        if (action == null) {
            Logger.warn(1, "onChangeQualityAction action == null")
            return
        }
        // 更新清晰度
        ServiceManager.getService(GameService::class.java).gameSession.sessionType
            .also {
                // If no media API exists for this session type, setting the quality is skipped,
                // but the tip is still shown.
                val api = ServiceManager.getService(GameMediaSvr::class.java).getMediaApi(it)
                api?.setMediaQuality(action.quality)
            }
        val qualityChangeText = getQualityChangeText(action.type, action.qualityName)
        getView()!!.showQualityTip(QUALITY_CHANGE_TYPE_AUTO_TO_MANUAL, qualityChangeText, action.type)
    }

    /**
     * 维护：监听停服剩余时间通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeSvrCloseTimeLeftMsg(event: NodeExt.NoticeSvrCloseTimeLeftMsg) {
        // Integer division truncates: for example, 599 becomes 9 and 59 becomes 0.
        val minute = event.timeLeft / 60L
        Logger.info(
            TAG_MANITENANCE,
            "onNoticeSvrCloseTimeLeftMsg time:" + event.timeLeft + ", minute:" + minute
        )
        // The minute is stored before the display check, so later reads through
        // isShowingMaintainTips or onAttach see the latest value.
        ServiceManager.getService(GameService::class.java).gameSession.setMaintainMinute(minute)
        // The tip shows at every multiple of 10 (including 0) and at each minute from 1 to 10. For
        // example, 20 shows a non-persistent tip, 5 shows a persistent one, and 15 shows nothing.
        if (minute % 10 == 0L || isMaintainTime(minute)) {
            showMaintainTips(minute)
        }
    }

    /**
     * 显示维护提示 | 提前10分钟显示提示，开始前倒计时
     */
    fun showMaintainTips(minute: Long) {
        if (getView() == null) {
            Logger.warnFormat(
                TAG_MANITENANCE, "displayMaintainTips getView.isNull, minute=%d",
                minute
            )
            return
        }
        // 剩余1~10分钟时一直显示
        getView()!!.showMaintainTips(minute, isMaintainTime(minute))
    }

    /**
     * 获得清晰度显示文字
     */
    fun getQualityText(type: Int): CharSequence {
        // Type 1 gives the auto-mode text and type 3 the disable-auto text. Type 2 reads the
        // current media quality and formats the success message with that quality's name. Any
        // other type gives an empty string.
        return when (type) {
            1 -> {
                ResourceUtil.getString(R.string.game_quality_auto_mode)
            }
            2 -> {
                val gameApi = ServiceManager.getService(GameService::class.java).gameSession.sessionType
                val api = ServiceManager.getService(GameMediaSvr::class.java).getMediaApi(gameApi)
                // When no media API is available this yields -1, which falls through to the
                // standard quality name.
                val qualityType = api?.getMediaQuality() ?: -1
                val qualityStr = when (qualityType) {
                    0 -> ResourceUtil.getString(R.string.game_quality_ultra)
                    1 -> ResourceUtil.getString(R.string.game_quality_high)
                    else -> ResourceUtil.getString(R.string.game_quality_standard)
                }
                val formatStr = ResourceUtil.getString(R.string.game_quality_change_success)
                val changeQuality = String.format(formatStr, qualityStr)
                // Highlights the quality name inside the formatted sentence.
                SpanUtils.highlightLinks(changeQuality, arrayOf(qualityStr))
            }
            3 -> {
                ResourceUtil.getString(R.string.game_quality_disable_auto)
            }
            else -> ""
        }
    }

    /**
     * 得到清晰度改变的描述，清晰度描述会被高亮
     *
     * @param type 清晰度改变类型
     * @param name 清晰度描述字段
     */
    fun getQualityChangeText(type: Int, name: String): CharSequence {
        // Works like getQualityText, except that type 2 uses the given name instead of querying
        // the media API, and type 1 uses the switch-auto string.
        return when (type) {
            1 -> {
                ResourceUtil.getString(R.string.game_quality_switch_auto)
            }
            2 -> {
                val formatStr = ResourceUtil.getString(R.string.game_quality_change_success)
                val changeQuality = String.format(formatStr, name)
                SpanUtils.highlightLinks(changeQuality, arrayOf(name))
            }
            3 -> {
                ResourceUtil.getString(R.string.game_quality_disable_auto)
            }
            else -> ""
        }
    }

    /**
     * Because minute is whole, "< 11" means up to 10. For example, 10 and 1 are true, while 11 and
     * 0 are false.
     */
    fun isMaintainTime(minute: Long) =
        (MAINTAIN_END_DEC <= minute) && (minute < MAINTAIN_PRE_DEC + 1)

    /**
     * 是否显示维护提示
     */
    fun isShowingMaintainTips(): Boolean {
        val minute = ServiceManager.getService(GameService::class.java).gameSession.maintainMinute
        Logger.info("GameHintPresenter", "isShowManitenanceTips minute=$minute")
        return isMaintainTime(minute)
    }
}
