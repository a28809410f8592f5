/*
 * Binds Achievement items into grid cells. Each bind loads the icon with a placeholder, draws
 * not-yet-obtained items (status 0) in grayscale and shows either a "not obtained" label or the
 * gain date. The finished marker is shown only when displayStatus is set and the status is 1. A
 * click is forwarded to the optional listener after the item is looked up again. The two colour
 * filters are built lazily once per adapter and shared by all cells.
 */
package com.talmero.pcgo.user.me.achievement

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import log.Logger
import timeutil.DateFormatUtil
import app.util2.ResourceUtil
import click.setClickListener800
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.user.R
import java.text.SimpleDateFormat
import pelbevio.nano.TaskExt.Achievement

class UserAchievementAdapter(
    private val context: Context,
    private val displayStatus: Boolean,
    private val itemclickListener: ((achievement: Achievement) -> Unit)?,
) : BaseRecyclerAdapter<Achievement, UserAchievementAdapter.AchievementViewHolder>(context) {
    companion object {
        /**
         * One formatter is shared by every adapter instance and renders a date such as 2024.01.31.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy.MM.dd")
    }

    /**
     * Saturation 1 leaves the colours unchanged. It is set explicitly because holders are
     * recycled, and a view that was grayed for an earlier item would otherwise stay gray.
     */
    private val fullColorFilter by lazy {
        val cm = ColorMatrix()
        cm.setSaturation(1f)
        return@lazy ColorMatrixColorFilter(cm)
    }

    /**
     * Saturation 0 removes all colour, giving the grayscale look used for status 0.
     */
    private val grayColorFilter by lazy {
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        return@lazy ColorMatrixColorFilter(cm)
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): AchievementViewHolder {
        return AchievementViewHolder(LayoutInflater.from(context).inflate(R.layout.user_item_achievement, parent, false))
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        val achievement = getItem(position)
        achievement?.run {
            ImageLoader.loadWithTransformations(
                context,
                icon,
                holder.iconView,
                com.talmero.pcgo.common.R.drawable.common_default_placeholder,
                com.talmero.pcgo.common.R.drawable.common_default_placeholder,
            )
            // status 0: not obtained yet, shown grayed out
            holder.iconView?.setColorFilter(
                if (status == 0) {
                    grayColorFilter
                } else {
                    fullColorFilter
                }
            )
            // gainAt is treated as seconds and multiplied to milliseconds, so 2 becomes 2000. The
            // date is formatted for every item but displayed only when the status is not 0.
            val date = DateFormatUtil.format(gainAt * 1000, DATE_FORMAT)
            holder.statusText?.text =
                when (status) {
                    0 -> {
                        ResourceUtil.getString(R.string.user_achievement_not_obtained)
                    }
                    else -> {
                        "$date"
                    }
                }
            // Status 2 counts as finished in the activity's counter but does not get this marker
            // here.
            holder.finishedIcon?.visibility = if (displayStatus && status == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // A click handler is attached only when a listener was supplied. The bound position is
        // captured, and the item is fetched again at click time, so a missing item is logged
        // instead of crashing.
        val value = itemclickListener
        value?.run {
            holder.layout?.setClickListener800 {
                getItem(position)?.let { itemclickListener?.invoke(it) }
                    ?: Logger.error(
                        "UserAchievementAdapter",
                        "click Achievement Item error, cause position:$position, achievement is null"
                    )
            }
        }
    }

    /**
     * Delegates to createItemViewHolder, so both creation paths inflate the same item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Every view is nullable, and bind code uses ?. on each one, so a layout without one of these
     * ids skips that part silently.
     */
    class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: RelativeLayout? = itemView.findViewById<RelativeLayout>(R.id.achievement_item_layout)
        val iconView: ImageView? = itemView.findViewById<ImageView>(R.id.achievement_icon)
        val statusText: TextView? = itemView.findViewById<TextView>(R.id.achievement_status_text)
        val finishedIcon: ImageView? = itemView.findViewById<ImageView>(R.id.achievement_finished_icon)
    }
}
