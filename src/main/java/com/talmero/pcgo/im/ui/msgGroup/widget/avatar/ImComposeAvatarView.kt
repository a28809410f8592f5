/*
 * Avatar view built from two widgets registered in initWidgets: an avatar container and an
 * official badge icon. loadAvatar and setOfficialIcon look each widget up by class, so they take
 * effect only after initWidgets has added it; the ?. call skips any widget that is not found.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget.avatar

import android.content.Context
import android.util.AttributeSet
import app.view.avatar.AvatarContainerHolder
import com.talmero.pcgo.common.ui.widget.avator.internal.BaseSmartAvatarView
import com.talmero.pcgo.im.R
import imwidget.OfficialIconWidget

/**
 * 自定义的组件view
 */
class ImComposeAvatarView : BaseSmartAvatarView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    override fun onMissingAttrs() {
        // nothing todo
    }

    override fun initWidgets() {
        addWidget(AvatarContainerHolder())
        addWidget(OfficialIconWidget().apply {
            // 添加官方徽标
            moveTo(0f, 13f)
            quadTo(0f, 0f, 0f, 6f)
        })
    }

    /**
     * 加载头像
     */
    fun loadAvatar(avatarUrl: String?, iconFrameUrl: String? = "") {
        // Each of these two lines looks the container up again by class before setting its URL.
        findWidget(AvatarContainerHolder::class.java)?.setAvatarUrl(avatarUrl)
        findWidget(AvatarContainerHolder::class.java)?.setSvgaUrl(iconFrameUrl)
    }

    fun setOfficialIcon(isAdmin: Boolean) {
        findWidget(OfficialIconWidget::class.java)?.apply {
            // Non-admins get resource 0 instead of the badge drawable.
            setIconRes(if (isAdmin) R.drawable.im_official_icon else 0)
        }
    }
}
