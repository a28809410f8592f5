/*
 * A post's share to a chat group (route /dynamic/DynamicShare2ChatGroupActivity, from the post menu's "share to
 * group"; extra "key_dynamic_tag": the post's DynamicOnlyTag bytes). It lists the user's joined chat rooms from
 * SolraFen2ChatGroupViewModel; a tapped room opens the confirm dialog, which joins the room's community group and
 * shares the post to the room; a done share is recorded and the finish dialog shows.
 */
package com.talmero.pcgo.dynamic.share

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.nano.MessageNano
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.share.dialog.SolraFenComfirnDialogFragment
import com.talmero.pcgo.dynamic.share.dialog.SolraFenFinishDialogFragment
import log.Logger
import pelbevio.nano.WebExt.DynamicOnlyTag
import pelbevio.nano.WebExt.JoinedCommunityChatRoom
import theme.ThemeColors

class DynamicShare2ChatGroupActivity : AppCompatActivity() {
    /**
     * Provided through the activity, so the room list and load flags survive a rotation; the lazy
     * value is first created by the load call in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[SolraFen2ChatGroupViewModel::class.java] }
    /**
     * Stays a default message when the intent has no "key_dynamic_tag" bytes, and that message is
     * what the dialogs and recordShare then get.
     */
    private var dynamicTag = DynamicOnlyTag()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mergeFrom fills the existing dynamicTag in place, so its return value need not be kept.
        intent.getByteArrayExtra("key_dynamic_tag")?.let { MessageNano.mergeFrom(dynamicTag, it) }
        setContent { MainContent() }
        // The load starts after the content is set; until it ends, MainContent draws from whatever
        // the view model holds at first.
        viewModel.loadJoinedChatRooms()
    }

    /**
     * Only a shared result records the share and shows the finish dialog; on false the list stays
     * for another pick. The confirm dialog gets the community's group, icon, name and topic, while
     * the finish dialog gets the chat room's own id, icon and name.
     */
    private fun onRoomClick(room: JoinedCommunityChatRoom) {
        Logger.i(TAG, "onRoomClick chatRoomId:${room.chatRoomId}")
        SolraFenComfirnDialogFragment.showDialog(this, room.imGroupId, room.communityIcon, room.communityName, room.imTopicId, dynamicTag) { shared ->
            if (shared) {
                viewModel.recordShare(dynamicTag)
                // The finish dialog's callback is what ends this activity after a share.
                SolraFenFinishDialogFragment.show(room.chatRoomId, room.chatRoomIcon, room.chatRoomName) { finish() }
            }
        }
    }

    @Composable
    private fun MainContent() {
        Column(modifier = Modifier.fillMaxSize().background(ThemeColors.background())) {
            Row(modifier = Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                // Size comes before padding, so the tap area is the full 48dp square while the
                // image is drawn in the inner 24dp.
                Image(
                    painter = painterResource(id = CommonR.drawable.bg_back),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clickable { finish() }.padding(12.dp)
                )
                Text(text = stringResource(R.string.dynamic_share_to_group), color = ThemeColors.primaryText(), fontSize = 17.sp)
            }
            val rooms = viewModel.joinedChatRooms.value
            // The empty text needs both an empty list and a succeeded load, so a pending or failed
            // load shows only the header and a blank list.
            if (rooms.isEmpty() && viewModel.loadSuccess.value) {
                Text(
                    text = stringResource(CommonR.string.common_empty_no_data),
                    color = ThemeColors.textSecondary(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(top = 48.dp)
                )
            }
            // weight(1f) gives the list all the height left under the header and any empty text.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Rows are keyed by index, and each row's click captures the room at that index.
                items(rooms.size) { i ->
                    val room = rooms[i]
                    // clickable comes before the side padding, so the whole 56dp row, margins
                    // included, takes the tap.
                    Column(
                        modifier = Modifier.fillMaxWidth().height(56.dp).clickable { onRoomClick(room) }.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // One line each keeps both names inside the fixed 56dp row.
                        Text(text = room.chatRoomName, color = ThemeColors.primaryText(), fontSize = 15.sp, maxLines = 1)
                        Text(text = room.communityName, color = ThemeColors.textSecondary(), fontSize = 12.sp, maxLines = 1)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "DynamicShare2ChatGroupActivity"
    }
}
