/*
 * Holds one paging source of comment and reply notices, tied to the ViewModel's scope and built
 * through a factory. Loading starts once at creation.
 */
package com.talmero.pcgo.home.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.compose.paging.LazyPagingItems
import home.comment.HomeCommentNotifyPagingData
import pelbevio.nano.WebExt.CommentOrReplayInfo

class HomeCommentNotifyViewModel: ViewModel() {
    private val commentPager =
        LazyPagingItems<CommentOrReplayInfo>(
            parentScope = viewModelScope,
            pagingDataFactory = { HomeCommentNotifyPagingData() }
        )

    init {
        // Starts the first load when the ViewModel is created, so the UI does not have to trigger
        // it.
        commentPager.refresh()
    }

    fun getCommentPager() :  LazyPagingItems<CommentOrReplayInfo>{
        return commentPager
    }

    companion object

}
