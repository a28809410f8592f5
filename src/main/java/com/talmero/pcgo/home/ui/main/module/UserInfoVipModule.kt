/*
 * Shows a VIP card: the user's nickname, or the module title when there is no user, in a card
 * whose tap opens the VIP page with this module's order source. In the list, getSubItems adds that
 * card only when the data carries user info. Otherwise it falls back to the plain title card.
 */
package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.WebExt
import theme.ThemeColors
import ui.clicklimit.clickLimit

/**
 * Home-feed user VIP info (style key 45): the user's name in a VIP card that opens the VIP page.
 * HomeService also draws it alone (UserInfoUi) outside the list.
 */
class UserInfoVipModule : AbsFlatModule<WebExt.ModuleUserVipInfo>() {
    override fun getSubItems(scope: LazyListScope): Boolean {
        // Without user info, the title card is used instead. That card itself adds nothing and
        // returns false when the module has neither title nor deep link.
        if (mData.data.userInfo == null) return addTitleCard(scope)
        scope.item(contentType = "${tag}_user") {
            reportImpress()
            UserInfoUi(true)
        }
        return true
    }

    /**
     * isInList: drawn as a feed row (reports its clicks as the module's) or alone.
     */
    @Composable
    fun UserInfoUi(isInList: Boolean) {
        // Can be null when the card is drawn alone. The text then falls back to mData.title, and a
        // list click would report id 0 with an empty name.
        val player = mData.data.userInfo
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .fillMaxWidth()
                .background(ThemeColors.cardBackground(), RoundedCornerShape(12.dp))
                .clickLimit(onClick = {
                    ARouter.getInstance().build("/pay/vip/VipPageActivity")
                        .withString("from", "home")
                        .withString("order_source", orderSource)
                        .navigation()
                    if (isInList) reportModuleClick(player?.id ?: 0L, player?.nickname ?: "")
                })
                .padding(horizontal = 12.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = player?.nickname ?: mData.title,
                color = ThemeColors.goldText(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
