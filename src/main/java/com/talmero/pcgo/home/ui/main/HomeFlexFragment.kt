/*
 * Hosts a Compose page whose state lives in HomeFlexViewModel. onCreate reads the arguments into
 * the view model and asks for the first load. onCreateView hosts Page, which stacks the optional
 * title and search bars over ListContent. ListItems asks each module to add its own rows to one
 * LazyColumn, requests the next page as the end nears, and feeds the visible row keys to the view
 * model's exposure tracker, which onDestroy releases. Subclasses change the layout through the two
 * visibility hooks and ListContent.
 */
package com.talmero.pcgo.home.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.home.R
import log.Logger
import theme.ThemeColors
import ui.clicklimit.clickLimit

/**
 * A page of server-driven modules (HomeFlexViewModel): an optional title bar and search bar, then
 * the module list with pull-to-refresh (the spinner stays at least 2 s), paging at the end of the
 * list and video play by exposure. Pages with their own frame override ListContent and place
 * ListItems or ModuleList in it.
 *
 * Arguments: "navigation_data" (the NavigationBarItem's bytes), "home_page_type",
 * "need_fit_window", "is_new_game_list", "game_list_id".
 */
open class HomeFlexFragment : Fragment() {

    /**
     * ViewModelProvider(this) scopes the view model to the fragment, so it outlives a destroyed
     * and recreated view. LazyThreadSafetyMode.NONE has no locking, so only the main thread should
     * touch it.
     */
    val viewModel: HomeFlexViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[HomeFlexViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.readIntent(arguments)
        // true is used for this first load; the paging path in ListItems passes false.
        viewModel.loadData(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on each window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { Page() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tracker belongs to the view model and is fed from every view this fragment creates,
        // so it is released once, with the fragment, not with each view.
        viewModel.exposureTracker.release()
    }

    /**
     * These hooks are read on each composition of Page. A subclass that returns false drops the
     * bar, and the list takes its height.
     */
    open fun isTitleBarVisible(): Boolean = true

    open fun isSearchBarVisible(): Boolean = true

    @Composable
    private fun Page() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.background())
        ) {
            if (isTitleBarVisible()) TitleBar()
            if (isSearchBarVisible()) SearchBar()
            ListContent()
        }
    }

    /**
     * The title of a game list (from its response) or else none.
     */
    @Composable
    private fun TitleBar() {
        // Seeded with the current value so the first frame already shows a title that is set. The
        // observer below then keeps it in step.
        val titleState = remember { mutableStateOf(viewModel.titleLiveData.value) }
        // observeForever is not tied to any lifecycle, so onDispose must remove the observer when
        // TitleBar leaves the composition, or the LiveData keeps holding it.
        DisposableEffect(viewModel) {
            val observer = Observer<String> { titleState.value = it }
            viewModel.titleLiveData.observeForever(observer)
            onDispose { viewModel.titleLiveData.removeObserver(observer) }
        }
        val title = titleState.value
        // A null or empty title draws nothing, so the bar takes no height at all.
        if (title.isNullOrEmpty()) return
        Text(
            text = title ?: "",
            color = ThemeColors.primaryText(),
            fontSize = 17.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
    }

    @Composable
    private fun SearchBar() {
        // The first padding acts as a margin outside the rounded background and the click area.
        // The padding after clickLimit sits inside them, around the hint.
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .fillMaxWidth()
                .background(ThemeColors.cardBackground(), RoundedCornerShape(6.dp))
                .clickLimit(onClick = {
                    ARouter.getInstance().build("/home/search/SearchActivity").navigation()
                })
                .padding(horizontal = 10.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.home_search_hint),
                color = ThemeColors.hintText(),
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    @Composable
    open fun ListContent() {
        // This is the default content. Subclasses override it to place ModuleList or ListItems
        // inside their own frame.
        ModuleList()
    }

    /**
     * The module list with pull-to-refresh.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ModuleList() {
        // Read on each composition, so the indicator follows the view model's flag. onRefresh sets
        // the flag before asking for the refresh.
        val refreshing = viewModel.getIsRefresh()
        val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh = {
            Logger.info(TAG, "onRefresh")
            viewModel.setRefresh(true)
            viewModel.refresh()
        })
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            ListItems()
            // Placed after ListItems in the Box so the indicator draws above the list.
            PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    /**
     * The modules, each adding its own rows; the next page is asked for when the last rows show.
     */
    @Composable
    fun ListItems() {
        val modules = viewModel.modules.value
        val listState = rememberLazyListState()
        // derivedStateOf recomputes on every layout change but only notifies readers when the
        // Boolean flips. With 20 rows and PRELOAD_ROWS 3, it turns true once the last visible
        // index reaches 17. An empty list stays false.
        val nearEnd by remember {
            derivedStateOf {
                val info = listState.layoutInfo
                val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
                info.totalItemsCount > 0 && last >= info.totalItemsCount - PRELOAD_ROWS
            }
        }
        // Keyed on nearEnd, so this block runs only when that value changes. isHasMoreData stops
        // the request once the view model reports nothing more to load.
        LaunchedEffect(nearEnd) {
            if (nearEnd && viewModel.isHasMoreData()) {
                Logger.info(TAG, "load next page")
                viewModel.loadData(false)
            }
        }
        LaunchedEffect(listState) {
            // snapshotFlow emits only when the list of visible keys changes, so the tracker hears
            // about rows shown or hidden, not every frame.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.key } }
                .collect { viewModel.exposureTracker.onVisibleItemsChanged(it) }
        }
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(top = viewModel.getFitWindowInset().dp, bottom = 12.dp),
            modifier = Modifier.fillMaxSize()
        ) {
            // Rows appear in module order. The Boolean each module returns is ignored here.
            modules.forEach { it.getSubItems(this) }
        }
    }

    companion object {
        private const val TAG = "HomeFlexFragment"
        /**
         * The number of rows from the end at which the next page is asked for.
         */
        private const val PRELOAD_ROWS = 3
    }
}
