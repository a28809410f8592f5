/*
 * Binds one game node to a grid cell by loading its icon through ImageLoader into an image view
 * and showing its name in a text view.
 */
package com.talmero.room.game.select

import app.image.ImageLoader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.adapter.TalentHolder
import pelbevio.nano.Common.GameSimpleNode

class RoomSelectGameHolder(contentView: View) :
    TalentHolder<GameSimpleNode>(contentView) {
    override fun bindData(data: GameSimpleNode) {
        ImageLoader.loadIcon(
            itemView.context,
            data.icon,
            itemView.findViewById<ImageView>(R.id.D0)
        )
        // The name goes through toString, so the cell shows whatever its string form is.
        itemView.findViewById<TextView>(R.id.F3).text =
            data.name.toString()
    }
}
