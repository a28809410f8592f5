/*
 * The header row of the game settings panel. It shows a buy button, a recharge entry, the gold
 * balance and the play time that gold would buy. At construction, refreshView chooses whether the
 * buy button shows and what it says from the current game session, and setupListeners wires the
 * clicks using the same priority. While attached to a window, the view is registered for
 * @Subscribe events, and onAssetsMoneyUpdateEvent refreshes the gold and time text.
 */
package com.talmero.pcgo.game.ui.setting.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import valuebox.IntBase.IntBox
import app.config3.AppLogger
import click.setClickListener800
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingContainerLayoutHeadBinding
import com.talmero.pcgo.game.dialog.GameRechargeDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import org.greenrobot.eventbus.Subscribe
import app.accounthelper.GamePlayReporter
import game.session.GameService
import log.Logger
import app.pay3.GameMallService
import org.greenrobot.eventbus.ThreadMode
import app.report.ReportHub
import app.navigation.RouterHelper
import game.GameSessionController
import com.talmero.pcgo.game.service.GameSvr
import app.user.ctrl.UserService2
import app.util2.ResourceUtil

// dp 转换为 px
private val Int.dp: Int
    get() = (this * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()

class GameSettingContainerLayoutHead @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):ConstraintLayout(context,attrs,defStyleAttr){

    companion object {
        private const val TAG = "GameSettingContainerLayoutHead"
    }

    private val binding = GameSettingContainerLayoutHeadBinding.inflate(LayoutInflater.from(context), this)

    init {
        setPadding(20.dp,0.dp,0.dp,0.dp)
        refreshView()
        setupListeners()
    }

    // This returns 0 when the session has no play-time config, and callers treat any value not
    // above 0 as having no trial goods.
    private fun getTryPlayGoodId() : Int {
        val gameSession = ServiceManager.getService(GameService::class.java).getGameSession()
        return gameSession.getPlayTimeConf()?.tryPlayGoodId ?: 0
    }

    private fun setupListeners(){
        // Both entries open the same recharge dialog and differ only in the report key they send.
        binding.tvBuyGame.setClickListener800 {
            GameRechargeDialogFragment.show()
            ServiceManager.getService(ReportHub::class.java).report("game_setting_buy_game")
        }
        binding.tvGold.setClickListener800 {
            GameRechargeDialogFragment.show()
            ServiceManager.getService(ReportHub::class.java).report("game_setting_recharge")
        }
        // The session is read again at click time, with the same order as refreshView: trial goods
        // first, then online goods.
        binding.tvBuy.setOnClickListener {
            val tryPlayGoodsId = getTryPlayGoodId()
            // This cast throws if the owner session is not a GameSessionController.
            val gameSession = ServiceManager.getService(GameService::class.java).getOwnerGameSession() as GameSessionController
            // Online goods count only when both strings are non-empty, because the title becomes
            // the label and the subtitle is opened as the web URL.
            val hasGameOnlineGoods = !TextUtils.isEmpty(gameSession.gameTitle) && !TextUtils.isEmpty(gameSession.gameSubtitle)
            ServiceManager.getService(ReportHub::class.java).report("game_setting_online_game")
            if (tryPlayGoodsId > 0) {
                Logger.info(TAG, "click tvBuy, tryPlayGoodsId:$tryPlayGoodsId", 96, "_GameSettingContainerLayoutHead.kt")
                ServiceManager.getService(ReportHub::class.java).report("game_tool_bar_buy_goods")
                ServiceManager.getService(GameMallService::class.java).jumpGameMallDetailPage(tryPlayGoodsId, "Game", "game_setting")
            } else if (hasGameOnlineGoods) {
                val url = gameSession.gameSubtitle
                Logger.info(TAG, "click tvBuy, goodsDeeplink:$url", 106, "_GameSettingContainerLayoutHead.kt")
                GamePlayReporter.onOnlineGoodsClicked()
                RouterHelper.toWeb(url, "game_setting")
            } else {
                // This branch is reached when neither kind of goods exists at click time, the same
                // condition under which refreshView hid the button.
                Logger.error(TAG, "click tvBuy, error", 111, "_GameSettingContainerLayoutHead.kt")
            }
        }
    }

    private fun refreshView(){
        // This sets a full-width, 45dp-high layout and replaces any params the view already had.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 45.0f))
        val tryPlayGoodsId = getTryPlayGoodId()
        val hasPlayGoods = tryPlayGoodsId > 0
        val gameSession = ServiceManager.getService(GameService::class.java).getOwnerGameSession() as GameSessionController
        val hasGameOnlineGoods = !TextUtils.isEmpty(gameSession.gameTitle) && !TextUtils.isEmpty(gameSession.gameSubtitle)
        Logger.info(TAG, "setView hasPlayGoods:$hasPlayGoods, hasOnlineGoods:$hasGameOnlineGoods", 56, "_GameSettingContainerLayoutHead.kt")
        // Trial goods take priority: if the id is 12 and an online title also exists, the button
        // shows the buy-goods string, not the title.
        when {
            hasPlayGoods -> {
                binding.tvBuy.text = ResourceUtil.getString(R.string.game_setting_buy_goods)
                binding.tvBuy.visibility = View.VISIBLE
            }
            hasGameOnlineGoods -> {
                binding.tvBuy.text = gameSession.gameTitle
                binding.tvBuy.visibility = View.VISIBLE
                // The shown report is sent each time this branch runs, which is once per
                // construction here.
                GamePlayReporter.onOnlineGoodsShown()
            }
            else -> binding.tvBuy.visibility = View.GONE
        }
    }

    // Delivery is on the main thread because the handler writes to views.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsMoneyUpdateEvent(boxedInt: IntBox) {
        // This is the text used when there is no play-time config or the minute price is not
        // positive.
        var countdownTime = ("0${ResourceUtil.getString(R.string.game_setting_minute)}")
        val goodsId = ServiceManager.getService(GameService::class.java).getOwnerGameSession().getPlayTimeConf()
        if (goodsId != null && goodsId.minutePrice > 0L) {
            // Gold is divided by the per-minute price with whole-number division and then turned
            // into seconds. For example, 25 gold at a price of 10 gives 2 minutes, which is 120
            // seconds.
            countdownTime = formatTime((boxedInt.value / goodsId.minutePrice * 60).toInt())
        }
        Logger.info("GameSettingContainerLayoutHead", "onAssetsMoneyUpdateEvent gold:${boxedInt.value}, time:$countdownTime, hashcode:${hashCode()}", 140, "_GameSettingContainerLayoutHead.kt")
        binding.tvGold.text = boxedInt.value.toString()
        binding.tvTime.text = countdownTime
        // Gold is always updated, but the time label shows only when the session's play type is 1.
        val canRecharge = ServiceManager.getService(GameSvr::class.java).getGameSession().getPlayType() == 1
        binding.tvTime.setVisibility(if (canRecharge) View.VISIBLE else View.GONE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
        // The current gold is pushed in right away, so the row is filled without waiting for the
        // first event.
        onAssetsMoneyUpdateEvent(IntBox(ServiceManager.getService(UserService2::class.java).userSession.userInfo.gold))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This matches the registration in onAttachedToWindow, so the view stops receiving events
        // once it leaves the window.
        AppLogger.unregisterSafely(this)
    }

    // The seconds are reduced to whole minutes and split into hours and minutes. For example, 5400
    // seconds is 90 minutes, which gives 1 hour and 30 minutes. Under one hour the hour part is
    // empty, so the text starts with a space.
    fun formatTime(seconds: Int): String {
        val totalMinutes = seconds / 60
        val hours = totalMinutes / 60
        val minutes = if (totalMinutes >= 60) (totalMinutes % 60) else totalMinutes
        val hourStr = if (hours > 0) "$hours${ResourceUtil.getString(R.string.game_setting_hour)}" else ""
        return "$hourStr $minutes${ResourceUtil.getString(R.string.game_setting_minute)}"
    }
}
