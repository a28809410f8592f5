/*
 * Builds the avatar used for online room users from three widgets, added in this order: a 67.2 by
 * 67.2 user avatar, a top icon and a chair game-control flag. The last two have all margins set to
 * zero.
 */
package com.talmero.room.home.chair

import android.content.Context
import android.util.AttributeSet
import com.talmero.pcgo.common.ui.widget.avator.internal.BaseSmartAvatarView
import app.room.widget.ChairGameControlFlagWidget
import app.room.widget.TopIconWidget
import app.room.widget.UserAvatarWidget

/**
 * RoomOnlineHeaderView.kt
 * 房间在线用户用到的用户头像
 */
class RoomOnlineHeaderView : BaseSmartAvatarView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun initWidgets() {
        addWidget(UserAvatarWidget().apply {
            setSize(67.2f, 67.2f)
        })
        addWidget(TopIconWidget().apply {
            setMargin(0f, 0f, 0f, 0f)
        })
        addWidget(ChairGameControlFlagWidget().apply {
            setMargin(0f, 0f, 0f, 0f)
        })
    }

    /**
     * Left empty, so missing attributes raise nothing here.
     */
    override fun onMissingAttrs() {
    }
}
