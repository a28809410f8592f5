/*
 * Avatar view backed by a single AvatarViewHolder. Each of its three setters looks the holder up
 * by exact class on every call and passes on a border colour, a border width or an image URL. If
 * no such holder is registered, the setter does nothing.
 */
package com.talmero.pcgo.common.ui.widget.avator

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import app.view.avatar.AvatarViewHolder
import com.talmero.pcgo.common.ui.widget.avator.internal.BaseSmartAvatarView

class SimpleComposeAvatarView : BaseSmartAvatarView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initWidgets() {
        addWidget(AvatarViewHolder())
    }

    /**
     * Empty: this view does nothing extra when it is created without attributes.
     */
    override fun onMissingAttrs() {
    }

    fun setBorderColor(@ColorInt borderColor: Int) {
        findWidget(AvatarViewHolder::class.java)?.setBorderColor2(borderColor)
    }

    fun setBorderWidth(borderWidth: Int) {
        findWidget(AvatarViewHolder::class.java)?.setBorderWidth2(borderWidth)
    }

    fun setData(avatarUrl: String?) {
        findWidget(AvatarViewHolder::class.java)?.setImageUrl2(avatarUrl)
    }
}
