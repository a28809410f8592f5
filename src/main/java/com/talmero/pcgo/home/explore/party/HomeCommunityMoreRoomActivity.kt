/*
 * Lists one community's live rooms in Compose, backed by HomeCommunityMoreRoomViewModel. onCreate
 * hands the intent extras to the view model, requests the first page, then composes the title and
 * the list from the current rooms value. The list itself drives paging: when the last row is
 * composed while hasMore() is true, it starts another loadMore. Tapping a row enters that room
 * through RoomModuleService.
 */
package com.talmero.pcgo.home.explore.party

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.image.ImageLoader
import app.room3.RoomModuleService
import com.dalvenix.core.service.ServiceManager
import log.Logger
import theme.ThemeColors

/**
 * Route "/home/game/HomeCommunityMoreRoomActivity": all live rooms of one community ("community_id",
 * "community_name"), a page at a time as the list reaches its end; a tap enters the room.
 */
class HomeCommunityMoreRoomActivity : AppCompatActivity() {
    lateinit var viewModel: HomeCommunityMoreRoomViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from ViewModelProvider, so it is scoped to this activity. The
        // arguments and first page are still requested on every onCreate.
        viewModel = ViewModelProvider(this)[HomeCommunityMoreRoomViewModel::class.java]
        // The extras are handed over before the first page request and before the title reads
        // groupName.
        viewModel.loadArguments(intent.extras)
        viewModel.loadMore()
        setContent {
            // The rows and the paging check below both use this one rooms value from the current
            // composition.
            val rooms = viewModel.roomsState.value
            Column(Modifier.fillMaxSize().background(ThemeColors.background())) {
                Text(
                    text = viewModel.groupName,
                    color = ThemeColors.primaryText(),
                    fontSize = 18.sp,
                    modifier = Modifier.padding(16.dp)
                )
                LazyColumn(Modifier.fillMaxWidth()) {
                    // Rows are built by index, so the last index is items.size - 1.
                    items(rooms.items.size) { index ->
                        val room = rooms.items[index]
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { enterRoom(room.roomId) }
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ImageLoader(model = room.previewUrl, modifier = Modifier.size(64.dp))
                            Spacer(Modifier.width(12.dp))
                            Text(text = room.title, color = ThemeColors.primaryText(), fontSize = 14.sp)
                        }
                        // Only the last row starts paging, and only while hasMore() is true. For
                        // example, with 20 rooms loaded, composing row 19 asks for the next page.
                        // An empty list has no last row, so it never pages from here.
                        if (index == rooms.items.size - 1 && rooms.hasMore()) {
                            // The effect is keyed on rooms. It runs once per rooms value while
                            // this row stays composed, and runs again when a new rooms value
                            // arrives with the last row in view.
                            LaunchedEffect(rooms) { viewModel.loadMore() }
                        }
                    }
                }
            }
        }
    }

    private fun enterRoom(roomId: Long) {
        Logger.info("HomeCommunityMoreRoomActivity", "enterRoom $roomId")
        // Ids of 0 or below are only logged, and no room is entered.
        if (roomId > 0) {
            ServiceManager.getService(RoomModuleService::class.java)?.enterRoom(roomId)
        }
    }
}
