/*
 * Builds a two-tab index screen: a gradient backdrop, a title bar with a back button, a tab row,
 * and a horizontal pager that shows character categories or dialogs from the view model. The pager
 * state drives everything. The tab row reads its current page for selection, indicator, icon and
 * text colour, and tab clicks move the pager through a coroutine scope tied to this composition.
 * Each page sends a show event when it enters composition.
 */
package aigc.ui.index

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.chikii.aigc.R
import aigc.report.AigcChatReporter
import com.talmero.chikii.aigc.ui.index.AIGCIndexViewModel
import theme.ThemeColors
import widget.DyComposeTab
import kotlinx.coroutines.launch

@Composable
fun Homepage(viewModel: AIGCIndexViewModel) {
    // Tab order is fixed: index 0 is characters and index 1 is chat. The pager's when blocks and
    // getTabIcon depend on this same order.
    val tabs = listOf(
        stringResource(R.string.aigc_index_tab_character),
        stringResource(R.string.aigc_index_tab_chat),
    )

    // The starting page comes from viewModel.jumpTab and the count comes from tabs.size, which is
    // 2. The state is remembered, so a later change to jumpTab does not move the pager.
    val pagerState =
        rememberPagerState(initialPage = viewModel.jumpTab, pageCount = { tabs.size })

    val coroutineScope = rememberCoroutineScope()

    // The gradient runs from a fixed purple into the theme background, so the header strip blends
    // into the plain box below it.
    val gradientColors = listOf(Color(0xFF452699), ThemeColors.background())

    val context = LocalContext.current

    // The two columns are stacked. The first is only a background layer, and the second holds the
    // real content drawn on top of it.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The height of 136dp equals the 44dp spacer plus the 44dp title bar plus the 48dp tab
            // content row. The gradient therefore ends where the pager starts.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(136.dp)
                    .background(Brush.verticalGradient(gradientColors))
            )

            // This box fills the rest of the screen with the flat theme background.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeColors.background())
            )

        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // This leaves a fixed 44dp gap above the title bar. No window inset is read here.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth().height(44.dp)
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .padding(start = 16.dp, end = 32.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The safe cast means a click only finishes the host when the context is an
                    // Activity. With any other context, the click does nothing.
                    Image(
                        painter = painterResource(id = R.drawable.aigc_ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .width(32.dp)
                            .height(32.dp)
                            .clickable {
                                (context as? Activity)?.finish()
                            }
                    )

                    // The weight makes the title take all the width left after the icon, and the
                    // text is centred within that width.
                    Text(
                        text = stringResource(R.string.aigc_index_title),
                        modifier = Modifier.weight(1f),
                        color = ThemeColors.primaryText(),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The TabRow has a transparent background and an empty divider, so the gradient shows
            // through. The indicator is a custom image instead of the default bar.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth().indication(remember { MutableInteractionSource() }, null),
                backgroundColor = Color.Transparent,
                indicator = { tabPositions ->
                    Box(
                        modifier = Modifier
                            .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                            .wrapContentSize()
                            .padding(start = 22.dp, bottom = 4.5f.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The indicator box is placed using the position of the current page's
                        // tab, so it jumps between tabs instead of following a partial swipe. The
                        // 22dp start and 4.5dp bottom padding shift the 27x9dp image inside that
                        // slot.
                        Image(
                            painter = painterResource(id = R.drawable.aigc_tab_indicator),
                            contentDescription = null,
                            modifier = Modifier.width(27.dp).height(9.dp)
                        )
                    }
                },
                divider = {}
            ) {
                // Each title gets an equal-width tab. A tab counts as selected only when its index
                // matches the pager's current page.
                tabs.forEachIndexed { index, title ->
                    DyComposeTab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // scrollToPage is a suspend call, so it runs in the remembered
                                // scope. It jumps straight to the page with no animation.
                                pagerState.scrollToPage(index)
                            }
                        },
                        modifier = Modifier.weight(1f),
                        content = {
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center) {
                                // The icon is chosen from the tab's own index and the current
                                // page. See getTabIcon.
                                Image(
                                    painter = painterResource(id = getTabIcon(index, pagerState.currentPage)),
                                    contentDescription = "",
                                    modifier = Modifier.size(16.dp)
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                // The selected tab uses the primary text colour, and the other tab
                                // uses the secondary colour.
                                Text(
                                    text = title,

                                    color = if (index == pagerState.currentPage) ThemeColors.primaryText() else ThemeColors.textSecondary(),
                                    fontSize = 13.sp
                                )
                            }
                        }
                    )
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                LaunchedEffect(page) {
                    // The effect is keyed on the page index, so each page reports once when it
                    // enters composition. It reports again after leaving composition and coming
                    // back.
                    when (page) {
                        0 -> AigcChatReporter.reportEvent("aigc_index_character_show")
                        1 -> AigcChatReporter.reportEvent("aigc_index_chat_show")
                    }
                }
                // Only indices 0 and 1 render content. Any other index would show nothing, but the
                // page count is 2.
                when (page) {
                    0 -> CharacterPage(viewModel.categories)
                    1 -> ChatListPage(viewModel.dialogs)
                }
            }
        }
    }
}

/**
 * Tab 0 gets the character drawable, selected or unselected depending on whether selectedIndex is
 * 0. Any other tab gets the chat drawable, and it is marked selected only when its index equals
 * selectedIndex. For example, (1, 1) gives chat_selected and (1, 0) gives chat_unselected.
 */
@Composable
private fun getTabIcon(tabIndex: Int, selectedIndex: Int): Int {
    return when (tabIndex) {
        0 -> if (selectedIndex == 0) {
            R.drawable.aigc_ic_tab_character_selected
        } else {
            R.drawable.aigc_ic_tab_character_unselected
        }
        selectedIndex -> R.drawable.aigc_ic_tab_chat_selected
        else -> R.drawable.aigc_ic_tab_chat_unselected
    }
}
