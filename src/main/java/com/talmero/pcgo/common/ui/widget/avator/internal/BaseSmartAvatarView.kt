/*
 * FrameLayout that hosts a list of SmartWidget holders. The init block reads layout_width and
 * layout_height in pixels, then calls initWidgets so subclasses can add holders, and each holder
 * receives that root size as it is added. start() then attaches every holder to this view. Lookups
 * match a holder by its exact runtime class, and detaching the view from the window detaches every
 * holder.
 */
package com.talmero.pcgo.common.ui.widget.avator.internal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import smartwidget.SmartWidget as AvatarHolder
import smartwidget.SmartWidget

abstract class BaseSmartAvatarView @SuppressLint("ResourceType") constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    private var started = false
    private val widgets = ArrayList<SmartWidget<*>>()
    var rootWidth = 0
        private set
    var rootHeight = 0
        private set

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        if (attrs == null) {
            onMissingAttrs()
        }
        // Indexes 0 and 1 used below follow the order of this attribute array, and each read falls
        // back to 0.
        var typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.layout_width, android.R.attr.layout_height
            )
        )
        rootWidth = typedArray.getDimensionPixelOffset(0, 0)
        rootHeight = typedArray.getDimensionPixelOffset(1, 0)
        typedArray.recycle()
        // initWidgets must run before start(), because start() attaches only the holders already
        // in the list and the started flag blocks a second pass.
        initWidgets()
        start()
    }

    abstract fun initWidgets()
    abstract fun onMissingAttrs()
    fun start() {
        if (started) return
        started = true
        for (widget in widgets) {
            widget.attach(this)
        }
    }

    fun <W : AvatarHolder<*>> findWidget(cls: Class<W>): W? {
        for (i in 0 until widgets.size) {
            // Exact class match, so a subclass of cls is never returned.
            if (cls == widgets[i].javaClass) {
                return widgets[i] as W
            }
        }
        return null
    }

    /** findWidget under the name the chat rows use. */
    fun <W : AvatarHolder<*>> getHolder(cls: Class<W>): W? = findWidget(cls)

    /** findWidget under the name some callers use. */
    fun <V : View, W : AvatarHolder<V>> getWidget(cls: Class<W>): W? = findWidget(cls)

    fun <V : View> addWidget(widget: SmartWidget<V>) {
        // Passes the size read in the init block, which stays 0 when the layout attributes are
        // absent.
        widget.setRootSize(rootWidth, rootHeight)
        widgets.add(widget)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (widget in widgets) {
            widget.detach()
        }
    }
}
