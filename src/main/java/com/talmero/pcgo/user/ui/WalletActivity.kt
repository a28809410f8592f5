/*
 * Shows a wallet screen built with Jetpack Compose, with cards for gold, gems, diamonds and a grid
 * of props and game counts. onCreate sets the status bar style, installs MainContent as the
 * content, asks the view model to load data, then reports a show event. MainContent reads one
 * snapshot of viewModel.assets.value and passes its fields down to the smaller composables. The
 * gold card measures its number text and feeds that width, in pixels, through a remembered
 * MutableState to CoinDistributionLayout, which uses it to place a tip arrow. Clicks on the help
 * icon and the coin distribution button open routes and send report events.
 */
package com.talmero.pcgo.user.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.talmero.pcgo.user.R
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.user.ui.viewmodel.WalletViewModel
import com.google.accompanist.drawablepainter.DrawablePainter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.navigation.RouterHelper
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.config.AppComponent
import app.config.WebUrls
import app.report.ReportHub
import app.ui.ViewModelUtils
import app.compose.view.normalButton
import theme.ThemeColors
import log.Logger

/**
 * Hosts the wallet UI; every composable is a member so it can reach viewModel, finish() and this
 * activity as a context for routing.
 */
class WalletActivity : AppCompatActivity() {
    /**
     * Created on first access, either during composition (MainContent reads viewModel.assets) or
     * in onCreate's loadData call, whichever runs first.
     */
    val viewModel : WalletViewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(this, WalletViewModel::class.java)
    }

    /**
     * Looks up the ReportHub service on every call rather than caching it; used for the show event
     * and the help click.
     */
    fun reportEvent(eventId : String) {
        ServiceManager.getService(ReportHub::class.java).report(eventId)
    }

    /**
     * Gold tip row, shown only for users with isTransferableWhiteList: an arrow and a tip box on
     * the left, and a gradient button pushed to the right edge. Takes the width holder rather than
     * a plain Int, so the arrow moves once the gold text is measured.
     */
    @Composable
    fun CoinDistributionLayout(width : MutableState<Int>) {
        // Places the arrow under the middle of the measured gold area
        var res = (width.value / 2f / BaseApp.gContext.resources.displayMetrics.density + 0.5f).dp
        // The row is a fixed 46dp high; the 16dp arrow plus the 30dp box fill it exactly.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // The offset moves the arrow's left edge to half the gold text width converted to
                // dp, plus 0.5dp. For example, 120px at density 3 gives 120 / 2 / 3 + 0.5 =
                // 20.5dp. Before the first measurement the width is 0, so the arrow sits at 0.5dp.
                Image(
                    painter = DrawablePainter(ResourceUtil.getDrawable(R.drawable.user_wallet_gold_tips_arrow_bg)),
                    contentDescription = "",
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                        .offset(x = res),
                    alignment = Alignment.TopStart,
                    contentScale = ContentScale.Crop
                )
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(30.dp)
                        .background(color = Color(0xFF33366E), RoundedCornerShape(4)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Two spans in one Text: the tip sentence in translucent white, then the
                    // transferable amount in gold.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(
                                color = Color(0x9AFFFFFF),
                                fontSize = 12.sp,
                            )
                            ) {
                                append(ResourceUtil.getString(R.string.user_wallet_gold_tips_content))
                            }

                            withStyle(SpanStyle(
                                color = ThemeColors.goldText(),
                                fontSize = 12.sp,
                            )) {
                                // Reads the view model's state directly instead of a parameter, so
                                // this amount comes from whatever assets holds at recomposition,
                                // not from MainContent's snapshot.
                                append(viewModel.assets.value.transferableAmount.toString())
                            }

                        },
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.Center)
                    )
                }
            }
            // Weighted spacer absorbs the free width so the button ends up at the right end of the
            // row.
            Spacer(Modifier.weight(1f))
            normalButton(
                textId = CommonR.string.common_coin_distribution,
                buttonHeight = 32.dp,
                fontSize = 14.sp,
                modifier = Modifier.align(Alignment.Bottom),
                horizontalPadding = 11.dp,
                brush = Brush.horizontalGradient(listOf(Color(0xFFFF9500), Color(0xFFFFB500))),
            ) {
                // The target URL comes from dynamic config under the key "user_coin_distribution";
                // WebUrls.coinDistributionUrl is passed as the default value.
                val str =
                    ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl().getConfig("user_coin_distribution", WebUrls.coinDistributionUrl)
                Logger.info("WalletActivity", "click CoinDistributionLayout, url:$str")
                // Routes with this activity as the context, unlike the help icon, which passes
                // null.
                RouterHelper.jumpRouter(str, this@WalletActivity, null)

                ServiceManager.getService(ReportHub::class.java).reportEntry("user_coin_distribution")
            }
        }
    }

    /**
     * Fixed 140dp diamond card: the title is pinned to the top-start and the count to the
     * bottom-start, so the space between them grows with the card height.
     */
    @Composable
    fun Diamond(bean : WalletViewModel.AssetsBean) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(
                    ThemeColors.cardBackground()
                )
                .padding(12.dp)
        ) {
            // Each reference is bound to exactly one child through constrainAs.
            val (titleRef, countRef) = createRefs()
            Text(
                text = stringResource(R.string.user_wallet_diamond),
                color = ThemeColors.whiteTextColor(),
                fontSize = 14.sp,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )
            Text(
                text = "${bean.diamondNum}",
                color = ThemeColors.goldText(),
                fontSize = 24.sp,
                modifier = Modifier.constrainAs(countRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
            )
        }
    }

    /**
     * Expiry warning strip that MainContent shows only when dayExpireTotalGold is above zero.
     */
    @Composable
    fun ExpiredTipsLayout(dayExpireTotalGold : Long) {
        // The 16dp top padding comes before clip and background, so it acts as a gap above the
        // strip; the visible strip is 24dp of the 40dp height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(0.dp, 16.dp, 0.dp, 0.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(ThemeColors.tipBackground())
                .clickable {

                },
            Arrangement.Start,
            Alignment.Top
        ) {
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.user_wallet_expired_tips_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(6.dp))
            // The count is formatted into the string resource as text, so the resource controls
            // where the number appears.
            Text(
                text = ResourceUtil.getString(R.string.user_wallet_expired_gold_num, "${dayExpireTotalGold}"),
                color = ThemeColors.goldText(),
                fontSize = 12.sp,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )
            // weight(1f) gives this text all leftover width, which keeps the right arrow at the
            // end of the strip; maxLines = 1 keeps it to one line.
            Text(
                text = stringResource(R.string.user_wallet_expired_gold_tips),
                color = ThemeColors.whiteTextColor(),
                fontSize = 12.sp,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            )
            Spacer(Modifier.width(12.dp))
            Image(
                painter = painterResource(CommonR.drawable.common_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(8.dp))
        }
    }

    /**
     * Lays out one number, vertically centred in a 68dp box. onSizeChanged receives the text's
     * measured size in pixels; only the gold card passes a callback.
     */
    @Composable
    fun GoldAndGem(showCoupon : Boolean, goldNum : Int, onSizeChanged : ((IntSize) -> Unit)? = null) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp),
        ) {
            val numRef = createRef()
            Text(
                text = "$goldNum",
                color = ThemeColors.goldText(),
                fontSize = 24.sp,
                modifier = Modifier
                    .constrainAs(numRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                    .onSizeChanged { onSizeChanged?.invoke(it) }
            )
        }
    }

    /**
     * Screen root: toolbar, then a padded column of cards separated by 16dp spacers, in the order
     * gold, gems, diamonds, props.
     */
    @Composable
    fun MainContent() {
        // One read of the assets state feeds all cards except the transferable amount, which
        // CoinDistributionLayout reads itself.
        val assets = viewModel.assets.value
        Column(
            modifier = Modifier.fillMaxSize().background(ThemeColors.background()),
            Arrangement.Top,
            Alignment.Start
        ) {
            Toolbar(Modifier.fillMaxWidth())
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp, 16.dp, 16.dp),
                Arrangement.Top,
                Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(10.dp))
                        .background(ThemeColors.cardBackground())
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Remembered here so the width survives recomposition and is shared between
                    // the gold number and the tip arrow below it.
                    val goldWidth = remember { mutableStateOf(0) }
                    GoldAndGem(true, assets.goldNum.toInt()) { goldWidth.value = it.width }
                    // The coin distribution row and the expiry strip are each shown only when
                    // their condition holds; with neither, the gold card holds just the number.
                    if(assets.isTransferableWhiteList) {
                        CoinDistributionLayout(goldWidth)
                    }
                    if(assets.dayExpireTotalGold > 0) {
                        ExpiredTipsLayout(assets.dayExpireTotalGold)
                    }
                }
                Spacer(Modifier.height(16.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(10.dp))
                        .background(ThemeColors.cardBackground())
                        .padding(12.dp)
                ) {
                    // No size callback is passed here, since nothing positions against the gem
                    // number.
                    GoldAndGem(false, assets.gemNum.toInt())
                }
                Spacer(Modifier.height(16.dp))
                Diamond(assets)
                Spacer(Modifier.height(16.dp))
                // The four counts are passed in grid order: fast card, purchased games, coupons,
                // translate amount.
                PropsAndGame(assets.fastCardNum, assets.purchaseGameNum, assets.couponNum, assets.translateAmount)
            }
        }
    }

    /**
     * Card with a title and a three-column grid; the four fixed items fill the first row and put
     * one item alone on the second.
     */
    @Composable
    fun PropsAndGame(fastCardNum : Int, purchaseGameNum : Int, couponNum : Int, translateAmount : Int) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(
                    ThemeColors.cardBackground()
                )
                .padding(12.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.user_wallet_props_and_game),
                color = ThemeColors.whiteTextColor(),
                fontSize = 14.sp,
            )
            // Sits inside a Column with no vertical scroll; the 4dp bottom padding is added after
            // the last row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(0.dp,0.dp,0.dp,4.dp),
            ) {
                item {
                    PropsItem(R.drawable.user_wallet_fast_card_icon, R.string.user_wallet_fast_card, fastCardNum)
                }
                item {
                    PropsItem(R.drawable.user_wallet_purchase_game_icon, R.string.user_wallet_purchase_game, purchaseGameNum)
                }
                item {
                    PropsItem(R.drawable.user_wallet_coupon_icon, R.string.user_wallet_coupon, couponNum)
                }
                item {
                    PropsItem(R.drawable.user_wallet_translate_icon, R.string.user_wallet_translate, translateAmount)
                }
            }
        }
    }

    /**
     * One grid cell: icon, one-line title cut with an ellipsis, and the count in yellow. With a
     * null onClick the cell still takes clicks but does nothing.
     */
    @Composable
    fun PropsItem(@DrawableRes icon : Int, @StringRes titleRes : Int, count : Int, onClick : (() -> Unit)? = null) {
        Column(
            modifier = Modifier.clickable {
                onClick?.invoke()
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(12.dp))
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = stringResource(titleRes),
                color = ThemeColors.primaryText(),
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = "${count}",
                color = Color(0xFFFFDF3E),
                fontSize = 11.sp,
            )
        }
    }

    /**
     * Holds the help page address that the toolbar's help icon opens.
     */
    companion object {
        const val URL_HELP = "https://www.gamehub.example/m/helpCenter/index.html#/details?id=23"
    }

    /**
     * Top bar with back, title and help. It adds the status bar height to its top padding so the
     * icons sit below the status bar.
     */
    @Composable
    fun Toolbar(modifier : Modifier = Modifier) {
        // StatusBarUtils gives pixels; Density(this) uses this activity's display density to
        // convert them to dp.
        val statusBarHeight = with(Density(this)) {
            StatusBarUtils.getStatusBarHeight(this@WalletActivity).toDp()
        }
        // The back icon, title and help icon all share one Box and are placed at start, centre and
        // end by their align modifiers.
        Box(
            modifier = modifier
                .padding(6.dp, statusBarHeight + 8.dp, 6.dp, 12.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The 50dp touch area is padded 8dp horizontally and 13dp vertically, so the drawn
            // icon is smaller than the clickable area.
            Image(
                painter = painterResource(CommonR.drawable.common_back_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .padding(8.dp, 13.dp)
                    .clickable {
                        // Closes the activity directly.
                        finish()
                    }
                    .align(Alignment.CenterStart),
                contentScale = ContentScale.FillHeight
            )
            Text(
                text = stringResource(R.string.user_wallet_title),
                modifier = Modifier.align(Alignment.Center),
                color = ThemeColors.primaryText(),
                fontSize = 17.sp,
            )
            Image(
                painter = painterResource(id = R.drawable.user_wallet_help_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .padding(8.dp, 13.dp)
                    .clickable {
                        // Opens the help page with no context, then sends the help click report.
                        RouterHelper.jumpRouter(URL_HELP, null, null)
                        reportEvent("user_assets_wallet_help_click")
                    }
                    .align(Alignment.CenterEnd),
                contentScale = ContentScale.FillHeight
            )
        }
    }

    /**
     * Order matters: the style is set before content is shown, composition is installed before
     * loadData so the screen can update when assets changes, and the show event is reported once
     * per onCreate.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar text, chosen to fit the screen's own background.
        StatusBarUtils.setStatusBarStyle(
            this,
            blackTextStyle = true
        )
        setContent { MainContent() }
        viewModel.loadData()
        reportEvent("user_assets_wallet_show")
    }
}
