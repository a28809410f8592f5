package com.talmero.pcgo.home.ui.main.module

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.navigation.RouterHelper
import app.room3.RoomModuleService
import com.dalvenix.core.service.ServiceManager
import log.Logger
import pelbevio.nano.Common

/**
 * Opening a party room from a home module: reports the click with the room id and title, then
 * follows the room's deep link when it has one, else enters the room by id.
 */
internal fun roomItemClick(item: Common.LiveStreamItem, module: AbsFlatModule<*>) {
    Logger.info(module.tag, "roomItemClick roomId:${item.roomId}")
    module.reportModuleClick(item.roomId, item.title ?: "")
    if (!item.deepLink.isNullOrEmpty()) {
        RouterHelper.toDeeplink(item.deepLink, module.orderSource)
    } else {
        ServiceManager.getService(RoomModuleService::class.java).enterRoom(item.roomId)
    }
}

/** Any home feed module, whatever data it shows. */
internal typealias AnyFlatModule = AbsFlatModule<*>

/** The same click for a module's own room cards. */
internal fun AnyFlatModule.roomClickAction(item: Common.LiveStreamItem) {
    roomItemClick(item, this)
}

/** One room card (cover, owner, title) laid out in the caller's ConstraintLayout. */
@Composable
internal fun ConstraintLayoutScope.roomOneItemConstraints(item: Common.LiveStreamItem) {
    PartyRoomItemContent(this, 0, {}, item)()
}
