/*
 * The asset, recharge and gift parts of the "me" page (MeFragment): the gold and gem balances with
 * the gold-expiry reminder, the recharge and gift-bag entries (discount label, red point), and the
 * limited-time, channel and VIP-subscription offers with their countdowns.
 */
package mepage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.R
import com.talmero.pcgo.user.R as UserR
import com.talmero.pcgo.user.limittimegift.LimitVipBuyDialog
import app.util2.PriceFormatter
import kotlinx.coroutines.delay
import log.Logger
import me.asset.compose.AssetContainerClickLambda
import me.asset.compose.LimitGiftDialogLambda
import me.asset.compose.WalletClickLambda
import me.asset.compose.formatCount
import pelbevio.nano.Common
import pelbevio.nano.StoreExt
import theme.ThemeColors

/**
 * Tag of the click logs this file writes for the recharge, gift-bag, channel-gift and VIP-offer
 * entries.
 */
private const val TAG = "MeFragment"

/** Gold and gem balances; a click opens the wallet, and a due gold-expiry reminder shows a tip. */
@Composable
fun AssetsLayout(gold: Int, gemNum: Int, needRemindExpire: Boolean) {
    // The whole block opens AssetContainerClickLambda, but the two items and the expiry tip have
    // their own clickables inside it, and in Compose the innermost clickable takes the tap, so
    // only taps on the padding or gaps reach the container's handler.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = AssetContainerClickLambda)
            .padding(16.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Gold goes to the wallet; gems use the same handler as the container.
            assetItem(R.drawable.common_ic_gold, gold, stringResource(UserR.string.user_me_gold), WalletClickLambda)
            assetItem(R.drawable.common_ic_gem, gemNum, stringResource(UserR.string.user_me_gem), AssetContainerClickLambda)
        }
        // The tip also opens the wallet, so the reminder leads straight to where the expiring gold
        // is shown.
        if (needRemindExpire) {
            Text(
                text = stringResource(UserR.string.user_me_gold_expire_tip),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable(onClick = WalletClickLambda),
                color = ThemeColors.goldText(),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
private fun RowScope.assetItem(icon: Int, num: Int, title: String, onClick: () -> Unit) {
    // weight(1f) on each of the two items splits the row into equal halves whatever the numbers'
    // widths.
    Row(
        modifier = Modifier
            .weight(1f)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = icon), contentDescription = title, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(6.dp))
        // The balance is shown through formatCount, not as the raw Int.
        Text(text = num.formatCount(), color = ThemeColors.primaryText(), fontSize = 18.sp)
        Spacer(Modifier.width(6.dp))
        Text(text = title, color = ThemeColors.textSecondary(), fontSize = 12.sp)
    }
}

/**
 * Recharge and gift-bag entries. A positive discount shows "-N%" on the recharge entry; the gift-bag
 * entry shows a red point while the server's gift bag is newer than the one last read.
 */
@Composable
fun RechargeLayout(goldRechargeDiscount: Int, needShowGiftBagRedPoint: Boolean) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Only a discount above zero gets a label: 20 passes 20 into the discount string, while 0
        // or a negative value gives null and no label is drawn.
        entryItem(
            title = stringResource(UserR.string.user_me_recharge),
            label = if (goldRechargeDiscount > 0) stringResource(UserR.string.user_me_discount, goldRechargeDiscount) else null,
            redPoint = false
        ) {
            Logger.log(TAG, "click recharge, discount:$goldRechargeDiscount", 0, "_MeFragmentAssetExt.kt")
            // Tab 0 opens the recharge centre on its recharge tab.
            openPayPage(0)
        }
        entryItem(
            title = stringResource(UserR.string.user_me_gift_bag),
            label = null,
            redPoint = needShowGiftBagRedPoint
        ) {
            Logger.log(TAG, "click gift bag, redPoint:$needShowGiftBagRedPoint", 0, "_MeFragmentAssetExt.kt")
            // Tab 1 opens the gift-bag tab; the channel gift below opens the same tab.
            openPayPage(1)
        }
    }
}

/** Opens the recharge centre on the given top tab (0 recharge, 1 gift bags). */
private fun openPayPage(topTab: Int) {
    // Besides the tab, the route carries order_source "me" so the pay page knows it was opened
    // from this page.
    ARouter.getInstance().build("/pay/google/PayGoogleActivity")
        .withInt("top_tab", topTab)
        .withString("order_source", "me")
        .navigation()
}

@Composable
private fun RowScope.entryItem(title: String, label: String?, redPoint: Boolean, onClick: () -> Unit) {
    // Title, label and red point are stacked in one Box, and label and point both sit at TopEnd;
    // they would overlap if both were given, but here the recharge entry never has a red point and
    // the gift-bag entry never has a label.
    Box(
        modifier = Modifier
            .weight(1f)
            .height(56.dp)
            .background(ThemeColors.cardBackground(), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = title, color = ThemeColors.primaryText(), fontSize = 14.sp)
        if (label != null) {
            // The label's bottom-start and top-end corners are rounded to 8dp, matching the card's
            // top-end corner.
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(ThemeColors.vipRedColor(), RoundedCornerShape(bottomStart = 8.dp, topEnd = 8.dp))
                    .padding(horizontal = 4.dp),
                color = Color.White,
                fontSize = 10.sp
            )
        }
        if (redPoint) {
            // RoundedCornerShape(50) is 50 percent, so the 6dp box is drawn as a dot, inset 6dp
            // from the corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .size(6.dp)
                    .background(ThemeColors.vipRedColor(), RoundedCornerShape(50))
            )
        }
    }
}

/**
 * The offers shown under the recharge entries: the limited-time gift (until its overTime, epoch
 * seconds), the channel gift (while some are left) and the limited VIP subscription offer (until
 * expireAt, epoch seconds). Each opens its dialog.
 */
@Composable
fun GiftLayout(
    limitTimeGift: Common.LimitTimeGiftInfo?,
    channelGift: StoreExt.GetChannelGiftInfoRes?,
    limitSubVipGuide: Common.LimitSubVipGuide?
) {
    // Epoch seconds, kept in state so each tick recomposes the countdowns and the offers' expiry
    // checks.
    val now = remember { mutableStateOf(System.currentTimeMillis() / 1000) }
    // The effect restarts whenever either offer changes. The loop condition reads only those
    // captured keys, so the loop either runs until the keys change or the layout leaves
    // composition, or ends at once when both are null. The channel gift has no countdown and is
    // not a key.
    LaunchedEffect(limitTimeGift, limitSubVipGuide) {
        // Ticks only while an offer with a countdown is held.
        while (limitTimeGift != null || limitSubVipGuide != null) {
            now.value = System.currentTimeMillis() / 1000
            delay(1000)
        }
    }
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
        // The row disappears on the first tick after overTime; with overTime 3725 seconds ahead it
        // shows 01:02:05.
        if (limitTimeGift != null && limitTimeGift.overTime > now.value) {
            offerItem(
                stringResource(UserR.string.user_me_limit_gift),
                limitTimeGift.localPrice.ifEmpty { PriceFormatter.formatCent(limitTimeGift.nowPrice) },
                limitTimeGift.overTime - now.value,
                LimitGiftDialogLambda
            )
        }
        val goods = channelGift?.payGiftGoods
        // goods can only be non-null when channelGift is non-null. A gift with none left is
        // hidden.
        if (goods != null && channelGift.payGiftLeftNum > 0) {
            // leftSeconds 0 hides the countdown; an empty goods name falls back to the generic
            // channel-gift title.
            offerItem(goods.name.ifEmpty { stringResource(UserR.string.user_me_channel_gift) }, goods.localPrice, 0L) {
                Logger.log(TAG, "click channel gift ${goods.id}", 0, "_MeFragmentAssetExt.kt")
                openPayPage(1)
            }
        }
        if (limitSubVipGuide != null && limitSubVipGuide.expireAt > now.value) {
            // The VIP offer passes an empty price, so only its title and countdown are shown.
            offerItem(stringResource(UserR.string.user_me_vip_guide), "", limitSubVipGuide.expireAt - now.value) {
                Logger.log(TAG, "click limit vip guide ${limitSubVipGuide.goodsId}", 0, "_MeFragmentAssetExt.kt")
                LimitVipBuyDialog.show(limitSubVipGuide)
            }
        }
    }
}

@Composable
private fun offerItem(title: String, price: String, leftSeconds: Long, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(ThemeColors.cardBackground(), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, modifier = Modifier.weight(1f), color = ThemeColors.primaryText(), fontSize = 14.sp, maxLines = 1)
        // Only a positive time gets a countdown and its trailing spacer.
        if (leftSeconds > 0) {
            Text(text = formatLeftTime(leftSeconds), color = ThemeColors.goldText(), fontSize = 12.sp)
            Spacer(Modifier.width(8.dp))
        }
        // An empty price draws nothing.
        if (price.isNotEmpty()) {
            Text(text = price, color = ThemeColors.primaryText(), fontSize = 14.sp)
        }
    }
}

/** Seconds as HH:MM:SS, e.g. 3725 gives "01:02:05". */
fun formatLeftTime(seconds: Long): String {
    // A negative time is shown as 00:00:00.
    val s = seconds.coerceAtLeast(0)
    // Hours are not capped at 24: 90000 seconds gives "25:00:00".
    return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
}
