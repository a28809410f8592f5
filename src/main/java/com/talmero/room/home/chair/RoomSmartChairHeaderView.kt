/*
 * Builds the avatar for a room seat from nine widgets, added to the base avatar view in a fixed
 * order. They are a ripple, a 48 by 48 control background, a 60 by 60 user avatar, and an image
 * sized 0 by 13 with a bottom margin of 13. Then come a border, a bottom icon, a bottom-right
 * icon, a top icon and a chair game-control flag. Every size and margin is fixed here rather than
 * read from attributes.
 */
package com.talmero.room.home.chair

import android.content.Context
import android.util.AttributeSet
import com.talmero.pcgo.common.ui.widget.avator.internal.BaseSmartAvatarView
import widget.BorderWidget
import app.room.widget.BottomIconWidget
import app.room.widget.BottomRightIconWidget
import app.room.widget.ChairGameControlFlagWidget
import app.room.widget.ControlBgWidget
import app.room.widget.ImageUrlWidget
import app.room.widget.RippleWidget
import app.room.widget.TopIconWidget
import app.room.widget.UserAvatarWidget

/**
 * RoomSmartChairHeaderView.kt
 * 房间智能座位头像
 */
class RoomSmartChairHeaderView : BaseSmartAvatarView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun initWidgets() {
        addWidget(RippleWidget())
        addWidget(ControlBgWidget().apply {
            setSize(48f, 48f)
        })
        addWidget(UserAvatarWidget().apply {
            setSize(60f, 60f)
        })
        addWidget(ImageUrlWidget().apply {
            setSize(0f, 13f)
            setMargin(0f, 0f, 0f, 13f)
        })
        addWidget(BorderWidget())
        addWidget(BottomIconWidget().apply {
            setMargin(0f, 0f, 0f, 18f)
        })
        addWidget(BottomRightIconWidget().apply {
            setMargin(0f, 0f, 8f, 13f)
        })
        addWidget(TopIconWidget().apply {
            setMargin(0f, 0f, 0f, 0f)
        })
        addWidget(ChairGameControlFlagWidget().apply {
            setMargin(0f, 0f, 0f, 0f)
        })
    }

    /**
     * Empty, so missing attributes raise nothing here.
     */
    override fun onMissingAttrs() {
    }
}
