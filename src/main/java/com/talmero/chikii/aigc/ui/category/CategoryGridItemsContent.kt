/*
 * Adds one grid cell per character of a category to a lazy grid. Each cell stacks a cropped cover,
 * 240 dp tall with rounded corners, and the character's name along its bottom-left edge. Tapping
 * the cell reports a click event and then opens the chat screen by route, passing the character
 * id.
 */
package com.talmero.chikii.aigc.ui.category

import aigc.report.AigcChatReporter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.ChatAgentExt.ChatAgentCategory
import theme.ThemeColors
import ui.clicklimit.clickLimit

/** The category's characters as grid cells: cover with the name on it; a tap opens the chat. */
fun LazyGridScope.CategoryGridItemsContent(category: ChatAgentCategory) {
    // items gets a count, not the list, so each cell looks its character up by index; an empty
    // category adds no cells.
    items(category.characters.size) { index ->
        val character = category.characters[index]
        Box(modifier = Modifier.clickLimit(onClick = {
            AigcChatReporter.reportEvent("aigc_category_character_click", mapOf("characterId" to character.id))
            ARouter.getInstance().build("/aigc/chat/AIGCChatActivity").withLong("key_character_id", character.id).navigation()
        }), contentAlignment = Alignment.TopStart) {
            ImageLoader.load(
                character.coverImage, modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp)
                    .clip(RoundedCornerShape(12.dp)), contentScale = ContentScale.Crop
            )
            // Drawn after the image in the same Box, the name lies over the cover; a long name is
            // cut to one line with an ellipsis.
            Text(
                text = character.name, modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .align(Alignment.BottomStart), color = ThemeColors.primaryText(), fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
            )
        }
    }
}
