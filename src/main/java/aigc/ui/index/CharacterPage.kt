/*
 * Shows character categories as a vertical list in which each category has a tappable title row
 * and a horizontal strip of character cover cards. CharacterPage hands each ChatAgentCategory to
 * CategoryItem, which draws it. Each tap first reports an analytics event through AigcChatReporter
 * and then navigates with ARouter. A title tap opens the category screen with the category id, and
 * a card tap opens the chat screen with the character id. No state is kept between the two
 * composables.
 */
package aigc.ui.index

import theme.ThemeColors
import aigc.report.AigcChatReporter
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.CoverColorTransformation
import app.util2.CropTopTransformation
import com.talmero.chikii.aigc.R
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import pelbevio.nano.ChatAgentExt.ChatAgentCategory

/**
 * The 25dp bottom padding is the only gap between consecutive categories in CharacterPage's
 * column.
 */
@Composable
fun CategoryItem(category: ChatAgentCategory) {
    Column(
        modifier = Modifier.padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole title row is the click target. The category id is sent as a string under
        // key_category_id, while a card tap sends the character id as a long.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .clickLimit(onClick = {
                    AigcChatReporter.reportEvent("aigc_index_character_category_click", mapOf("categoryId" to category.categoryId))
                    ARouter.getInstance().build("/aigc/category/AIGCCategoryActivity").withString("key_category_id", category.categoryId.toString()).navigation()
                }), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
        ) {
            // A single line with an ellipsis stops a long category name from pushing the trailing
            // icon, which SpaceBetween keeps at the far edge, out of the row.
            Text(
                text = category.categoryName, color = ThemeColors.primaryText(), fontSize = 17.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
            )
            Image(
                painter = painterResource(id = R.drawable.p), contentDescription = null, modifier = Modifier
                    .padding(end = 16.dp)
                    .width(20.dp)
                    .height(20.dp)
            )
        }
        LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items are built by index from the list size, so an empty characters list leaves the
            // title row above an empty strip.
            items(category.characters.size) { index ->
                val character = category.characters[index]
                Box(modifier = Modifier.clickLimit(onClick = {
                    AigcChatReporter.reportEvent("aigc_index_character_role_click", mapOf("characterId" to character.id))
                    ARouter.getInstance().build("/aigc/chat/AIGCChatActivity").withLong("key_character_id", character.id).navigation()
                }), contentAlignment = Alignment.TopStart) {
                    // The 160 and 240 given to CropTopTransformation match the card's width and
                    // height in dp.
                    ImageLoader.load(
                        character.coverImage, modifier = Modifier
                            .width(160.dp)
                            .height(240.dp)
                            .clip(RoundedCornerShape(12.dp)), contentScale = ContentScale.Crop, transformations = listOf(CropTopTransformation(160, 240), CoverColorTransformation(70f, 240f))
                    )
                    // Box stacks its children, so the name is drawn on top of the cover, pinned to
                    // the bottom-start corner with an 8dp inset.
                    Text(
                        text = character.name, modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                            .align(Alignment.BottomStart), color = ThemeColors.primaryText(), fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
fun CharacterPage(characterLists: List<ChatAgentCategory>) {
    // Only start padding is set, so the horizontal strips run to the right screen edge. The top
    // inset is content padding, so it scrolls away with the list.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp), contentPadding = PaddingValues(top = 20.dp)
    ) {
        // Each category becomes one CategoryItem, and an empty list renders nothing.
        items(characterLists.size) { index ->
            CategoryItem(category = characterLists[index])
        }
    }
}
