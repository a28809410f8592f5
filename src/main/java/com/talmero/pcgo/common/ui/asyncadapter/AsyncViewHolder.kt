/*
 * A ViewHolder that starts as an empty FrameLayout sized like the real layout. It inflates that
 * layout on Dispatchers.IO inside the AsyncHelper's launch, then adds the view and marks itself
 * bound. Bind requests that arrive earlier are queued in pendingPosition, where only the last one
 * is kept, and replayed right after loading.
 */
package com.talmero.pcgo.common.ui.asyncadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.util.Xml
import android.view.InflateException
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.ui.asyncadapter.AsyncViewHolder.Companion.inflateLayout
import log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.xmlpull.v1.XmlPullParser
import asynchelper.AsyncHelper

/**
 * 异步绑定ViewHolder
 */
abstract class AsyncViewHolder(
    asyncHelper: AsyncHelper,
    context: Context,
    parent: ViewGroup,
    @LayoutRes res: Int
) : RecyclerView.ViewHolder(inflateLayout(context, parent, res)) {

    private val helper = asyncHelper
    private var bound = false
    /**
     * -1 means no bind is waiting.
     */
    private var pendingPosition = -1

    init {
        helper.launch {
            val startTime = System.currentTimeMillis()
            val view = async(Dispatchers.IO) {
                Logger.log(
                    "AsyncViewHolder",
                    "loadRes start : ${System.currentTimeMillis() - startTime}",
                    76,
                    "_AsyncViewHolder.kt"
                )
                // The parent is passed only so the root's XML attributes become FrameLayout
                // params; the view is added after await.
                LayoutInflater.from(context).inflate(res, itemView as FrameLayout, false)
            }.await()
            (itemView as FrameLayout).addView(view)
            bound = true
            onLoaded()
            Logger.log("AsyncViewHolder", "loadRes inflate : ${System.currentTimeMillis() - startTime}", 86, "_AsyncViewHolder.kt")
            // Replays the queued position: if requestBind(3) came before loading finished, 3 is
            // bound now and the queue goes back to -1.
            if (pendingPosition >= 0) {
                val position = pendingPosition
                pendingPosition = -1
                requestBind(position)
            }
        }
    }

    fun requestBind(position: Int) {
        if (bound)
            bindPosition(position)
        else
            pendingPosition = position
    }

    /**
     * bound is left unchanged, so a reused holder that has already loaded binds at once.
     */
    fun reset() {
        pendingPosition = -1
    }

    open fun onLoaded() {}

    abstract fun bindPosition(position: Int)

    companion object {
        fun skipToStartTag(parser: XmlPullParser) {
            var next: Int
            while (true) {
                next = parser.next()
                if (next == XmlPullParser.START_TAG || next == XmlPullParser.END_DOCUMENT) {
                    break
                }
            }
            if (next != XmlPullParser.START_TAG) {
                throw InflateException(parser.positionDescription + ": No start tag found!")
            }
        }

        // Reads only the root tag's attributes, so the placeholder gets parent-generated layout
        // params that match the real root and the item keeps its size before inflation.
        // skipToStartTag throws InflateException if the XML has no start tag.
        fun inflateLayout(context: Context, parent: ViewGroup, @LayoutRes res: Int): FrameLayout {
            val layout = context.resources.getLayout(res)
            val attr = Xml.asAttributeSet(layout)
            skipToStartTag(layout)
            val layoutParams = parent.generateLayoutParams(attr)
            return FrameLayout(context).apply {
                this.layoutParams = layoutParams
            }.also {
                layout.close()
            }
        }
    }

}
