/*
 * Shows a six-tab screen of the user's makeup items. Each tab has a pager page that renders the
 * selected item, a three-column grid of items and an optional bottom bar. onCreate reads the
 * "page" intent extra into currentPage, builds mComposeExt from the view model and only then calls
 * setContent, because the composables read both values. MainView remembers a single PagerState
 * that TabLayout and reportShow share. Tapping a tab scrolls the pager, and each page asks the
 * view model to refresh its data. Each tab's red dot comes from MakeupRedPointCache, keyed through
 * redPointTypes.
 */
package com.talmero.pcgo.user.dress

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import tabrow.TabIndicatorDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.color.ColorPalette
import tabrow.ScrollableTabRow
import log.Logger
import app.navigation.RouterHelper
import theme.ThemeColors
import app.ui.ViewModelUtils
import app.user.dress.MakeupRedPointCache
import app.user.dress.UserPersonalComposeExt
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.compose.paging.LazyPagingItems
import com.talmero.pcgo.user.R
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import ui.clicklimit.clickLimit
import pelbevio.nano.UserExt.Makeup
import pelbevio.nano.UserExt.ObtainMyMakeupPageRes

class UserPersonalDressActivity : AppCompatActivity() {
    /**
     * Lazy without locking. This works because the first read is in onCreate and later reads come
     * from composition, both on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(this, UserPersonalDressViewModel::class.java)
    }
    /**
     * Six titles, resolved when the activity is constructed. The array's size sets the pager count
     * and the tab loop, and its order must match pageKeys, the when in MainView and the keys of
     * redPointTypes.
     */
    private val tabTitles = arrayOf(
        ResourceUtil.getString(R.string.Y),
        ResourceUtil.getString(R.string.j0),
        ResourceUtil.getString(R.string.b0),
        ResourceUtil.getString(R.string.c0),
        ResourceUtil.getString(R.string.n0),
        ResourceUtil.getString(R.string.e0)
    )

    /**
     * Assigned in onCreate before setContent. Every content view calls into it, so any read before
     * that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mComposeExt: UserPersonalComposeExt

    /**
     * Accepted values of the "page" intent extra. A key's position is its tab index, so "bubble"
     * opens tab 2.
     */
    private val pageKeys =
        arrayOf("avatar", "badge", "bubble", "cardBackground", "taillight", "entranceEffect")
    /**
     * Holds only the starting tab. It is read once, when the PagerState is first remembered, and
     * swiping does not update it.
     */
    private var currentPage: Int = 0

    @Composable
    fun MainView() {
        val context = LocalContext.current
        // Converts the status bar height from pixels to dp for the top padding. For example, 72 px
        // at density 3.0 gives 24 dp.
        val statusBarDp = StatusBarUtils.getStatusBarHeight(context) / Density(context).density
        // Wrapping the PagerState in a MutableState lets TabLayout and reportShow work on the same
        // remembered instance across recompositions, starting at currentPage.
        val pagerState = remember { mutableStateOf(PagerState(currentPage)) }
        // Called on every composition, but its LaunchedEffect only reports again when the current
        // page changes.
        reportShow(pagerState)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.background())
                .padding(top = statusBarDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleView()
            Box(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .padding(bottom = 3.dp)
            ) {
                TabLayout(pagerState)
            }
            Box(modifier = Modifier.fillMaxSize()) {
                HorizontalPager(
                    count = tabTitles.size,
                    state = pagerState.value
                ) { page ->
                    Logger.log("UserPersonalDressActivity", "refreshWishlistView page:$page")
                    // The key is the view model, which never changes, so refreshPage runs once
                    // each time this page enters composition. A page that leaves composition and
                    // comes back refreshes again.
                    LaunchedEffect(viewModel) {
                        viewModel.refreshPage(page)
                    }
                    // Maps page indexes 0 to 5 onto the content views in tabTitles order. With no
                    // else branch, any other index would render nothing.
                    when (page) {
                        0 -> AvatarFrameContentView()
                        1 -> StampContentView()
                        2 -> BubbleContentView()
                        3 -> CardSkinContentView()
                        4 -> TailLightContentView()
                        5 -> EntranceRoomEffectContentView()
                    }
                }
            }
        }
    }

    @Composable
    fun TabLayout(pagerState: MutableState<PagerState>) {
        val scope = rememberCoroutineScope()
        // Reading currentPage from the pager state makes the tab row recompose when the page
        // changes, so the indicator and colours follow swipes.
        val currentPage = pagerState.value.currentPage
        ScrollableTabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier.fillMaxSize(),
            containerColor = ThemeColors.background(),
            edgePadding = 0.dp,
            minTabWidth = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[currentPage]),
                    color = ThemeColors.accent()
                )
            }, divider = {},
            tabs = {
                tabTitles.forEachIndexed { index, title ->
                    var isSelected = pagerState.value.currentPage == index
                    // Outer tabs get 16 dp against the screen edges, and inner tabs are separated
                    // by a 20 dp end gap. For example, index 0 gets start 16 and end 20, while
                    // index 5 gets start 0 and end 16.
                    val start = if (index == 0) 16 else 0
                    val end = if (index == tabTitles.size - 1) 16 else 20
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .absolutePadding(left = 0.dp, top = 8.dp, right = 0.dp, bottom = 8.dp)
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(start = start.dp, end = end.dp)
                                .selectable(
                                    selected = isSelected,
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // scrollToPage suspends, so it runs in the composition's
                                    // coroutine scope. It jumps straight to the page, and with
                                    // indication null the tap shows no ripple.
                                    scope.launch {
                                        pagerState.value.scrollToPage(index)
                                    }
                                },
                            color = if (isSelected) ThemeColors.accent() else ColorPalette.white50,
                            textAlign = TextAlign.Start
                        )
                        // Looks up the makeup type for this tab. The map is not in tab order (tab
                        // 3 uses 6), and the !! relies on every index from 0 to 5 having an entry.
                        val type = redPointTypes[index]!!
                        if (MakeupRedPointCache.hasRedPointOfType(type)) {
                            // Draws a 6 dp unread dot at the tab's top end, inset 14 dp
                            // horizontally and 8 dp vertically so it sits beside the title.
                            Box(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                                    .align(Alignment.TopEnd)
                                    .padding(horizontal = 14.dp, vertical = 8.dp)
                            ) {
                                Image(
                                    painter = rememberDrawablePainter(
                                        drawable =
                                        resources.getDrawable(
                                            CommonR.drawable.N0
                                        )
                                    ),
                                    contentDescription = "dress_un_read",
                                    modifier = Modifier
                                        .size(6.dp)
                                )
                            }
                        }
                    }
                }
            })
    }

    @Composable
    fun TitleView() {
        val context = LocalContext.current
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(start = 15.dp, end = 15.dp)
        ) {
            // The back icon is pinned to the start and linked to both top and bottom, which
            // centres it vertically in the 44 dp bar.
            val backRef = createRef()
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .constrainAs(backRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickLimit {
                        (context as? Activity)?.finish()
                    }
            )
        }
    }

    @Composable
    fun AvatarFrameContentView() {
        // The same pattern is used by each tab below. It reads the selected item and its paging
        // list, and when the list has zero items, for example before anything has loaded, it shows
        // the empty view instead of the whole content.
        val makeupMode = viewModel.avatarDress.value
        val avatarFrameDressPaging = viewModel.avatarPaging
        if (avatarFrameDressPaging.itemCount == 0) {
            mComposeExt.showEmptyView()
        } else {
            ContentView(
                avatarFrameDressPaging,
                makeupMode,
                viewModel.avatarPage.value
            ) {
                // Passed as dressShowViewScope, so the large preview of the selected item is drawn
                // above its description.
                mComposeExt.showAvatarFrameDress(makeupMode)
            }
        }
    }

    @Composable
    fun StampContentView() {
        val makeupMode = viewModel.stampDress.value
        val paging = viewModel.stampPaging
        if (paging.itemCount == 0) {
            mComposeExt.showEmptyView()
        } else {
            ContentView(paging, makeupMode, viewModel.stampPage.value) {
                mComposeExt.showStampDress(makeupMode)
            }
        }
    }

    @Composable
    fun BubbleContentView() {
        val makeupMode = viewModel.bubbleDress.value
        val paging = viewModel.bubblePaging
        if (paging.itemCount == 0) {
            mComposeExt.showEmptyView()
        } else {
            ContentView(paging, makeupMode, viewModel.bubblePage.value) {
                mComposeExt.showBubbleDress(makeupMode)
            }
        }
    }

    @Composable
    fun CardSkinContentView() {
        val makeupMode = viewModel.cardSkinDress.value
        val paging = viewModel.cardSkinPaging
        if (paging.itemCount == 0) {
            mComposeExt.showEmptyView()
        } else {
            Box {
                ContentView(paging, makeupMode, viewModel.cardSkinPage.value) {
                    mComposeExt.showCardSkinDress(makeupMode)
                }

                // Because the overlay is a later child of the same Box, it is drawn over the card
                // content, 23 dp from the top.
                if (makeupMode.confId != 0) {//活动
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 23.dp)
                    ) {
                        mComposeExt.showCardSignDress(makeupMode)
                    }
                }
            }
        }
    }

    @Composable
    fun TailLightContentView() {
        val makeupMode = viewModel.tailLightDress.value
        val paging = viewModel.tailLightPaging
        if (paging.itemCount == 0) {
            mComposeExt.showEmptyView()
        } else {
            ContentView(paging, makeupMode, viewModel.tailLightPage.value) {
                mComposeExt.showTailLightDress(makeupMode)
            }
        }

    }

    @Composable
    fun EntranceRoomEffectContentView() {
        val confMakeup = viewModel.entranceDress.value
        val paging = viewModel.entrancePaging
        if (paging.itemCount == 0) {
            mComposeExt.showEmptyView()
        } else {
            ContentView(paging, confMakeup, viewModel.entrancePage.value) {
                mComposeExt.showEntranceEffectShow(confMakeup)
            }
        }
    }

    @Composable
    fun ContentView(
        pageItems: LazyPagingItems<Makeup>,
        selectDress: Makeup,
        res: ObtainMyMakeupPageRes,
        dressShowViewScope: @Composable BoxScope.() -> Unit
    ) {
        // Stacks three layers: a rounded card background starting 76 dp down, the foreground
        // column with preview and grid, and the bottom bar aligned to the bottom edge.
        Box() {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(76.dp))
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = ThemeColors.cardBackground(),
                            shape = RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 20.dp
                            )
                        )
                ) {
                    Spacer(modifier = Modifier.fillMaxSize())
                }
            }
            // This Int is used both as the grid's bottom padding and as the bottom bar's height,
            // so the last grid rows are not hidden under the bar.
            val bottomMargin =
                viewModel.getDressButtonType(selectDress, res.pageDesc)
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Top offset of the preview comes from the view model, given the selected item and
                // the 76 dp card offset as a base.
                Spacer(
                    modifier = Modifier.height(
                        viewModel.getDressTopMargin(
                            selectDress,
                            76
                        ).dp
                    )
                )
                Box(modifier = Modifier.wrapContentHeight()) {
                    dressShowViewScope.invoke(this)
                }
                mComposeExt.showDressDesc(selectDress)
                Spacer(modifier = Modifier.height(10.dp))
                // Three fixed columns with 15 dp side padding and 11 dp gaps; items are laid out
                // row by row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .padding(bottom = bottomMargin.dp)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(start = 15.dp, top = 6.dp, end = 15.dp, 10.dp),
                    verticalArrangement = Arrangement.spacedBy(11.dp),
                    horizontalArrangement = Arrangement.spacedBy(11.dp)
                ) {
                    // An index whose item is still null draws nothing in that cell.
                    items(pageItems.itemCount) { index ->
                        pageItems[index]?.let { makeup ->
                            mComposeExt.showDressItem(makeup, selectDress)
                        }
                    }
                }
            }
            BottomView(selectDress, res, bottomMargin)
        }

    }

    /**
     * Declared on BoxScope so the column can align itself to BottomStart of ContentView's outer
     * Box.
     */
    @Composable
    fun BoxScope.BottomView(
        selectDress: Makeup,
        res: ObtainMyMakeupPageRes,
        bottomMargin: Int
    ) {
        // Uses the item's own jumpDesc only when isJumpDress accepts it; otherwise it falls back
        // to a fixed string. The whole bar is skipped only when both this text and pageDesc are
        // empty.
        val jumpDesc = if (viewModel.isJumpDress(selectDress)) {
            selectDress.jumpDesc
        } else {
            ResourceUtil.getString(R.string.Z)
        }
        val pageDesc = res.pageDesc
        if (jumpDesc.isNotEmpty() || pageDesc.isNotEmpty()) {
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bottomMargin.dp)
                    .background(
                        color = Color(0xFF313363), shape = RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp
                        )
                    )
                    .align(Alignment.BottomStart)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val isUsableStamp = viewModel.isUsableStamp(selectDress)
                // The button row appears if there is a stamp button, a jump button or both. Each
                // button takes weight 1f, so with both present they split the width equally around
                // a 12 dp gap; with one present it fills the row.
                if (isUsableStamp || jumpDesc.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (isUsableStamp) {
                            mComposeExt.showDressBottomStampLevelBtn(
                                Modifier.weight(1f),
                                selectDress,
                                context
                            )
                        }
                        if (isUsableStamp && jumpDesc.isNotEmpty()) {
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        if (jumpDesc.isNotEmpty()) {
                            mComposeExt.showDressBottomBtn(
                                Modifier.weight(1f),
                                selectDress,
                                jumpDesc,
                                context
                            )
                        }
                    }
                }
                // Separates the button row from the link text only when the row was drawn.
                if (isUsableStamp || jumpDesc.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(10.dp))
                }
                if (pageDesc.isNotEmpty()) {
                    Text(
                        text = pageDesc,
                        modifier = Modifier.clickLimit {
                            // Reports the click with the item's makeup type before routing to the
                            // page link from the same response.
                            viewModel.reportDressMoreClick(selectDress.makeupType)
                            RouterHelper.jumpRouter(res.pageLink, context, null)
                        },
                        color = Color(0xFF5F70FF),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    @Composable
    fun reportShow(pagerState: MutableState<PagerState>) {
        // Keyed on the current page, so reportTabShow runs on first composition and after each
        // page change, but not when recomposing on the same page.
        LaunchedEffect(pagerState.value.currentPage) {
            viewModel.reportTabShow(pagerState.value.currentPage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for non-black status bar text, since the content is padded below the status bar
        // rather than drawn behind a light one.
        StatusBarUtils.setStatusBarStyle(this, blackTextStyle = false)
        // Must come before setContent, because MainView's PagerState takes currentPage when it is
        // first remembered.
        initCurrentPage()
        mComposeExt = UserPersonalComposeExt(viewModel)
        setContent {
            MainView()
        }
    }

    private fun initCurrentPage() {
        // getStringExtra returns null when the extra is absent. indexOf(null) then gives -1, so a
        // missing or unknown key falls back to tab 0, while "taillight" opens tab 4.
        val page = intent.getStringExtra("page")
        val index = pageKeys.indexOf(page)
        // The upper bound guards against pageKeys listing more keys than there are tabs.
        currentPage = if (index >= tabTitles.size || index < 0) {
            0
        } else {
            index
        }
        Logger.log("UserPersonalDressActivity", "initCurrentPage page=$page,mCurrentPage=$currentPage")
    }

    /**
     * A single shared map for all instances. Its keys cover tab indexes 0 to 5, which the non-null
     * lookup in TabLayout depends on.
     */
    companion object {
        // Tab index to the makeup type used for the red point lookup
        private val redPointTypes = mapOf(
            0 to 1,
            1 to 2,
            2 to 3,
            4 to 4,
            5 to 5,
            3 to 6,
        )
    }
}
