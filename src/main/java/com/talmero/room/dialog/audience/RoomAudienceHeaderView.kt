/*
 * An avatar view built from one UserAvatarWidget, added in initWidgets, that passes frame and
 * avatar calls on to that widget. Every method finds the widget by class, and when it is absent it
 * does nothing or returns null.
 */
package com.talmero.room.dialog.audience

import android.content.Context
import android.util.AttributeSet
import app.room.widget.UserAvatarWidget
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.common.ui.widget.avator.internal.BaseSmartAvatarView

/**
 * 头像view
 */
class RoomAudienceHeaderView : BaseSmartAvatarView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun onMissingAttrs() {
    }
    override fun initWidgets() {
        addWidget(UserAvatarWidget())
    }

    /**
     * 设置头像框
     */
    fun setDynamicIconFrame(iconFrame: String) {

        // The frame value is handed to the widget's setSvgaUrl unchanged.
        findWidget(UserAvatarWidget::class.java)?.run {
            setSvgaUrl(iconFrame)
        }
    }

    /** Releases the avatar frame when the row is detached or recycled; bind sets it again. */
    fun recycle() {
        findWidget(UserAvatarWidget::class.java)?.setSvgaUrl("")
    }

    fun resetFrame() {
        findWidget(UserAvatarWidget::class.java)?.run {
            // Unlike recycle, this leaves the frame URL as it is and only asks the widget to
            // reload its images.
            reloadImages()
        }
    }

    /**
     * 头像view
     */
    fun getAvatarView(): AvatarView? {
        // Returns null when the widget is not found, or when the widget itself returns null.
        return findWidget(UserAvatarWidget::class.java)?.getAvatarView()
    }
}
