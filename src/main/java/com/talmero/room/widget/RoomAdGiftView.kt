/*
 * Inflates a fixed layout into this RelativeLayout, gives it a fixed background drawable and keeps
 * a view binding to the inflated children. Only the two constructors that take an attribute set
 * exist, so every instance is built that way, and both run the same three steps.
 */
package com.talmero.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomAdGiftViewBinding
import com.talmero.pcgo.common.R as CommonR

class RoomAdGiftView : RelativeLayout {
    companion object

    val binding: RoomAdGiftViewBinding

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.room_ad_gift_view, this, true)
        setBackgroundResource(CommonR.drawable.common_ad_gift_bg)
        // Binding must come after inflation, because bind looks up the children that the inflate
        // call has just attached to this view.
        binding = RoomAdGiftViewBinding.bind(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.room_ad_gift_view, this, true)
        setBackgroundResource(CommonR.drawable.common_ad_gift_bg)
        binding = RoomAdGiftViewBinding.bind(this)
    }
}
