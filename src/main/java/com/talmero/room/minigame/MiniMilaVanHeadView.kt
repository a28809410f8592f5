/*
 * Builds an avatar view by stacking widgets on the base avatar view: a ripple, the framed avatar,
 * an image offset 13 down with matching bottom padding, a name, and a bottom-right icon.
 */
package com.talmero.room.minigame

import android.content.Context
import android.util.AttributeSet
import com.talmero.pcgo.common.ui.widget.avator.internal.BaseSmartAvatarView
import app.room.widget.AvatarWithFrameWidget
import app.room.widget.BottomRightIconWidget
import app.room.widget.ImageUrlWidget
import widget.NameWidget
import app.room.widget.RippleWidget

class MiniMilaVanHeadView : BaseSmartAvatarView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMissingAttrs() {

    }

    /**
     * Widgets are added in this order, and the bottom-right icon shares the 13 bottom padding with
     * the image widget.
     */
    override fun initWidgets() {
        addWidget(RippleWidget())
        addWidget(AvatarWithFrameWidget())
        addWidget(ImageUrlWidget().apply {
            setOffset(0f, 13f)
            setPadding(0f, 0f, 0f, 13f)
        })
        addWidget(NameWidget())
        addWidget(BottomRightIconWidget().apply {
            setPadding(0f, 0f, 8f, 13f)
        })

    }

    companion object
}
