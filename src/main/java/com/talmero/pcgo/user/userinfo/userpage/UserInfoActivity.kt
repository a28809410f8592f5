/*
 * Hosts a user profile screen built with Jetpack Compose inside an AppCompatActivity. onCreate
 * restores saved state, styles the status bar, builds a UserInfoComposeExt around the view model,
 * gives it an item layout factory from DynamicService, sets MainScreen as the content and then
 * asks the view model to load data. MainScreen stacks a top background image, an AppbarLayout with
 * a head item, a sticky tab header and pager content, and an overlaid Toolbar whose look follows a
 * collapse fraction shared with the AppbarLayout. One remembered MutableState of PagerState is
 * handed to the tab header, the pager content and the show-event reporter.
 */
package com.talmero.pcgo.user.userinfo.userpage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryController
import app.compose.view.AppbarLayout
import appbar.ScrollableTabBar
import app.compose.view.addContent
import app.compose.view.addHeadItem
import app.compose.view.addStickyHeader
import app.util2.StatusBarUtils
import app.util2.reportEventWithMap
import com.talmero.pcgo.common.R
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.HorizontalPager
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.dynamic.DynamicService
import ui.clicklimit.AvatarImage
import app.image.ImageLoader
import theme.ThemeColors
import user.info.UserInfoComposeExt
import user.info.UserInfoComposableSingletons
import user.info.UserInfoRepository

class UserInfoActivity : AppCompatActivity() {
    companion object {
        const val TAG = "UserInfoActivity"
    }

    /**
     * Assigned in onCreate before setContentView, so composables that call it find it set; any
     * read before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mComposeExt: UserInfoComposeExt
    /**
     * Bound to this activity; onCreate feeds it the saved bundle only when one exists.
     */
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    /**
     * Built on the first read of viewModel through a SavedStateViewModelFactory; the apply block
     * runs once per activity instance, so a view model the provider keeps across recreation is
     * initialised again with the current extras.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(application, this),
        )[UserInfoViewModel::class.java].apply {
            // The non-null assertion throws if the activity is started without extras.
            initWithBundle(UserInfoRepository(), intent.extras!!)
        }
    }

    /**
     * Added to the status bar height in MainScreen to get the offset where the scrolling content
     * begins.
     */
    private val appBarHeight = 48.dp

    @Composable
    private fun reportShow(pagerState: MutableState<PagerState>) {
        // Keyed on the current page, so one event is sent on first composition and again on every
        // page change.
        LaunchedEffect(pagerState.value.currentPage) {
            val eventName = if (viewModel.isSelf()) {
                "user_center_show_me"
            } else {
                "user_center_show_other"
            }

            // Index-to-label mapping must follow the order of the four pager pages; any index
            // outside 0..3 reports an empty tab label.
            val tab = when (pagerState.value.currentPage) {
                0 -> "home"
                1 -> "game"
                2 -> "game_career"
                3 -> "gift"
                else -> {
                    ""
                }
            }

            reportEventWithMap(eventName, mapOf("tab" to tab))
        }
    }

    @Composable
    fun HeaderLayout(topOffset: Dp) {
        val userInfoViewModel = viewModel
        val context = LocalContext.current
        // Reading the state value here makes this header recompose whenever the view model
        // publishes a new user card.
        val userCard = userInfoViewModel.userCard.value

        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Leaves an 80dp gap above the rounded card so the card sign image, drawn later in
                // the same Box and therefore on top, can overlap its upper edge.
                Spacer(modifier = Modifier.height(80.dp))

                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(
                            color = ThemeColors.background(),
                            shape = RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 20.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp,
                            )
                        ),
                ) {
                    UserCardContent(
                        userCard,
                        userInfoViewModel,
                        this@UserInfoActivity,
                        context,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 17.5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Picks the first makeup of type 6; a missing player, makeup list or match all
                // fall back to an empty URL.
                ImageLoader.load(
                    userCard.player?.userMakeups?.find { it.makeupType == 6 }?.image.let {
                        it ?: ""
                    },
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                    contentDescription = "cardSign",
                )
            }
        }
    }

    @Composable
    fun ListLayout(listHeight: Dp, pagerState: MutableState<PagerState>) {
        // The count of 4 must match the page branches below and the labels used in reportShow.
        HorizontalPager(
            count = 4,
            modifier = Modifier
                .height(listHeight)
                .background(ThemeColors.background())
                .padding(top = 15.dp),
            state = pagerState.value,
            verticalAlignment = Alignment.Top,
        ) { page ->

            when (page) {
                0 -> {
                    // Each list page keeps its own scroll state, which both drives its LazyColumn
                    // and feeds loadHelper with that page's tab index for loading more items.
                    val scrollState = rememberLazyListState()
                    loadHelper(listState = scrollState, tabIndex = page)
                    // Keyed on the view model, so the first load for this tab starts when the page
                    // enters composition.
                    LaunchedEffect(viewModel) {
                        viewModel.loadListByTab(0)
                    }

                    LazyColumn(
                        modifier = Modifier.wrapContentHeight(),
                        state = scrollState,
                    ) {
                        Page0Content(this@UserInfoActivity)
                    }
                }

                1 -> {
                    val scrollState = rememberLazyListState()
                    loadHelper(listState = scrollState, tabIndex = page)
                    LaunchedEffect(viewModel) {
                        viewModel.loadListByTab(1)
                    }
                    LazyColumn(
                        modifier = Modifier.wrapContentHeight(),
                        state = scrollState,
                    ) {
                        Page1Content(this@UserInfoActivity)
                    }
                }

                2 -> {
                    val scrollState = rememberLazyListState()
                    loadHelper(listState = scrollState, tabIndex = page)
                    LaunchedEffect(viewModel) {
                        viewModel.loadListByTab(2)
                    }
                    LazyColumn(
                        modifier = Modifier.wrapContentHeight(),
                        state = scrollState,
                    ) {
                        Page2Content(this@UserInfoActivity)
                    }
                }

                // The gift page is drawn by the compose extension and gets no loadHelper, so no
                // scroll-driven loading is set up for it here.
                3 -> {
                    LaunchedEffect(viewModel) {
                        viewModel.loadListByTab(3)
                    }
                    mComposeExt.GiftList()
                }
            }
        }
    }

    @Composable
    fun ListTabLayout(pagerState: MutableState<PagerState>) {
        // Passed to the tab content so tab taps can launch coroutines tied to this composition.
        val scope = rememberCoroutineScope()


        ScrollableTabBar(
            selectedTabIndex = pagerState.value.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            backgroundColor = ThemeColors.background(),
            edgePadding = 16.dp,
            tabSpacing = 0.dp,
            indicator = { tabPositions -> IndicatorContent(pagerState, tabPositions) },
            divider = UserInfoComposableSingletons.getActivityLambda1(),
            tabs = { TabsContent(pagerState, scope) },
        )
    }

    @Composable
    fun MainScreen() {
        val context = LocalContext.current
        // Converts the status bar height from pixels to dp, for example 72 px at density 3.0 gives
        // 24.
        val top = StatusBarUtils.getStatusBarHeight(context) / Density(context).density
        // Starts on page 0; remember keeps the same state across recompositions but not across
        // activity recreation.
        val pagerState = remember { mutableStateOf(PagerState(0)) }

        reportShow(pagerState)
        Box(
            Modifier
                .fillMaxSize()
                .background(ThemeColors.background())
        ) {
            TopBackground()
            // For a 24dp status bar this is 24 + 48 = 72dp, the space reserved above the
            // AppbarLayout for the overlaid toolbar.
            val contentTop = top.dp + appBarHeight
            // Shared with AppbarLayout as its collapse fraction and read by Toolbar for its
            // background and the fade of the avatar row.
            val appBarRange = remember { mutableStateOf(0f) }
            AppbarLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(top = contentTop),
                collapseFraction = appBarRange,
                content = {
                    addHeadItem(HeadItemContent(this@UserInfoActivity, contentTop))
                    addStickyHeader(StickyHeaderContent(this@UserInfoActivity, pagerState))
                    addContent(ScrollContent(this@UserInfoActivity, pagerState, context, contentTop))
                },
            )
            // Composed last in the Box so it is drawn above the background and the scrolling
            // content.
            Toolbar(top.dp, appBarRange)
        }
    }

    @Composable
    fun Toolbar(statusBarHeight: Dp, appBarRange: MutableState<Float>) {
        val context = LocalContext.current
        val userCard by viewModel.userCard
        val player = userCard.player
        Row(modifier = Modifier
            .let {
                // Past half collapsed the toolbar gets a solid background, for example 0.6 paints
                // it while 0.4 leaves it transparent over the top image.
                if (appBarRange.value > 0.5f) {
                    it.background(
                        ThemeColors.background()
                    )
                } else {
                    it
                }
            }
            .padding(top = statusBarHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Image(
                modifier = Modifier
                    .size(32.dp)
                    .clickable { ToolbarBack(context) },
                painter = painterResource(id = R.drawable.f0),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // Together with the matching weighted spacer below, splits the free width evenly so
            // the avatar and name row sits centred between the back icon and the 50dp box.
            Spacer(Modifier.width(0.dp).weight(1f))

            // Alpha follows the collapse fraction, so the avatar and name are invisible at 0 and
            // fully opaque at 1.
            Row(
                modifier = Modifier
                    .alpha(appBarRange.value)
                    .wrapContentSize()
                    .align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AvatarImage(
                    url = player.icon,
                    contentDescription = null,
                    size = Modifier.size(24.dp),
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(6.dp))
                val name = player.nickname
                // Width is held between 1dp and 130dp and long names are cut to one line with an
                // ellipsis.
                Text(
                    modifier = Modifier.widthIn(1.dp, 130.dp),
                    text = name,
                    color = ThemeColors.primaryText(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            Spacer(Modifier.width(0.dp).weight(1f))

            // Keeps its 50dp size even when empty on one's own profile, so the centring spacers
            // stay balanced.
            Box(
                modifier = Modifier.size(50.dp)
            ) {
                // The more icon and its dropdown only appear when viewing another user's profile.
                if (!viewModel.isSelf()) {
                    Image(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(13.dp)
                            .clickable {
                                // A tap sets the view model's isLoading flag to true; MoreDropDown
                                // is composed right after within the same box.
                                viewModel.isLoading.value = true
                            },
                        painter = painterResource(id = R.drawable.c0),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    mComposeExt.MoreDropDown()
                }
            }

        }
    }

    @Composable
    fun TopBackground() {
        // A 210dp cropped image drawn first in MainScreen's Box, so it sits behind the app bar and
        // the toolbar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(210.dp),
        ) {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = com.talmero.pcgo.user.R.drawable.v),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }

    /**
     * Reserves a 25sp by 6sp inline slot centred on the text line and fills it with a shared
     * lambda from UserInfoComposableSingletons.
     */
    fun createInlineTextContent(): InlineTextContent {
        return InlineTextContent(
            Placeholder(
                width = 25f.sp,
                height = 6f.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            ),
            UserInfoComposableSingletons.getActivityLambda2(),
        )
    }

    /**
     * Reading this property anywhere triggers the lazy creation and initialisation above on first
     * access.
     */
    val viewModel: UserInfoViewModel
        get() = viewModelLazy

    @Composable
    fun loadHelper(listState: LazyListState, tabIndex: Int) {
        // derivedStateOf turns the list state into a flag that changes only when the load-more
        // condition's result changes, not on every scroll frame; remember keeps one instance per
        // page composition.
        val flag = remember {
            derivedStateOf(
                LoadMoreCondition(listState)
            )
        }
        // Keyed on Unit, so a single effect per page composition hands the flag and tab index to
        // LoadHelperEffect.
        LaunchedEffect(Unit) {
            LoadHelperEffect(flag, this@UserInfoActivity, tabIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first launch has no bundle, so restoring is skipped.
        savedInstanceState?.let { bundle ->
            savedStateRegistryController.performRestore(bundle)
        }

        StatusBarUtils.setStatusBarStyle(
            this,
            isImageStatusBar = true
        )

        // Reads viewModel and so creates it here; this must come before setContentView because the
        // composables call mComposeExt.
        mComposeExt = UserInfoComposeExt(viewModel)

        (ServiceManager.getService(DynamicService::class.java)).let {
            // The item layout factory from DynamicService is given to the compose extension before
            // any content is set.
            mComposeExt.setItemLayoutFactory(it.itemLayoutFactory())
        }

        // A ComposeView hosts the Compose tree inside the classic view system of this
        // AppCompatActivity.
        setContentView(ComposeView(this).apply {
            this.setContent {
                MainScreen()
            }
        })
        // Runs after the content is set, so the first frames show whatever user card the view
        // model holds until loading finishes.
        viewModel.loadData()
    }
}
