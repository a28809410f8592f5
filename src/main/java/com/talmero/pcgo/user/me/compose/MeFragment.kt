/*
 * Builds a user's personal page as a Compose view and wires each entry on it to navigation and
 * click reporting. onCreateView registers MeViewModel as a lifecycle observer and sets the Compose
 * content. onViewCreated starts two LiveData listeners, and onResume records the resume time and
 * reloads data each time the page returns to the foreground. mainContent reads the view model's
 * `.value` holders during composition. It renders either an empty state or a scrollable column
 * with a header, a VIP/asset card, recharge and gift sections, an optional banner and a
 * three-column grid of function items. Each grid item logs the click, opens a route, web page or
 * service call, and reports the click through AccountReporter.
 */
package com.talmero.pcgo.user.me.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.config3.AppInfo
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.me.MeViewModel
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.compose.view.LoadState
import components.VerticalGrid
import app.config.AppComponent
import app.config.WebUrls
import app.home.ActivityService
import app.image.ImageLoader
import log.Logger
import mepage.AssetsLayout
import mepage.GiftLayout
import mepage.RechargeLayout
import me.asset.compose.HeadInfo
import app.navigation.CommunityRouter
import app.navigation.RouterHelper
import app.color.ColorPalette
import app.pay3.GameMallService
import app.common.compose.ComposeDefaultEmptyView as EmptyView
import mepage.MePageHelper
import app.report.ReportHub
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.account.AccountReporter
import storage.KeyValueStore
import theme.ThemeColors
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.FillWidthTransformation
import app.util2.ResourceUtil
import app.ui.ViewModelUtils

class MeFragment : Fragment() {
    companion object {
        /**
         * Log tag passed as the first argument of every Logger.log call in this class.
         */
        private const val TAG = "MeFragment"
    }

    // ---- Android ----

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading viewModel here is its first use, so the lazy delegate resolves it at this point,
        // once the fragment is attached and creating its view.
        lifecycle.addObserver(viewModel)

        // The whole page is a single ComposeView, and all layout below is produced by mainContent
        // rather than by an XML layout.
        return ComposeView(context!!).apply {
            setContent {
                mainContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners take the view's lifecycle owner as the LiveData owner, so their callbacks
        // stop on their own when the fragment's view is destroyed.
        listenTaskRedPoint()
        listenGiftEventCount()

    }

    override fun onResume() {
        super.onResume()

        // Stored in milliseconds on every resume, so the view model always holds the time of the
        // latest return to this page.
        viewModel.resumeTime.value = System.currentTimeMillis()
        // Called on every resume rather than once, so the page data is requested again whenever
        // the user comes back to it.
        viewModel.loadData()

        //检查是否需要弹出会员引导弹窗
        ServiceManager.getService(GameMallService::class.java).checkShowVipGuideDialog(
            activity ,null ,"me"
        )
    }

    // ---- 数据监听 ----

    private fun listenTaskRedPoint(){
        //监听Task的红点
        ServiceManager.getService(ActivityService::class.java).homeSession.unreadLiveData.observe(viewLifecycleOwner) {
            // Copies each task-entry value into pendingCount, which mainContent converts to Int
            // and passes to headInfo.
            viewModel.pendingCount.value = it
        }
    }

    /**
     * Runs on each giftEventCount emission and keeps the locally stored set of notified stamp ids
     * in step with the current stamp list, recording at most one new id per emission.
     */
    private fun listenGiftEventCount(){
        viewModel.giftEventCount.observe(viewLifecycleOwner) {
            // Returns early without touching the stored ids when player info, the player or its
            // stamp list is null.
            val stamps = viewModel.userCenter.value.playerInfo?.player?.stampList ?: return@observe

            // The value is in seconds because expireAt is compared against it directly, and the
            // 604800 window below is also in seconds.
            val nowTime = System.currentTimeMillis() / 1000

            // This snapshot is taken before step 1 removes anything. A removed id still cannot
            // pass step 2, because its stamp expires beyond the seven-day window.
            val historyStampIds = ServiceManager.getService(UserService2::class.java).userInfoCtrl.getStampNotifyIds()

            //1.移除7天(604800秒)后才过期且已记录的Id
            for (s in stamps) {
                // Example: with nowTime 1,000,000 the window ends at 1,604,800. A recorded type-1
                // stamp expiring at 1,700,000 has its id removed, so it can be recorded again once
                // it enters the window.
                if (s.stampType == 1L && s.expireAt > (nowTime + 604800) && historyStampIds.contains(s.id)) {
                    ServiceManager.getService(UserService2::class.java).userInfoCtrl.removeStampNotifyIds(s.id)
                }
            }

            // Keeps only type-1 stamps that are not yet expired and expire within seven days, and
            // skips any id already stored. Example: with nowTime 1,000,000, stamps expiring at
            // 1,300,000 and 1,500,000 pass, but not one expiring at 999,000.
            val filteredStamps = stamps.filter { stamp ->
                //2.过滤出7天内过期且本地列表未存储的Id
                stamp.stampType == 1L && stamp.expireAt > nowTime && stamp.expireAt < (nowTime + 604800) && !historyStampIds.contains(
                    stamp.id
                )
            }
            //3.记录等级最高的一个
            val maxLevelStamp = filteredStamps.maxByOrNull { it.stampLevel }

            // Only the highest stampLevel among the filtered stamps is stored. Ties go to the
            // first in list order, and nothing is stored when the filter leaves no stamps.
            maxLevelStamp?.also {
                ServiceManager.getService(UserService2::class.java).userInfoCtrl.addStampNotifyId(it.id)
            }
        }
    }

    // ---- UI ----

    /**
     * 测试用Layout
     */
    @Composable
    private fun TestLayout(){
        //测试用
        Text(
            text = "测试-UID: ${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId} ",
            color = Color.White
        )
        // Shows the app version name and code next to the user id line above.
        Text(
            text = "测试-Version: ${AppInfo.getVersionName()} - ${AppInfo.getVersionCode()}",
            color = Color.White
        )
        // Uses the TestPageClick field as its handler and has no content of its own.
        Button(
            onClick = TestPageClick
        ) {}
        // Extra 90dp of empty space at the bottom, kept clear so the debug lines are not covered
        // by what is drawn below them.
        Spacer(Modifier
            .fillMaxWidth()
            .height(90.dp))//测试用 防止遮挡了底下的东西
    }

    /**
     * Draws one grid cell: an 85dp clickable column with a 31dp icon, an optional count badge, an
     * optional tip pill and a title. Defaults of count 0 and showTip false hide both extras.
     */
    @Composable
    fun itemField(
        iconRes: Int,
        title: String,
        count: Int = 0,
        showTip: Boolean = false,
        onClick: () -> Unit
    ){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp)
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center){
                // The 51dp box gives the badge an anchor just beyond the icon's right edge. The
                // icon is centered in it and the badge is aligned to TopEnd.
                Box(
                    modifier = Modifier.width(51.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 16dp top padding pushes the icon below the badge, which sits only 6dp
                    // from the top.
                    Image(
                        painter = painterResource(id = iconRes), contentDescription = "",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.Center)
                            .size(31.dp),
                    )

                    // Negative and zero counts draw no badge. Counts above 99 are capped in text,
                    // so 150 shows "99+" while 7 shows "7".
                    if(count > 0){
                        val countText = if(count > 99){
                            "99+"
                        }else{
                            "$count"
                        }
                        Text(
                            text = countText,
                            modifier = Modifier
                                .padding(top = 6.dp)
                                .align(Alignment.TopEnd)
                                .size(18.dp)
                                .clip(RoundedCornerShape(50))
                                .background(color = ThemeColors.tipBackground()),
                            color = Color.White,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }
                //tip
                if (showTip) {
                    // The tip pill aligns to the end of the full-width cell, not to the 51dp icon
                    // box, and is shifted 10dp left and 8dp up from there.
                    Row(
                        modifier = Modifier
                            .height(16.dp)
                            .offset(
                                x = (-10).dp,
                                y = (-8).dp
                            )
                            .align(Alignment.CenterEnd)
                            .clip(RoundedCornerShape(50))
                            .background(color = ThemeColors.tipBackground())
                    ) {
                        Image(
                            painter = painterResource(id = com.talmero.pcgo.common.R.drawable.V), contentDescription = "",
                            modifier = Modifier
                                .size(16.dp)
                                .padding(2.dp)
                                .align(Alignment.CenterVertically)
                        )
                        Text(
                            text = ResourceUtil.getString(R.string.S2),
                            modifier = Modifier
                                .fillMaxHeight()
                                .background(color = ThemeColors.tipBackground())
                                .padding(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 0.dp)
                                .align(Alignment.CenterVertically),
                            color = Color.White,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
            // The title sits under the icon area with 8dp of padding above it.
            Text(
                text = title,
                modifier = Modifier.padding(top = 8.dp),
                color = ColorPalette.white90,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Picks one of two web addresses depending on whether AppInfo reports the Product app type,
     * then opens it in the common web route.
     */
    private fun openAlbumPage() {
        val url = if (!AppInfo.isTestEnv()) {
            "https://www.portal.example/m/gameCareer/index.html#/album"
        } else {
            "https://www.portal.example/m/alpha/gameCareer/index.html#/album"
        }

        // The fragment's context is passed to navigation, and the album-click report in `also`
        // runs once that call returns.
        Router
            .getInstance()
            .build("/common/web")
            .withString("url", url)
            .navigation(context)
            .also {
                AccountReporter.instance.reportGameAlbumClick()
            }
    }

    /**
     * Chooses between an empty state and the full page, and only playerInfo decides which is
     * shown.
     */
    @Composable
    @Preview
    fun mainContent() {
        // Reading the view model's value here during composition is what ties this UI to updates
        // of userCenter.
        val userCenter = viewModel.userCenter.value

        // With no player info yet, the page shows only an EmptyView centered on the page
        // background, built with a fresh LoadState.
        if (userCenter.playerInfo == null) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(color = ThemeColors.background()),
                contentAlignment = Alignment.TopStart
            ){
                Box(
                    Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)) {
                    EmptyView(
                        LoadState()
                    )
                }
            }
        } else {
        // The scroll state is remembered, so the scroll position survives recompositions of this
        // content.
        Box(
            Modifier
                .background(color = ThemeColors.background())
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            // pendingCount is converted to Int here for headInfo, and it comes from the task-entry
            // listener.
            val pendingCount = viewModel.pendingCount.value.toInt()

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                //顶部信息 头像
                HeadInfo(userCenter, pendingCount)

                //会员&金币
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .background(color = ThemeColors.cardBackground(), shape = RoundedCornerShape(8.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The VIP image and its click handler appear only when vipImage is non-null
                    // and non-empty. The asset row below is shown either way.
                    if (!userCenter.vipImage.isNullOrEmpty()) {
                        // 至尊会员默认选中第4个标签
                        val tabSelect = if (userCenter.playerInfo?.player?.vipInfo?.vipLevelType == 1) 4 else 0
                        // tabSelect is captured when the image is composed, so a click passes 4
                        // when vipLevelType is 1 and 0 for any other value or null.
                        ImageLoader.NetworkImage(
                            imgLink = userCenter.vipImage,
                            modifier = Modifier
                                .clickable {
                                    onVipBannerClick(tabSelect)
                                }
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                            transformations = listOf(FillWidthTransformation())
                        )
                    }
                    // gold and gemNum are converted to Int before being passed to AssetsLayout.
                    AssetsLayout(
                        viewModel.gold.value.toInt(),
                        viewModel.gemNum.value.toInt(),
                        viewModel.needRemindExpire.value
                    )
                }

                //充值
                RechargeLayout(
                    goldRechargeDiscount = userCenter.goldRechargeDiscount?.percentage ?: 0,
                    needShowGiftBagRedPoint = viewModel.giftBagRedPoint.value
                )

                //新手礼包 子渠道限时礼包
                GiftLayout(
                    limitTimeGift = viewModel.limitTimeGift.value,
                    channelGift = viewModel.channelGift.value,
                    limitSubVipGuide = viewModel.limitSubVipGuide.value
                )

                //Banner图
                userCenter.banner?.takeUnless { it.imgUrl.isNullOrEmpty() }?.also {
                    // This block runs only when a banner exists and its imgUrl is non-null and
                    // non-empty, so the spacer and the image appear or disappear together.
                    Spacer(Modifier.height(10.dp))
                    ImageLoader.NetworkImage(
                        it.imgUrl ?: "",
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable {
                                //点击Banner
                                val link = userCenter.banner?.deepLink
                                // The deep link is read from the captured userCenter when the
                                // click happens and may be null when passed to toWeb.
                                Logger.log(TAG, "click, open banner link:${link}", 253, "_MeFragment.kt")
                                RouterHelper.instance.toWeb(link,"me")
                            })
                }

                //底部多标签
                Column {
                    Spacer(Modifier.height(18.dp))

                    // Lays out the function items in three columns with 8dp between rows. The
                    // conditional items below shift the positions of every item after them.
                    VerticalGrid(
                        modifier = Modifier
                            .padding(start = 7.dp, end = 7.dp)
                            .fillMaxWidth(),
                        column = 3,
                        vSpace = 8.dp
                    ) {
                        // The free-reward item is added only when this config string is non-empty,
                        // and the same string is used as the deep link target.
                        val freeUrl = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getString("task_invite_reward_url")
                        if(freeUrl.isNotEmpty()) {
                            itemField(
                                R.drawable.I,
                                stringResource(id = com.talmero.pcgo.common.R.string.M)
                            ) {
                                Logger.log(TAG, "clickFreeItem, openInviteTask", 276, "_MeFragment.kt")
                                RouterHelper.instance.toDeeplink(freeUrl)
                                AccountReporter.instance.reportFunctionClick("free")
                            }
                        }

                        // Opens the album web page, then sends two reports: a user-track event and
                        // a function click.
                        itemField(
                            R.drawable.P,
                            stringResource(id = R.string.i2)
                        ) {
                            Logger.log(TAG, "click, open game moment", 286, "_MeFragment.kt")
                            openAlbumPage()
                            ServiceManager.getService(ReportHub::class.java)
                                .reportUserTrackEvent("home_me_assets_game_moment_click")
                            AccountReporter.instance.reportFunctionClick("screenshot")
                        }
                        itemField(
                            R.drawable.R,
                            stringResource(id = R.string.j2),
                            onClick = GamePurchasedClick
                        )
                        itemField(
                            R.drawable.W,
                            stringResource(id = R.string.x2),
                            onClick = RestorePurchaseClick
                        )

                        // Read from the key-value store at each composition with "" as the
                        // default. A null or blank value hides the item.
                        val postUrl = KeyValueStore.getInstance(BaseApp.getContext()).getString("me_func_post_url" ,"")
                        if(!postUrl.isNullOrBlank()) {
                            // The badge count comes from notReceivePostGift, so itemField draws no
                            // badge when it is zero or less.
                            itemField(
                                R.drawable.Q,
                                stringResource(id = R.string.Q0),
                                count = userCenter.notReceivePostGift
                            ) {
                                Logger.log(TAG, "click, open post, postUrl:${postUrl}", 319, "_MeFragment.kt")
                                RouterHelper.instance.jumpRouter(postUrl ,context, null)
                                AccountReporter.instance.reportFunctionClick("gift_center")
                            }
                        }

                        // The wishlist count is converted to Int for the badge, and the same rules
                        // apply: none at 0 and "99+" above 99.
                        itemField(
                            R.drawable.U,
                            stringResource(id = R.string.t2),
                            count = viewModel.wishlistCount.value.toInt(),
                            onClick = WishListClick
                        )
                        // This item uses the tip pill rather than a count, and it is shown when
                        // taskRedPoint is true.
                        itemField(
                            R.drawable.Y,
                            stringResource(id = R.string.r2),
                            showTip = userCenter.taskRedPoint,
                            onClick = TaskClick
                        )
                        itemField(
                            R.drawable.f,
                            stringResource(id = R.string.h2),
                            onClick = LotteryClick
                        )
                        itemField(
                            R.drawable.e,
                            stringResource(id = R.string.P),
                            onClick = DailyRewardClick
                        )
                        itemField(
                            R.drawable.S,
                            stringResource(id = R.string.g2)
                        ) {
                            Logger.log(TAG, "click, open QA", 379, "_MeFragment.kt")
                            //打开Q&A
                            val qaWeb = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getStringOrNull("me_qa_url_v2")
                            // Navigation happens only when the config value is non-null, but the
                            // click is reported either way.
                            qaWeb?.also {
                                ARouter.getInstance()
                                    .build("/common/web")
                                    .withString("url", qaWeb)
                                    .navigation(context)
                            }
                            AccountReporter.instance.reportFunctionClick("q_a")
                        }
                        itemField(
                            R.drawable.O,
                            stringResource(id = R.string.m2)
                        ) {
                            Logger.log(TAG, "click, open official community", 396, "_MeFragment.kt")
                            //打开官方群
                            val mId = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getLong("main_community_id")
                            val cRouter = CommunityRouter.instance
                            cRouter.jumpToCommunityPage(mId.toInt()) {}
                            AccountReporter.instance.reportFunctionClick("offical_group")
                        }
                        itemField(
                            R.drawable.T,
                            stringResource(id = R.string.s2),
                            onClick = SettingClick
                        )
                    }
                }
                // 页面底部留白109dp
                Spacer(
                    Modifier
                        .height(109.dp))

                //测试用
                if(AppInfo.isTestEnv()){
                    // The debug block is composed only when AppInfo reports a test environment, so
                    // it never appears in other builds.
                    TestLayout()
                }
            }
        }
        }
    }

    // ---- 事件 ----

    private fun onVipBannerClick(tabSelect: Int) {
        //打开会员界面
        Logger.log(TAG, "click, open vip page", 205, "_MeFragment.kt")

        // Opens the VIP page on the tab chosen by the caller, tagging both source extras as "me".
        // This navigation call passes no context.
        Router
            .getInstance()
            .build("/pay/vip/VipPageActivity")
            .withInt("pay_vip_tab_select", tabSelect)
            .withString("from", "me")
            .withString("order_source", "me")
            .navigation()

        val reportHub = ServiceManager.getService(ReportHub::class.java)
        reportHub.reportEvent("dy_user_vip")
    }

    /**
     * Click handlers are stored as fields, so the same function instance is passed to itemField on
     * every recomposition.
     */
    private val TestPageClick = object : () -> Unit {
        override fun invoke() {
            ARouter.getInstance().build("/user/test/TestActivity").navigation()
        }
    }

    /**
     * Each handler follows the same order: log, perform the action, then report the function click
     * under its own key.
     */
    private val GamePurchasedClick: () -> Unit = object : () -> Unit {
        override fun invoke() {
            Logger.log(TAG, "click, open game purchased", 297, "_MeFragment.kt")
            MePageHelper.gotoPurchasedGamePage()
            AccountReporter.instance.reportFunctionClick("game_purchased")
        }
    }
    private val RestorePurchaseClick: () -> Unit = object : () -> Unit {
        override fun invoke() {
            Logger.log(TAG, "click, restore purchase", 306, "_MeFragment.kt")
            MePageHelper.restorePurchase()
            AccountReporter.instance.reportFunctionClick("restore_purchase")
        }
    }

    private val WishListClick: () -> Unit = object : () -> Unit {
        override fun invoke() {
            Logger.log(TAG, "click, open wishList", 330, "_MeFragment.kt")
            //许愿
            Router
                .getInstance()
                .build("/user/wish/UserWishlistActivity")
                .navigation()
            val reportHub = ServiceManager.getService(ReportHub::class.java)
            reportHub.reportEvent("user_wishlist_module_click")
            AccountReporter.instance.reportFunctionClick("wish_list")
        }
    }

    private val TaskClick: () -> Unit = object : () -> Unit {
        override fun invoke() {
            Logger.log(TAG, "click, open task", 343, "_MeFragment.kt")
            //打开Task
            ServiceManager.getService(AppComponent::class.java).appJumpCtrl.openTaskPage()
            AccountReporter.instance.reportFunctionClick("task")
        }
    }

    private val LotteryClick: () -> Unit = object : () -> Unit {
        override fun invoke() {
            //打开抽奖
            val lotteryUrl =
                ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getStringOrNull("lotteryUrl")
            // Falls back to WebUrls.prizeUrl when the configured lottery URL is null or empty.
            val webUrl = if(lotteryUrl.isNullOrEmpty()) WebUrls.prizeUrl else lotteryUrl
            Logger.log(TAG, "click, open LOTTERY", 359, "_MeFragment.kt")
            Router
                .getInstance()
                .build("/common/web")
                .withString("url", webUrl)
                .navigation()
            AccountReporter.instance.reportFunctionClick("draw")
        }
    }

    private val DailyRewardClick: () -> Unit = object : () -> Unit {
        override fun invoke() {
            Logger.log(TAG, "click, open daily reward", 370, "_MeFragment.kt")
            //每日签到
            ServiceManager.getService(ActivityService::class.java).dailySignCtrl.showDailySignDialog("me")
            AccountReporter.instance.reportFunctionClick("daily_reward")
        }
    }

    private val SettingClick: () -> Unit = object : () -> Unit {
        override fun invoke() {
            Logger.log(TAG, "click, open setting", 409, "_MeFragment.kt")

            // Unlike the other routes, this one navigates from the current foreground activity and
            // passes a request number along with it.
            Router
                .getInstance()
                .build("/user/setting/SettingActivity")
                .navigation(ActivityUtil2.getForegroundActivity(), 9999)
            AccountReporter.instance.reportFunctionClick("setting")
        }
    }


    /**
     * Declared last but resolved lazily, so the field initializers above never touch it. It is
     * created on first access, which is in onCreateView.
     */
    private val viewModel: MeViewModel by lazy {
        ViewModelUtils.getFragmentViewModel(this, MeViewModel::class.java)
    }
}
