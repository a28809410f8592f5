/*
 * Builds a LazyColumn whose nested scrolling runs through AppbarScrollConnection, handing it the
 * list state, a coroutine scope, the drag state and a shared collapse fraction. Helpers add keyed
 * sticky, plain and height-capped items to that list. Callers can pass their own collapseFraction
 * to read or drive the collapse from outside; by default it starts at 1.
 */
package app.compose.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun AppbarLayout(
  modifier: Modifier = Modifier,
  collapseFraction: MutableState<Float> = remember { mutableStateOf(1f) },
  listState: LazyListState = rememberLazyListState(),
  content: LazyListScope.() -> Unit,
) {
  val coroutineScope = rememberCoroutineScope()
  val interactionSource = listState.interactionSource // 用于监听是否在拖拽
  // Passed on as a State rather than its value, so the connection reads the live drag status on
  // each scroll.
  val isDragging = interactionSource.collectIsDraggedAsState()
  val isFling = listState.isScrollInProgress

  LazyColumn(
    modifier = modifier
      .nestedScroll(
        AppbarScrollConnection(
          listState,
          coroutineScope,
          isDragging,
          collapseFraction,
        ),
      ),
    state = listState,
    content = content,
  )
}

/**
 * 列表中添加一个粘性头部
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.addStickyHeader(
  content: @Composable LazyItemScope.() -> Unit,
) {
  // Lazy list keys must be unique, so this fixed key allows one sticky header per list.
  stickyHeader("bar", content = content)
}

/**
 * 列表中添加一个最高为屏幕高度的 item
 */
fun LazyListScope.addContent(content: @Composable LazyItemScope.() -> Unit) {
  item("content") {
    // The cap keeps this item no taller than the screen inside the scrolling column, e.g. at most
    // 800 dp when screenHeightDp is 800.
    Box(modifier = Modifier.heightIn(min = 0.dp, max = LocalConfiguration.current.screenHeightDp.dp), contentAlignment = Alignment.TopStart) {
      content()
    }
  }
}

/**
 * 列表中添加一个头部，无粘性
 */
fun LazyListScope.addHeadItem(
  content: @Composable LazyItemScope.() -> Unit,
) {
  // Fixed key, so add at most one such head item per list.
  item("head", content = content)
}
