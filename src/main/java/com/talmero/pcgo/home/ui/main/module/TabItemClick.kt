package com.talmero.pcgo.home.ui.main.module

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt

/**
 * A tap on the party-room row's tab [index]: a tab not yet selected becomes selected and its
 * category's rooms are asked for.
 */
internal class TabItemClick(
    private val scope: CoroutineScope,
    private val module: PartyRoomRowModule,
    private val index: Int,
    private val subModules: List<WebExt.SubModule>,
) : () -> Unit {
    override fun invoke() {
        if (module.selectedTabIndex != index) {
            module.selectedTabIndex = index
            scope.launch { module.getLiveRooms(subModules[index].id) }
        }
    }
}
