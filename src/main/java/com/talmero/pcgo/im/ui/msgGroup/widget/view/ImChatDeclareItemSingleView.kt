/*
 * Horizontal pill that shows one emoji and its count, built entirely in code on a background
 * drawable. initChildViews adds the emoji view first and the count text second. bind finds these
 * children again by type rather than by id, and each call writes the emoji text, the count and the
 * selected state into that fixed pair.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconTextView
import app.util2.ResourceUtil
import display.DensityUtil

/**
 * 面板里单个 表情+数量 的布局
 */
class ImChatDeclareItemSingleView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        initChildViews(context)
    }


    /**
     * 初始化组件
     */
    private fun initChildViews(ctx: Context) {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.im_chat_declare_item_bg)
        val padding = DensityUtil.dp2px(ctx, 3f)
        // Adds 3dp of horizontal padding and 1dp of vertical padding around both children.
        setPadding(padding,  DensityUtil.dp2px(ctx, 1f), padding, DensityUtil.dp2px(ctx, 1f))

        // The same 18dp value sizes both the emoji view's box and the emoji drawn inside it.
        val emojiconSize = DensityUtil.dp2px(ctx, 18f)
        val layoutEmojiParams = LayoutParams(emojiconSize, emojiconSize)
        layoutEmojiParams.gravity = Gravity.CENTER_VERTICAL
        val emojiView = EmojiconTextView(ctx).apply {
            this.gravity = Gravity.CENTER
            setEmojiconSize(emojiconSize)
        }
        addView(emojiView, layoutEmojiParams)

        val countView = TextView(ctx).apply {
            textSize = 12f
            setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.declare_count_text))
            gravity = Gravity.CENTER
        }
        val layoutParams2 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams2.marginStart = DensityUtil.dp2px(ctx, 5f)
        layoutParams2.gravity = Gravity.CENTER
        addView(countView, layoutParams2)
    }

    fun bind(emojiText: String?, emojiNum: Int?, voted: Boolean?) {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // The EmojiconTextView check comes first, so the emoji child never reaches the general
            // TextView branch that writes the count.
            if (childAt is EmojiconTextView) {
                childAt.text = emojiText
            } else if (childAt is TextView) {
                childAt.text = emojiNum.toString()
            }
        }

        // A null voted flag leaves the view unselected.
        isSelected = voted ?: false
    }
}
