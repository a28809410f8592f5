/*
 * Shows a two-tab wishlist screen in Jetpack Compose: a library tab lists CommunityBase entries
 * and a store tab lists MallGoods, each drawn as a card from state held by UserWishlistViewmodel.
 * onCreate sets an immersive status bar, installs the composable tree and obtains the view model,
 * which the list composables read through mViewModel. A header pairs a back button with a tab row;
 * tapping a tab scrolls a HorizontalPager, and the pager's current page drives the tab indicator.
 * Each card asks the user service's wishlist controller whether its entry is wished and forwards
 * clicks and long clicks to the view model. Each card also reports a show event through
 * reportEventOnce, which keeps one report per event, id and tab in this activity instance.
 */
package com.talmero.pcgo.user.wish

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.collection.ArrayMap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.color.ColorPalette
import app.common.compose.ComposeDefaultEmptyView
import app.compose.view.TabRow
import app.coroutine.CoroutineContexts
import log.Logger
import com.google.accompanist.pager.HorizontalPager
import app.report.ReportHub
import app.report.ReportParams
import theme.ThemeColors
import app.ui.DimensionUtils
import app.user.ctrl.UserService2 as UserService
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.user.R
import com.google.accompanist.pager.rememberPagerState
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import com.dalvenix.core.ui.baseview.SupportActivity
import app.image.ImageLoader
import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.WebExt.MallGoods

/**
 * Activity hosting the wishlist screen; the ExperimentalFoundationApi marker covers the
 * combinedClickable calls used by both item cards.
 */
@ExperimentalFoundationApi
class UserWishlistActivity : SupportActivity() {
    /**
     * Assigned in onCreate and read by StoreLayout, LibraryLayout and the item cards; as a
     * lateinit it throws if a composable reads it before that assignment.
     */
    lateinit var mViewModel: UserWishlistViewmodel
    /**
     * Holds the keys already reported by reportEventOnce; it is a plain field, so a new activity
     * instance, such as one recreated after a configuration change, starts empty and reports
     * again.
     */
    private val reportedKeys = ArrayMap<String, Boolean>()

    companion object {
        const val TAG = "UserWishlistActivity_"

        // Page indices of the HorizontalPager and of tabTitles; they are also sent as the type
        // parameter of show events, so library rows report 0 and store rows report 1.
        const val LIBRARY_TAB_INDEX = 0
        const val STORE_TAB_INDEX = 1
        const val DP_TAB_HEIGHT = 56

        // Resolved once, when the companion object is first used, so the labels stay as they were
        // looked up then; the array size also sets the pager's page count, and its order must
        // match LIBRARY_TAB_INDEX and STORE_TAB_INDEX.
        internal val tabTitles = arrayOf(
            ResourceUtil.getString(R.string.wish_tab_library),
            ResourceUtil.getString(R.string.wish_tab_store)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The immersive style lets content draw under the status bar, which is why ContentView
        // pads its top by the status bar height.
        StatusBarUtils.setStatusBarStyle(this, isImmersive = true)
        setContent {
            ContentView()
        }

        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes, so wishlist state survives recreation while reportedKeys does
        // not.
        mViewModel =
            ViewModelProvider(this).get(UserWishlistViewmodel::class.java)
    }

    // region compose views
    @Preview
    @Composable
    private fun ContentView() {
        val context = LocalContext.current
        // Converts the status bar height from pixels to dp by dividing by screen density; for
        // example, 72 px at density 3.0 gives 24, used below as 24.dp of top padding.
        val topPadding = StatusBarUtils.getStatusBarHeight(context) / Density(context).density

        // Pager state kept across recompositions; its currentPage selects the tab indicator, and
        // tab clicks call its animateScrollToPage.
        val pagerState = rememberPagerState()
        // Scope tied to this composition for the tab-click scroll animations; coroutines launched
        // in it are cancelled when ContentView leaves the composition.
        val scope = rememberCoroutineScope { CoroutineContexts.defaultContext }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.background())
                .padding(0.dp, topPadding.dp, 0.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header strip of DP_TAB_HEIGHT (56 dp) with 8 dp of top and bottom padding, leaving
            // 40 dp of height for the back button and the tabs.
            Box(
                modifier = Modifier
                    .height(DP_TAB_HEIGHT.dp)
                    .fillMaxWidth()
                    .padding(0.dp, 8.dp, 0.dp, 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BackBtn(context)

                // The 50 dp horizontal padding keeps the tabs clear of the 50 dp wide back button
                // drawn at the start of the same Box.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(50.dp, 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A tab click only starts a pager animation, and the selected tab then follows
                    // pagerState.currentPage, so tabs and pager stay in step whether the user taps
                    // or swipes.
                    TabLayout(pagerState.currentPage, onTabSelected = { index ->
                        scope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    })
                }
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // This log runs on every composition of this Box, not only when wishlist data
                // changes.
                Logger.info(TAG, "refreshWishlistView", 184, "_UserWishlistActivity.kt")
                HorizontalPager(
                    count = tabTitles.size,
                    state = pagerState
                ) { index ->
                    Logger.info(TAG, "refreshWishlistView page:$index", 186, "_UserWishlistActivity.kt")
                    // Only indices 0 and 1 draw content; an extra entry in tabTitles would add a
                    // page that stays empty.
                    when (index) {
                        LIBRARY_TAB_INDEX -> LibraryLayout()
                        STORE_TAB_INDEX -> StoreLayout()
                    }
                }
            }
        }
    }

    @Composable
    fun BackBtn(context: Context) {
        // Tapping finishes the hosting Activity when the context is one; otherwise the safe cast
        // yields null and the tap does nothing.
        Image(
            painter = painterResource(id = CommonR.drawable.bg_back),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .padding(0.dp, 9.dp)
                .clickable(onClick = { (context as? Activity)?.finish() }),
            contentScale = ContentScale.FillHeight
        )
    }

    @Composable
    fun TabLayout(page: Int, onTabSelected: (Int) -> Unit) {
        val context = LocalContext.current
        // The indicator sits at tabPositions[page], so page must be below tabTitles.size; the
        // pager's count is that size, which keeps currentPage in range. The empty divider lambda
        // draws nothing under the tabs.
        TabRow(
            selectedTabIndex = page,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp, 0.dp),
            tabHeight = DimensionUtils.dpToPx(context, 34f),
            backgroundColor = ThemeColors.background(),
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[page]))
            },
            divider = {}
        ) {
            // One Tab per title; a tab is selected when its index equals page, and a click only
            // passes its index to onTabSelected instead of changing the selection itself.
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = page == index,
                    onClick = { onTabSelected(index) },
                    text = { Text(text = title) }
                )
            }
        }
    }

    @Composable
    fun StoreLayout() {
        // The list is shown only when loadState.getHasData() is true; otherwise the default empty
        // view receives the same loadState to render.
        val state = mViewModel.mallGoods.value
        if (state.loadState.getHasData()) {
            Logger.info(TAG, "displayStoreWishlistView count:${state.items.size}", 319, "_UserWishlistActivity.kt")
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // One StoreItemView per MallGoods; LazyColumn composes only visible rows, so each
                // row's show event starts as it scrolls into view.
                items(state.items) { goods ->
                    StoreItemView(goods)
                }
            }
        } else {
            Logger.info(TAG, "displayStoreWishlistView no wishlist", 328, "_UserWishlistActivity.kt")
            // Centers the empty view both vertically and horizontally inside the full page.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.CenterHorizontally)
            ) {
                ComposeDefaultEmptyView.EmptyView(state.loadState)
            }
        }
    }

    @Composable
    fun LibraryLayout() {
        // Same flow as StoreLayout but over communityWishes, rendering LibraryItemView rows and
        // logging under the library names.
        val state = mViewModel.communityWishes.value
        if (state.loadState.getHasData()) {
            Logger.info(TAG, "displayLibraryWishlistView count:${state.items.size}", 294, "_UserWishlistActivity.kt")
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(state.items) { community ->
                    LibraryItemView(community)
                }
            }
        } else {
            Logger.info(TAG, "displayLibraryWishlistView no wishlist", 303, "_UserWishlistActivity.kt")
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.CenterHorizontally)
            ) {
                ComposeDefaultEmptyView.EmptyView(state.loadState)
            }
        }
    }

    @Composable
    fun ImageView(url: String, alreadyWish: Boolean, tagText: String) {
        // Thumbnail with an optional badge over its top-left corner; the badge appears only when
        // alreadyWish is true, whatever tagText holds.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Fixed 160 by 90 dp image, cropped to fill that size and clipped to 8 dp rounded
            // corners.
            ImageLoader.LoadImage(
                data = url,
                modifier = Modifier
                    .width(160.dp)
                    .height(90.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            if (alreadyWish) {
                // The badge is shifted 4 dp up and left so it overhangs the image corner; with an
                // empty tagText it still draws as a 16 dp wide strip made of the text's 8 dp side
                // padding.
                Box(
                    modifier = Modifier
                        .offset((-4).dp, (-4).dp)
                        .height(20.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFF9A12),
                                    Color(0xFFFFBE00)
                                )
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = tagText,
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(8.dp, 2.dp),
                        color = ThemeColors.primaryText(),
                        fontSize = 12.sp,
                        maxLines = 1
                    )
                }
            }
        }
    }

    @Composable
    fun StoreItemView(goods: MallGoods) {
        // Card of 166 dp with 16 dp side and 8 dp vertical outer padding, so its background and
        // touch area are 150 dp tall; a tap calls onGoodsClick and a long press calls
        // onGoodsLongClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(166.dp)
                .padding(16.dp, 8.dp)
                .background(
                    ThemeColors.cardBackground(),
                    shape = RoundedCornerShape(10.dp)
                )
                .combinedClickable(
                    enabled = true,
                    onLongClick = { mViewModel.onGoodsLongClick(goods) },
                    onClick = { mViewModel.onGoodsClick(goods) }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // 16 dp of top padding and none at the bottom leave 134 dp: 90 dp for the image row
            // and 44 dp for the description box below it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp, 16.dp, 16.dp, 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Owned goods show no tag; otherwise the tag value picks the label
                    val tagText = if (!goods.alreadyHave) {
                        // Example: tag 2 on goods not yet owned gives the wish_store_state_new
                        // string, and any value other than 1, 2 or 3 gives an empty label.
                        when (goods.tag) {
                            1 -> ResourceUtil.getString(R.string.wish_store_state_tag_one)
                            2 -> ResourceUtil.getString(R.string.wish_store_state_new)
                            3 -> ResourceUtil.getString(R.string.wish_store_state_tag_three)
                            else -> ""
                        }
                    } else {
                        ""
                    }
                    // Wish status comes from the user service's wishlist controller on each
                    // composition, not from a field of the goods object.
                    val alreadyWish =
                        ServiceManager.getService(UserService::class.java).userWishlistCtrl.isInWishlist(
                            goods
                        )
                    // Because ImageView draws the badge only for wished goods, the tag label
                    // chosen above is seen only when alreadyWish is true.
                    ImageView(goods.goodsImg, alreadyWish, tagText)
                    Column(
                        modifier = Modifier.padding(12.dp, 0.dp, 0.dp, 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Weight 0.9 lets the name take the column's spare height, pushing the
                        // purchased pill or the price row down to the bottom of the 90 dp row.
                        Text(
                            text = goods.goodsName,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.9f),
                            color = ThemeColors.primaryText(),
                            fontSize = 14.sp,
                            maxLines = 2
                        )
                        // Owned goods replace the price row with a purchased pill; goods not owned
                        // show the price and the discount badge instead.
                        if (goods.alreadyHave) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(28.dp)
                                    .background(Color(0xFF21233D), shape = RoundedCornerShape(14.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.bg_already_buy),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(16.dp),
                                        contentScale = ContentScale.Fit
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text(
                                        text = ResourceUtil.getString(CommonR.string.wishlist_store_item_purchased),
                                        color = ThemeColors.hintText(),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center,
                                        maxLines = 1
                                    )
                                }
                            }
                        } else {
                            Row(
                                modifier = Modifier
                                    .height(25.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // PriceFormatter builds the text from the goods id, base price,
                                // local currency and local price; weight 0.9 lets the price fill
                                // the row up to the discount badge.
                                Text(
                                    text = PriceFormatter.formatPrice(goods.goodsId, goods.price, goods.localCurrency, goods.localPrice),
                                    modifier = Modifier
                                        .weight(0.9f)
                                        .padding(0.dp),
                                    color = Color(0xFFFFE159),
                                    fontSize = 18.sp,
                                    maxLines = 1
                                )
                                Box(
                                    modifier = Modifier
                                        .height(20.dp)
                                        .clip(RoundedCornerShape(3.dp))
                                        .background(
                                            brush = Brush.horizontalGradient(
                                                listOf(
                                                    Color(0xFFFF6239),
                                                    Color(0xFFDB3E3E)
                                                )
                                            )
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The discount is shown with a leading minus and a percent
                                    // sign, so a discount of 30 renders as "-30%"; the badge is
                                    // drawn whatever the value, including 0.
                                    Text(
                                        text = "-${goods.discount}%",
                                        modifier = Modifier.padding(10.dp, 0.dp),
                                        color = ThemeColors.primaryText(),
                                        fontSize = 12.sp,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }
                }
                // Fills the 44 dp left below the image row and centers the one-line description
                // vertically there.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = goods.goodsDesc,
                        color = ThemeColors.textSecondary(),
                        fontSize = 12.sp,
                        maxLines = 1
                    )
                }
            }
        }
        // Keyed on Unit, this effect runs each time the row enters composition; in a LazyColumn
        // that happens again after the row scrolls away and back, so reportEventOnce drops the
        // repeats.
        LaunchedEffect(Unit) {
            reportEventOnce("wishlist_store_item_show", goods.goodsId, STORE_TAB_INDEX)
        }
    }

    @Composable
    fun LibraryItemView(community: CommunityBase) {
        // Card of 138 dp whose 8 dp vertical outer padding leaves 122 dp, and the inner Column's
        // 16 dp padding then leaves exactly 90 dp for the image row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(138.dp)
                .padding(16.dp, 8.dp)
                .background(
                    ThemeColors.cardBackground(),
                    shape = RoundedCornerShape(10.dp)
                )
                .combinedClickable(
                    enabled = true,
                    onLongClick = { mViewModel.onCommunityLongClick(community) },
                    onClick = { mViewModel.onCommunityClick(community) }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Library entries use isCommunityWished on the same controller that the store
                    // cards query with isInWishlist.
                    val alreadyWish =
                        ServiceManager.getService(UserService::class.java).userWishlistCtrl.isCommunityWished(
                            community
                        )
                    // Only tag value 2 gets a label, reusing the store's wish_store_state_new
                    // string; the elvis operator turns a null lookup into an empty string.
                    val tagText =
                        if (community.tag == 2) ResourceUtil.getString(R.string.wish_store_state_new) ?: "" else ""
                    // A null background URL is passed on as an empty string, since ImageView takes
                    // a non-null url.
                    ImageView(community.background ?: "", alreadyWish, tagText)
                    Column(
                        modifier = Modifier.padding(12.dp, 0.dp, 0.dp, 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = community.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.9f),
                            color = ColorPalette.getWhite90(),
                            fontSize = 14.sp,
                            maxLines = 2
                        )
                        // The play button appears only when hasGames is true and sits at the end
                        // of the column with a minimum width of 74 dp; its own clickable calls
                        // playCommunity, apart from the card's click handlers.
                        if (community.hasGames) {
                            Box(
                                modifier = Modifier
                                    .widthIn(74.dp, Dp.Infinity)
                                    .height(32.dp)
                                    .align(Alignment.End)
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            listOf(
                                                Color(0xFF5647E7),
                                                Color(0xFF6294E3)
                                            )
                                        )
                                    )
                                    .clickable(onClick = {
                                        ServiceManager.getService(UserService::class.java).userWishlistCtrl.playCommunity(community)
                                    }),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = ResourceUtil.getString(CommonR.string.common_play),
                                    modifier = Modifier.fillMaxHeight().padding(23.dp, 6.dp),
                                    color = ThemeColors.primaryText(),
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Same once-per-key show report as store rows, with type 0 and the community id as id.
        LaunchedEffect(Unit) {
            reportEventOnce("wishlist_library_item_show", community.communityId, LIBRARY_TAB_INDEX)
        }
    }
    // endregion
    fun reportEvent(eventId: String, id: Int, type: Int) {
        // Builds a report for the event id with id and type added as strings, then sends it
        // through ReportHub's reportEntryWithCompass.
        val params = ReportParams(eventId)
        params.putParam("id", id.toString())
        params.putParam("type", type.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    // Reports each event/id/type combination only once per activity instance
    fun reportEventOnce(eventId: String, id: Int, type: Int) {
        // Example: id 42, type 1 and event wishlist_store_item_show give the key
        // key_42_1_wishlist_store_item_show.
        val key = "key_${id}_${type}_$eventId"
        if (reportedKeys[key] == true) return
        // The key is marked before reporting, so if reportEvent throws, the same key is still not
        // reported a second time.
        reportedKeys[key] = true
        reportEvent(eventId, id, type)
    }
}
