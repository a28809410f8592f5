/*
 * Draws the network tab as a ComposeView over the view model's self item and line list. initData
 * runs each time the view is made, and destroyPings runs when the view goes. Each row shows a
 * SettingTabState's title and its position value as milliseconds. The self row ignores taps; every
 * other row passes its title to onLineClick as the line's ip.
 */
package com.talmero.pcgo.game.ui.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.config3.AppLogger
import app.setting.SettingTabState
import app.user.ctrl.UserService2
import app.vip.VipHelper
import com.dalvenix.core.service.ServiceManager
import gameevent.VipRequiredEvent
import o5.GameSettingComposables
import theme.ThemeColors

/**
 * The "Network" tab of the in-game settings: the line in use and the other lines with their
 * measured delay (`position`, in ms); tapping another line switches to it (VIP only).
 */
class GameSettingPageFragmentNetwork : Fragment() {

    /**
     * NONE means the lazy value is created on first use without locking; it is only touched from
     * this fragment's callbacks and its composition.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[GameSettingNetworkViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so a view rebuilt from the back stack re-initialises the
        // data while the view model is kept.
        viewModel.initData()
        return ComposeView(inflater.context).apply {
            setContent {
                // Both states are read inside the composition, so the list recomposes when either
                // one changes.
                val self = viewModel.selfItemState.value
                val lines = viewModel.nodeList.value
                LazyColumn {
                    item(content = GameSettingComposables.spacer20Lambda)
                    item(content = GameSettingComposables.networkLabelLambda)
                    item(content = GameSettingComposables.spacer8Lambda)
                    // Without a self item the list goes straight from the label to the other
                    // lines.
                    if (self != null) {
                        item { LineRow(self) {} }
                    }
                    lines.forEach { line ->
                        item { LineRow(line) { onLineClick(line.title) } }
                    }
                }
            }
        }
    }

    /** A VIP switches to the line; anyone else keeps it for when VIP arrives (the view model's user-info event). */
    private fun onLineClick(ip: String) {
        // VIP is checked at tap time against the user info held then.
        if (VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipInfo)) {
            viewModel.switchAccelerateLine(ip)
        } else {
            // The tapped ip is kept in the view model, and a VipRequiredEvent is posted.
            viewModel.setPreSelectedIp(ip)
            AppLogger.postCallback(VipRequiredEvent())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with initData in onCreateView, so the pings stop with the view, not with the
        // fragment.
        viewModel.destroyPings()
    }

    @androidx.compose.runtime.Composable
    private fun LineRow(line: SettingTabState, onClick: () -> Unit) {
        // The whole row is the tap target, with 8 dp of padding above and below.
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
            Text(line.title, fontSize = 14.sp, color = ThemeColors.primaryText())
            Text("  ${line.position} ms", fontSize = 12.sp, color = ThemeColors.textSecondary())
        }
    }
}
