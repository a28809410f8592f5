/*
 * Binds a list of dice entries into reusable item views, setting each view's enabled and selected
 * state, badge, avatar and dot-face icon from its DiceWrapper. getView reuses a view or inflates
 * one and stores a ViewHolder in its tag, then bindItemView reads the entry at that position and
 * sets its look. Two flags drive the look: dice.selected sets the layout state, badge and avatar,
 * while the wrapper's isSelected chooses a plain or highlighted face. A click reports the tapped
 * entry, plus the entry whose isSelected is true at that moment, to the listener.
 */
package com.talmero.pcgo.im.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import click.setClickListener800
import app.util2.ViewUtil
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.im.R
import dice.DiceWrapper
import v1.BaseListAdapter

@StabilityInferred(parameters = 0)
class ChatDiceAdapter(private val diceSelectedListener: DiceSelectedListener) :
    BaseListAdapter<DiceWrapper>() {

    companion object {
        /**
         * Dot counts 1 to 6 map to plain face drawables; any other count has no entry and yields
         * null.
         */
        private val normalDiceIcons = mapOf(
            1 to R.drawable.im_dice_ic_1,
            2 to R.drawable.im_dice_ic_2,
            3 to R.drawable.im_dice_ic_3,
            4 to R.drawable.im_dice_ic_4,
            5 to R.drawable.im_dice_ic_5,
            6 to R.drawable.im_dice_ic_6,
        )

        /**
         * Highlighted faces, keyed the same way and used when the wrapper's isSelected is true.
         */
        private val highlightDiceIcons = mapOf(
            1 to R.drawable.im_dice_hl_ic_1,
            2 to R.drawable.im_dice_hl_ic_2,
            3 to R.drawable.im_dice_hl_ic_3,
            4 to R.drawable.im_dice_hl_ic_4,
            5 to R.drawable.im_dice_hl_ic_5,
            6 to R.drawable.im_dice_hl_ic_6,
        )
    }

    /**
     * Built once per inflated view and kept in its tag, so rebinding a recycled view does no view
     * lookups.
     */
    class ViewHolder(view: View) {
        val layout: LinearLayout = view.findViewById(R.id.im_dice_item_layout)
        val avatarView: AvatarView = view.findViewById(R.id.im_dice_item_avatar)
        val iconView: ImageView = view.findViewById(R.id.im_dice_item_icon)
        val badgeView: View = view.findViewById(R.id.im_dice_item_badge)
    }

    private fun bindItemView(position: Int, convertView: View) {
        // With no item, or a tag that is not a ViewHolder, the method returns and the recycled
        // view keeps its old content.
        val item = getItem(position) ?: return
        val holder = convertView.tag ?: return
        if (holder !is ViewHolder) {
            return
        }

        // 清理一次外观
        holder.layout.isSelected = false
        holder.layout.isEnabled = false

        // 显示应该显示的外观
        if (item.dice.selected) {
            holder.layout.isEnabled = false
            holder.layout.isSelected = false
            holder.badgeView.visibility = View.VISIBLE
            holder.avatarView.setImageUrl(item.dice.guesser.icon)
        } else {
            holder.layout.isEnabled = true
            holder.badgeView.visibility = View.GONE

            // Among unselected dice, one with a guesser is marked selected with that avatar, and
            // one without shows the empty placeholder.
            if (item.dice.guesser != null) {
                holder.layout.isSelected = true
                holder.avatarView.setImageUrl(item.dice.guesser.icon)
            } else {
                holder.layout.isSelected = false
                holder.avatarView.setImageResource(R.drawable.im_dice_ic_none)
            }
        }

        // For example, a wrapper with isSelected true and dotNum 3 gets im_dice_hl_ic_3.
        val iconRes = if (item.isSelected) {
            highlightDiceIcons[item.dice.dotNum]
        } else {
            normalDiceIcons[item.dice.dotNum]
        }

        // For a dot count outside 1 to 6 no image is set, so a recycled view keeps the previous
        // icon.
        iconRes?.let {
            holder.iconView.setImageResource(it)
        }

        // The listener is set again on each bind so that it captures this item, and
        // findSelectedDice runs at click time, which may return the tapped item itself.
        holder.layout.setClickListener800 {
            diceSelectedListener.onDiceSelected(item, findSelectedDice())
        }
    }

    private fun createItemView(parent: ViewGroup): View {
        val convertView = ViewUtil.inflateView(parent.context, R.layout.im_chat_dice_item, parent, false)
        convertView.tag = ViewHolder(convertView)
        return convertView
    }

    /**
     * Returns the first wrapper whose isSelected is true, or null when none is.
     */
    fun findSelectedDice(): DiceWrapper? {
        return items.find { it.isSelected }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val targetView = convertView ?: createItemView(parent)
        bindItemView(position, targetView)
        return targetView
    }

    /**
     * Receives the tapped entry and the entry that was selected when the tap happened, which may
     * be null.
     */
    interface DiceSelectedListener {
        fun onDiceSelected(diceWrapper: DiceWrapper, lastSelectedDiceWrapper: DiceWrapper?)
    }
}
