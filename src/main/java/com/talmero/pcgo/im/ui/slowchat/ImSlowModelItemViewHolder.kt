/*
 * Binds one slow-mode row. It shows the config's secondTime as formatted text and picks the q3 or
 * r3 icon from the wrapper's isSelect flag.
 */
package com.talmero.pcgo.im.ui.slowchat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util2.ResourceUtil
import com.talmero.pcgo.common.adapter.TalentHolder
import com.talmero.pcgo.im.R
import slowmode.SlowModeWrapper

class ImSlowModelItemViewHolder(itemView: View) : TalentHolder<SlowModeWrapper>(itemView) {
    private var timeText: TextView? = null
    private var iconView: ImageView? = null
    override fun findViews() {

        timeText = getView(R.id.I3) as TextView
        iconView = getView(R.id.F0) as ImageView
    }

    /**
     * Picks a unit by range. 0 uses b0 alone. 1 to 60 keeps the number with e0. 61 to 3599 divides
     * by 60 with a0. Everything else divides by 3600 with Z. Since 60 matches the first range, it
     * shows as 60 with e0. Integer division turns 150 into 2 with a0 and 5400 into 1 with Z. A
     * negative value reaches the last branch, so -5 becomes 0 with Z.
     */
    fun formatSlowModeTime(time: Int): String {
            return when {
                time == 0 -> {
                    ResourceUtil.getString(R.string.b0)
                }

                (1..60).contains(time) -> {
                    "${time} ${ResourceUtil.getString(R.string.e0)}"
                }

                (60 until 3600).contains(time) -> {
                    val minutes = (time / 60)
                    "${minutes} ${ResourceUtil.getString(R.string.a0)}"
                }

                else -> {
                    val hours = (time / 3600)
                    "${hours} ${ResourceUtil.getString(R.string.Z)}"
                }
            }
    }

    override fun bindData(data: SlowModeWrapper?) {
        data?.let {
            // secondTime is narrowed with toInt() before formatting.
            timeText?.text = formatSlowModeTime(it.slowModel.secondTime.toInt())
            val icon = if (it.isSelect) {
                R.drawable.q3
            } else {
                R.drawable.r3
            }
            iconView?.setImageResource(icon)
        }
    }
}
