package com.talmero.chikii.aigc.ui.chat

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.ui.ViewModelUtils
import app.util2.StatusBarUtils
import com.talmero.chikii.aigc.R
import kotlinx.coroutines.launch
import pelbevio.nano.ChatAgentExt.ChatAgentAIGCImageItem
import theme.ThemeColors
import widget.loadImage

/**
 * The AI chat's image unlock (route /aigc/chat/AIGCPickUnLockPhotoActivity, opened by a locked image's unlock
 * button with key_timestamp, key_chat_id and key_character_id). The view model unlocks the images of that message;
 * each one can be rated or picked. A pick reaches the chat as the view model's AIGCUnlockImagePickupEvent, and the
 * view model's refresh event closes the page.
 */
class AIGCPickUnLockPhotoActivity : AppCompatActivity() {

    companion object {
        /** The rating codes the two rating buttons send; no file of the app names the server's codes. */
        private const val RATING_GOOD = 1
        private const val RATING_BAD = 2
    }

    val viewModel: AIGCUnlockImageViewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(this, AIGCUnlockImageViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setup(this)
        setContent {
            MainContent()
        }
        // The refresh flow keeps no value, so the page listens before init can emit one.
        lifecycleScope.launch {
            viewModel.refreshEvents.collect { finish() }
        }
        viewModel.init(intent.extras ?: Bundle())
    }

    @Composable
    fun MainContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.background())
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton("Back", false) { finish() }
                Text(
                    text = "Unlocked images",
                    color = ThemeColors.primaryText(),
                    fontSize = 18.sp
                )
            }
            // The view model shows the loading line until its images arrive.
            if (viewModel.isVisible) {
                Text(
                    text = stringResource(R.string.common_loading),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = ThemeColors.textSecondary(),
                    textAlign = TextAlign.Center
                )
            }
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(viewModel.imageList, key = { it.imageId }) { item ->
                    ImageItem(item)
                }
            }
        }
    }

    /** One unlocked image: the reasons a dislike sends (tap to check), the two ratings and the pick. */
    @Composable
    fun ImageItem(item: ChatAgentAIGCImageItem) {
        val checkedReasons = remember(item.imageId) { mutableStateListOf<Int>() }
        val rating = remember(item.imageId) { mutableStateOf(0) }
        Column(modifier = Modifier.padding(16.dp)) {
            loadImage(
                url = item.imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(ThemeColors.cardBackground())
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                viewModel.issueReasonMap.forEach { (reasonId, label) ->
                    TextButton(label, reasonId in checkedReasons) {
                        if (!checkedReasons.remove(reasonId)) checkedReasons.add(reasonId)
                    }
                }
            }
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                TextButton("Like", rating.value == RATING_GOOD) {
                    rating.value = RATING_GOOD
                    viewModel.submitRating(item.imageId, RATING_GOOD)
                }
                TextButton("Dislike", rating.value == RATING_BAD) {
                    rating.value = RATING_BAD
                    viewModel.submitRating(item.imageId, RATING_BAD, checkedReasons.toIntArray())
                }
                TextButton("Pick", true) {
                    viewModel.launchImageAction(item.imageId)
                }
            }
        }
    }

    /** A word to tap, at least 44dp high; [marked] fills it with the accent colour. */
    @Composable
    private fun TextButton(word: String, marked: Boolean, onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .padding(4.dp)
                .heightIn(min = 44.dp)
                .widthIn(min = 48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (marked) ThemeColors.accent() else ThemeColors.tagBackground())
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = word, color = ThemeColors.primaryText())
        }
    }
}
