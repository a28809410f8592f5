/*
 * Shows the home module list as a search page. A tappable search row sits on top, the inherited
 * module list sits below it, and the parent's own search bar is turned off. Before drawing, any
 * non-empty module list gets a fixed local title module at its head, written back into the view
 * model's module state. Tapping the row opens the search activity through the router and sends a
 * click report.
 */
package com.talmero.pcgo.home.ui.main.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.ui.main.HomeFlexFragment
import com.talmero.pcgo.home.ui.main.module.SearchLocalTitleModule
import com.dalvenix.core.service.ServiceManager
import theme.ThemeColors
import ui.clicklimit.clickLimit
import app.report.ReportHub
import com.alibaba.android.arouter.launcher.ARouter

class HomeSearchFragment: HomeFlexFragment() {

    /**
     * Returns false to the base fragment's search-bar check, because ListContent draws its own
     * search row instead.
     */
    override fun isSearchBarVisible(): Boolean {
        return false
    }

    /**
     * This single instance is held for the fragment's life, and the head-of-list check in
     * ListContent compares modules against it.
     */
    val searchTitleModule = SearchLocalTitleModule()

    @Composable
    override fun ListContent() {
        // Keep the local search title module as the first entry of a non-empty module list
        if (viewModel.modules.value.isNotEmpty()) {
            val firstModule = viewModel.modules.value.firstOrNull()
            // Example: modules [A, B] become [title, A, B]. On later passes the first entry
            // already matches, so the title is not added twice, and an empty list stays empty.
            if (firstModule == null || firstModule != searchTitleModule) {
                viewModel.modules.value = listOf(searchTitleModule) + viewModel.modules.value
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(ThemeColors.background()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The height follows the width. On a 363dp-wide screen the row is 343dp wide after the
            // 10dp padding on each side, and 343 / 8.575 gives a height of 40dp.
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
                    .aspectRatio(8.575f)
                    .background(ThemeColors.cardBackground(), RoundedCornerShape(6.dp))
                    .padding(start = 8.dp, end = 8.dp)
                    .clickLimit(onClick = {
                        ARouter.getInstance().build("/home/search/SearchActivity").navigation()
                        ServiceManager.getService(ReportHub::class.java).report("home_search_page_jump_click")
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null contentDescription marks the icon as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(R.drawable.home_search_icon),
                    contentDescription = null ,
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.home_search_hint),
                    style = TextStyle(
                        color = ThemeColors.primaryText(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 14.sp
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
            }
            // ModuleList draws the module state below the search row, with the title module first
            // whenever the list is non-empty.
            ModuleList()
        }

    }
}
