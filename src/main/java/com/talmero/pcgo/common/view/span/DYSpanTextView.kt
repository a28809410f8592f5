/*
 * Collects image and text span items on a TextView and turns them into its text in one pass. Each
 * append call queues an item built around this view and the shared spannable. rebuild clears the
 * spannable, processes the queue in append order, empties it and assigns the result as text. Items
 * must therefore be appended again before every rebuild.
 */
package com.talmero.pcgo.common.view.span

import spans.BaseViewProvider
import spans.CommunityUnReadState
import spans.GroupListener
import spans.ImageSpanLoader
import spans.SpanItem

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class DYSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextView(context, attrs, defStyle) {
    val spannable = SpannableStringBuilder()
    val list = arrayListOf<SpanItem>()

    init {
        // Lets clickable spans in the text respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun addItem(item: SpanItem?) {
        item?.let {
            list.add(it)
        }
    }

    fun appendImage(imageResource: Any?, width: Int = 0, height: Int = 0, radius: Int = 0, alignType: Int = 0, clickBlock: (() -> Unit)? = null, transform: ((Bitmap) -> Bitmap)? = null) {
        addItem(BaseViewProvider(this, spannable, imageResource, width, height, radius, alignType, clickBlock, transform))
    }
    fun appendText(content:CharSequence,textColorRes:Int,textSize:Int,clickBlock: (() -> Unit)? = null){
        addItem(CommunityUnReadState(this,spannable,content,textColorRes,textSize,clickBlock))
    }

    fun rebuild() {
        spannable.clear()
        list.forEachIndexed { index, item ->
            when (item) {
                is BaseViewProvider -> {
                    ImageSpanLoader(item).load()
                }

                is CommunityUnReadState -> {
                    // Only the item at index 0 gets true as the second argument.
                    GroupListener.instance.bind(item, index == 0)
                }
            }
        }
        // Because the queue is emptied here, a second rebuild without new appends leaves the text
        // empty.
        list.clear()
        text = spannable
    }
}
