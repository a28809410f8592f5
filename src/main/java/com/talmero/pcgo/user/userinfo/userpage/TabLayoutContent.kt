/*
 * Draws four tab labels bound to a shared pager: each label compares its index with the pager's
 * current page to choose its color, and a tap launches a coroutine in the given scope that moves
 * the pager to that index. The PagerState is always read through the MutableState, so a replaced
 * state is used on the next composition.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.color.ColorPalette
import theme.ThemeColors
import app.util2.ResourceUtil
import com.talmero.pcgo.user.R
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabLayoutContent(
    private val pagerState: MutableState<PagerState>,
    private val scope: CoroutineScope
) {
    @Composable
    fun invoke() {
        listOf(
            R.string.Y2,
            R.string.V2,
            R.string.W2,
            R.string.X2
        ).forEachIndexed { index, name ->
            val tab = ResourceUtil.getString(name)
            // Reading currentPage here makes the labels recompose when the page changes. The list
            // index doubles as the page number, so the string order must match the page order.
            val focused: Boolean = pagerState.value.currentPage == index
            val interactionSource = remember { MutableInteractionSource() }

            val modifier: Modifier = Modifier
                .absolutePadding(0.dp, 16.dp, 0.dp, 8.dp)
                .wrapContentHeight()
                .padding(end = 40.dp)
                .selectable(
                    selected = focused,
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        if (pagerState.value.currentPage != index) {
                            // scrollToPage suspends, so it runs in the supplied scope. It jumps
                            // straight to the page without animating, and the check above skips it
                            // when that page is already shown.
                            scope.launch {
                                pagerState.value.scrollToPage(index)
                            }
                        }
                    }
                )

            val color = if (focused) {
                ThemeColors.accent()
            } else {
                ColorPalette.WHITE_50
            }
            Text(tab, modifier = modifier, color = color, textAlign = TextAlign.Center)
        }
    }
}
