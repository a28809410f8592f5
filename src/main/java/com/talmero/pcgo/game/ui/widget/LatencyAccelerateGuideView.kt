/*
 * Shows a guide that leads from a network delay notice to the network tab of the game settings
 * dialog. The view joins the event bus when built and leaves it when detached. A
 * GameDelaySubscribeEvent inflates the guide content once and shows it, while a user info response
 * hides it for VIP users. Both handlers run on the main thread, and the close and get buttons each
 * report a click with their own click_type.
 */
package com.talmero.pcgo.game.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import userevent.SelfUserInfoResponseEvent
import app.report.ReportHub
import app.report.ReportParams
import app.user.ctrl.UserService2
import app.vip.VipHelper
import click.ClickSupport
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameLatencyAccelerateGuideViewBinding
import com.talmero.pcgo.game.ui.setting.GameSettingDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger as EventRegistry
import latency.GameDelaySubscribeEvent
import log.Logger
import org.greenrobot.eventbus.ThreadMode

class LatencyAccelerateGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Registration happens at construction rather than on attach, so events can arrive before the
     * view is shown. Because unregistering happens on detach and registration is never repeated,
     * an instance that is attached again gets no further events.
     */
    init {
        EventRegistry.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventRegistry.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameDelaySubscribeEvent(gameDelaySubscribeEvent: GameDelaySubscribeEvent) {
        Logger.log(TAG, "onGameDelaySubscribeEvent", 48, "_LatencyAccelerateGuideView.kt")
        // The guide layout is inflated lazily on the first event
        if (childCount == 0) {
            LayoutInflater.from(getContext()).inflate(R.layout.game_latency_accelerate_guide_view, this, true)
            // Listeners and the exposure report are set up only on this first pass. Later events
            // just show the view again, without adding listeners or sending another exposure
            // report.
            val binding = GameLatencyAccelerateGuideViewBinding.bind(this)
            ClickSupport.setClickListener800(binding.ivClose) {
                Logger.log(TAG, "ivClose click", 54, "_LatencyAccelerateGuideView.kt")
                // Closing only hides the view. A later delay event makes it visible again.
                visibility = GONE
                ServiceManager.getService(ReportHub::class.java).reportEntry(ReportParams("game_network_delay_vip_guide_click").apply { putParam("click_type", "close") })
            }
            ServiceManager.getService(ReportHub::class.java).report("game_network_delay_vip_guide")
            ClickSupport.setClickListener800(binding.tvGet) {
                Logger.log(TAG, "tvGet click", 64, "_LatencyAccelerateGuideView.kt")
                GameSettingDialogFragment.show(BaseApp.gStack.getTopActivity()!!, Bundle().apply { putInt("key_select_id", R.id.game_setting_tab_network) })
                ServiceManager.getService(ReportHub::class.java).reportEntry(ReportParams("game_network_delay_vip_guide_click").apply { putParam("click_type", "get") })
            }
        }
        visibility = VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfUserInfoResponseEvent(event: SelfUserInfoResponseEvent) {
        val isVip = VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipLevel)
        Logger.log(TAG, "onSelfUserInfoResponseEvent isVip:$isVip", 83, "_LatencyAccelerateGuideView.kt")
        // Only a VIP result hides the guide. A non-VIP response leaves visibility as it was.
        if (isVip) {
            visibility = GONE
        }
    }

    companion object {
        private const val TAG = "LatencyAccelerateGuideView"
    }
}
