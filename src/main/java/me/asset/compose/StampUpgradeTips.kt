package me.asset.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.me.compose.MeFragment

/**
 * The "your badge can be upgraded" bubble under the badge row; its pointer sits 46dp before the end
 * of the row (stampLineWidth, pixels). A click reports it, remembers it for this user and hides it.
 */
@Composable
fun MeFragment.showStampUpgradeTips(stampLineWidth: Int) {
    val visible = remember { mutableStateOf(true) }
    if (!visible.value) {
        return
    }
    val width = remember { mutableStateOf(0) }
    WidthState(width)(IntSize(stampLineWidth, 0))
    val key = "key_user_stamp_tips_${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId}"
    Box(modifier = Modifier.clickable(onClick = StampUpgradeClick(this, key, visible))) {
        HeadContent(width)()
    }
}
