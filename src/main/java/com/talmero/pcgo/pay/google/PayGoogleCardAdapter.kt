/*
 * Binds GoodsSimple goods into RecyclerView card rows that show an image, a name, a remaining
 * count and a gold price. The base adapter supplies the item list, mContext and getItem. This
 * class only inflates the row layout and fills its four views, which each holder looks up once
 * when it is created.
 */
package com.talmero.pcgo.pay.google

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.pay.R
import app.image.ImageLoader
import app.util2.ResourceUtil
import pelbevio.nano.StoreExt.GoodsSimple

class PayGoogleCardAdapter protected constructor() :
    BaseRecyclerAdapter<GoodsSimple, PayGoogleCardAdapter.CardViewHolder>(null) {


    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): CardViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params are still applied.
        val view = LayoutInflater.from(mContext).inflate(R.layout.pay_google_card_item_layout, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // A null item returns early and leaves the row's views as they were.
        val data = getItem(position) ?: return
        ImageLoader.loadWithTransforms(mContext, data.imageUrl, holder.getIcon())
        holder.getName().text = data.name
        // The string resource is a format pattern filled with data.left; for example, a pattern
        // with %d and left 3 shows 3 in place of %d.
        holder.getCount().text = ResourceUtil.getString(R.string.pay_google_card_count).format(data.left)
        // The gold price is shown as its plain number with no separators or unit.
        holder.getPrice().text = "${data.goldPrice}"
    }

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are found once per holder, so binding a row does no view lookups.
         */
        private val icon: ImageView = itemView.findViewById(R.id.iv_card_icon)
        private val name: TextView = itemView.findViewById(R.id.tv_card_name)
        private val count: TextView = itemView.findViewById(R.id.tv_card_count)
        private val price: TextView = itemView.findViewById(R.id.tv_card_price)

        fun getIcon(): ImageView {
            return icon
        }

        fun getCount(): TextView {
            return count
        }

        fun getName(): TextView {
            return name
        }

        fun getPrice(): TextView {
            return price
        }
    }
}
