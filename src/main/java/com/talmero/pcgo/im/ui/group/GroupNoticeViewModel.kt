/*
 * Exposes a paged list of group notice items, built from a fresh GroupNoticePagingData and run in
 * the view model's scope, and refreshes it on creation. When cleared, it cleans the red count of
 * the group notice conversation controller.
 */
package com.talmero.pcgo.im.ui.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.compose.paging.LazyPagingItems
import com.dalvenix.core.service.ServiceManager
import im.notice.GroupNoticePagingData
import app.im4.GroupService
import pelbevio.nano.ChatRoomExt.ChatRoomNotify

class GroupNoticeViewModel : ViewModel() {

    //定义消息List
    val notices: LazyPagingItems<ChatRoomNotify> =
        LazyPagingItems(parentScope = viewModelScope, pagingDataFactory = { GroupNoticePagingData() })

    init {
        notices.refresh()
    }

    override fun onCleared() {
        super.onCleared()
        ServiceManager.getService(GroupService::class.java).getGroupNoticeConversationCtrl()
            .cleanRedCount(0, 0, 0)
    }
}
