package com.talmero.chikii.aigc.ui.chat

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.talmero.chikii.aigc.ui.chat.db.AIGCChat
import java.security.MessageDigest

/**
 * The chat's rows, oldest first: the user's prompts (sendIDType 2) on the right, images (3), the
 * locked-message notice (state -1002) and the character's replies; only the newest reply shows
 * the sending animation. Below the last row, room for the input bar drawn over the list's bottom.
 */
internal fun LazyListScope.messageListContent(chatList: List<AIGCChat>, activity: AIGCChatActivity, aiHead: String) {
    val lastIndex = chatList.lastIndex
    itemsIndexed(chatList) { index, chat ->
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            with(activity) {
                when {
                    chat.sendIDType == 2 -> SelfMessageView(chat)
                    chat.sendIDType == 3 -> AIImageMessageView(chat, aiHead)
                    chat.msgState == -1002 -> AIMessageLockComputerView(chat)
                    else -> AIMessageView(chat, aiHead, showSending = index == lastIndex)
                }
            }
        }
    }
    // the input bar (BottomSendWidget): 12 dp above its field, the field (at most 74 dp), 12 dp below
    item { Spacer(modifier = Modifier.height(98.dp)) }
}

/** Moves the list to its newest message (a new message arrived). */
internal suspend fun scrollToLatest(listState: LazyListState, chatList: List<AIGCChat>) {
    if (chatList.isNotEmpty()) listState.animateScrollToItem(chatList.lastIndex)
}

/** Keeps the newest message in view after the keyboard changed the list's height. */
internal suspend fun scrollToValue(listState: LazyListState, chatList: List<AIGCChat>) {
    if (chatList.isNotEmpty()) listState.scrollToItem(chatList.lastIndex)
}

/** What a still-locked image is drawn through: a coarse pixelation hiding its content. */
internal fun lockPlaceholder(): Transformation<Bitmap> = LockedImageTransformation()

private class LockedImageTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / 24), maxOf(1, toTransform.height / 24), true)
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, false)
    }

    override fun equals(other: Any?) = other is LockedImageTransformation

    override fun hashCode() = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    private companion object {
        const val ID = "aigc.LockedImageTransformation"
    }
}
