/*
 * Shows a user's chat dialog previews as a scrolling Compose list, or a centered placeholder
 * message when there are none. ChatListPage picks one of the two branches; each preview becomes a
 * row with avatar, name and last message. Tapping a row first logs an analytics event with the
 * character id, then opens the chat screen through ARouter with the dialog and character ids as
 * extras.
 */
package aigc.ui.index

import aigc.report.AigcChatReporter
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.chikii.aigc.R
import com.alibaba.android.arouter.launcher.ARouter
import theme.ThemeColors
import widget.RemoteImage as NetworkImage
import ui.clicklimit.clickLimit
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogPreview

/**
 * The list fills its parent and starts 20 dp below the top; the outer Box only centers it.
 */
@Composable
internal fun ChatListPage(userDialogs: List<ChatAgentGetUserDialogPreview>) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 20.dp),
        ) {
            // An empty list still yields one lazy item, so the placeholder scrolls and pads like a
            // row.
            if (userDialogs.isEmpty()) {
                item { DialogEmpty() }
            } else {
                // Rows are addressed by index with no key, so they are tracked by position rather
                // than by dialogId.
                items(userDialogs.size) { index -> DialogItem(userDialogs[index]) }
            }
        }
    }
}

/**
 * Places the message 200 dp below the top, with the same 10 dp icon on each side.
 */
@Composable
internal fun DialogEmpty() {
    Box(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 200.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.r),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(10.dp),
            )

            // The fixed 183.5 dp width makes long text wrap into centered lines instead of
            // widening the row.
            Text(
                text = stringResource(R.string.e),
                modifier = Modifier.width(183.5.dp),
                color = ThemeColors.primaryText(),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )

            Image(
                painter = painterResource(R.drawable.r),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(10.dp),
            )
        }
    }
}

@Composable
private fun DialogItem(dialog: ChatAgentGetUserDialogPreview) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            .clickLimit {
                AigcChatReporter.reportEvent(
                    "aigc_index_chat_conversation_click",
                    mapOf("characterId" to dialog.characterInfo.id),
                )
                // The dialog id travels as a String under key_chat_id and the character id as a
                // Long under key_character_id.
                ARouter.getInstance()
                    .build("/aigc/chat/AIGCChatActivity")
                    .withString("key_chat_id", dialog.dialogId)
                    .withLong("key_character_id", dialog.characterInfo.id)
                    .navigation()
            },
    ) {
        // Clipping comes before the border so the 1.5 dp white ring follows the circle; Crop fills
        // the 50 dp square without distortion.
        NetworkImage(
            url = dialog.characterInfo.avatar,
            contentDescription = null,
            modifier = Modifier
                .width(50.dp)
                .height(50.dp)
                .clip(CircleShape)
                .border(1.5.dp, Color.White, CircleShape),
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier.padding(start = 12.dp),
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            // A long name is cut to one line with an ellipsis.
            Text(
                text = dialog.characterInfo.name,
                color = ThemeColors.primaryText(),
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(modifier = Modifier.height(4.dp))
            // Trimming removes leading and trailing whitespace, so a message that starts with a
            // newline still shows text on its single line; alpha 0x80 draws it as roughly
            // half-transparent white.
            Text(
                text = dialog.lastWord.trim(),
                color = Color(0x80FFFFFF),
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
