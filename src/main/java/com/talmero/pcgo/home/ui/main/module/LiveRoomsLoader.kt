/*
 * Fetches one page of live rooms for a category and writes the result into the given
 * PartyRoomRowModule. The module's mIsLoading, mCategoryId and mPage fields hold the request
 * state. They are set before the network call. mIsLoading is cleared on both success and error, so
 * a repeat call for the same category is accepted only after the pending one ends.
 */
package com.talmero.pcgo.home.ui.main.module

import log.Logger
import kotlinx.coroutines.CoroutineScope
import ui.helper.ToastUtils
import app.rpc.WebExtCall
import pelbevio.nano.WebExt

suspend fun CoroutineScope.getLiveRooms(categoryId: Int, module: PartyRoomRowModule, page: Int) {
    // 如果同一个分类正在加载，则不再load
    if (categoryId == module.mCategoryId && module.mIsLoading) {
        Logger.d(
            module.tag,
            "getLiveRooms return, cause same categoryId:$categoryId && isLoading:${module.mIsLoading}",
            611,
            "_PartyRoomRowModule.kt"
        )
        return
    }
    // A call for a different category is not blocked by the guard and overwrites mCategoryId while
    // an earlier request may still be pending.
    module.mIsLoading = true
    module.mCategoryId = categoryId
    module.mPage = page
    val req = WebExt.GetLiveStreamCategoryRoomsReq().also {
        it.moduleId = module.mModuleId
        it.categoryId = categoryId
        it.flag = 2
        it.page = page
        it.language = module.mLanguage
    }
    Logger.i(module.tag, "getLiveRooms req=$req", 628, "_PartyRoomRowModule.kt")
    val call = WebExtCall.GetLiveStreamCategoryRoomsV4Call(req)
    call.awaitResponse()
        .onSuccess {
            module.mHaveMoreData = false
            module.mIsLoading = false
            Logger.i(
                module.tag,
                "getLiveRooms success dataSize:${it.rooms.size}, hasMore:${module.mHaveMoreData}, categoryId:${categoryId}, it.categoryId:${it.categoryId}, moduleId:${module.mModuleId}, it.moduleId:${it.moduleId}",
                635,
                "_PartyRoomRowModule.kt"
            )
            // A response whose category or module differs from this request is logged but not
            // applied.
            if (categoryId.toLong() == it.categoryId && module.mModuleId == it.moduleId) {
                // The second argument is false for page 1 and true for page 2 onward.
                module.setData(listOf(*it.rooms), page > 1)
            }
        }
        .onError {
            Logger.e(module.tag, "getLiveRooms error: $it", 647, "_PartyRoomRowModule.kt")
            module.mIsLoading = false
            ToastUtils.showText(it.message)
        }
}
