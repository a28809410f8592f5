/*
 * Draws one tab for each sub-module, labelled with its name. The tab whose index equals
 * module.selectedTabIndex is marked selected and uses the accent color, while the others use the
 * secondary text color. Each tab's click goes through a TabItemClick built from the scope, the
 * module, that index and the full list.
 */
package com.talmero.pcgo.home.ui.main.module

import theme.ThemeColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widget.DyComposeTab
import kotlinx.coroutines.CoroutineScope
import pelbevio.nano.WebExt

@Composable
fun TabItemsContent(subModules: List<WebExt.SubModule>, module: PartyRoomRowModule, scope: CoroutineScope) {
    // For example, with three sub-modules and selectedTabIndex 1, only the second tab is selected.
    subModules.forEachIndexed { index, subModule ->
        DyComposeTab(
            module.selectedTabIndex == index, TabItemClick(scope, module, index, subModules),
            Modifier.wrapContentSize()
        ) {
            Box(Modifier.padding(start = 15.dp, end = 15.dp, top = 0.dp, bottom = 10.dp), contentAlignment = Alignment.Center) {
                Text(subModule.name, color = if (index == module.selectedTabIndex) ThemeColors.accent() else ThemeColors.textSecondary(), fontSize = 13.sp)
            }
        }
    }
}
