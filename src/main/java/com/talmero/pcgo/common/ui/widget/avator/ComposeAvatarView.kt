/*
 * Avatar view that registers one AvatarContainerHolder while the base view is being built, then
 * hands it the avatar URL and, as its SVGA URL, avatarBorderUrl; each setter does nothing if no
 * holder of that exact class is registered.
 */
package com.talmero.pcgo.common.ui.widget.avator

import android.content.Context
import android.util.AttributeSet
import app.view.avatar.AvatarContainerHolder
import com.talmero.pcgo.common.ui.widget.avator.internal.BaseSmartAvatarView

class ComposeAvatarView : BaseSmartAvatarView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initWidgets() {
        addWidget(AvatarContainerHolder())
    }

    override fun onMissingAttrs() {}
    fun setAvatar(avatarUrl: String?, avatarBorderUrl: String?) {
        findWidget(AvatarContainerHolder::class.java)?.setAvatarUrl(avatarUrl)
        findWidget(AvatarContainerHolder::class.java)?.setSvgaUrl(avatarBorderUrl)
    }
}
