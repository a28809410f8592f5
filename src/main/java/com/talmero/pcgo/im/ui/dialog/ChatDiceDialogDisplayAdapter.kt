/*
 * Binds GameDiceGuess items to dice cells: a dot image chosen by dotNum and a player row with the
 * guesser's avatar and nickname. A winning guess uses the win icon set, a selected row and a win
 * badge. A losing guess with a guesser shows the normal icon and an unselected row without the
 * badge. A guess without a guesser hides the row and shows the lose mark instead. Holders are
 * recycled, so each branch sets the visibility of the views it relies on.
 */
package com.talmero.pcgo.im.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.im.R
import pelbevio.nano.ChatRoomExt

class ChatDiceDialogDisplayAdapter(context: Context) : BaseRecyclerAdapter<ChatRoomExt.GameDiceGuess, ChatDiceDialogDisplayAdapter.DiceDisplayHolder>(context) {

    companion object {
        /**
         * Keys 1 to 6 match dotNum; any other value finds no icon, and the recycled image stays as
         * it was.
         */
        val normalDotIcons = mapOf(
            1 to R.drawable.dice_dot_1,
            2 to R.drawable.dice_dot_2,
            3 to R.drawable.dice_dot_3,
            4 to R.drawable.dice_dot_4,
            5 to R.drawable.dice_dot_5,
            6 to R.drawable.dice_dot_6
        )
        val winDotIcons = mapOf(
            1 to R.drawable.dice_dot_1_win,
            2 to R.drawable.dice_dot_2_win,
            3 to R.drawable.dice_dot_3_win,
            4 to R.drawable.dice_dot_4_win,
            5 to R.drawable.dice_dot_5_win,
            6 to R.drawable.dice_dot_6_win
        )
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): DiceDisplayHolder {
        // Inflating with a null parent drops the layout params declared on the item's root view.
        val view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_dice_display_item, null)
        return DiceDisplayHolder(view)
    }

    override fun onBindViewHolder(holder: DiceDisplayHolder, position: Int) {
        val item = getItem(position)
        // Positions whose item is null are not bound and keep whatever the recycled holder last
        // showed.
        if (item != null) holder.bind(item, position)
    }

    inner class DiceDisplayHolder(view: View) : RecyclerView.ViewHolder(view) {

        val root = view
        val dotImage = itemView.findViewById<ImageView>(R.id.dot_image)
        val loseMark = itemView.findViewById<ImageView>(R.id.lose_mark)
        val playerLayout = itemView.findViewById<LinearLayout>(R.id.player_layout)
        val avatar = itemView.findViewById<AvatarView>(R.id.avatar)
        val nickname = itemView.findViewById<TextView>(R.id.nickname)
        val winBadge = itemView.findViewById<ImageView>(R.id.win_badge)

        fun bind(item: ChatRoomExt.GameDiceGuess, position: Int) {
            // A winning guess shows its guesser with the win icon, a selected row and the badge,
            // then returns before the normal path.
            if (item.win) {
                avatar.setImageUrl(item.guesser.icon)
                nickname.text = item.guesser.nickname
                loseMark.visibility = View.GONE
                winDotIcons[item.dotNum]?.let {
                    dotImage.setImageResource(it)
                }
                playerLayout.visibility = View.VISIBLE
                // Selected only for winners; the branch for other guessers resets it to false, so
                // a recycled row does not keep the winning state.
                playerLayout.isSelected = true
                winBadge.visibility = View.VISIBLE
                return
            }
            //正常显示
            normalDotIcons[item.dotNum]?.let {
                dotImage.setImageResource(it)
            }
            // With no guesser, the cell shows only the dot and the lose mark.
            if (item.guesser == null) {
                playerLayout.visibility = View.GONE
                loseMark.visibility = View.VISIBLE
            } else {
                avatar.setImageUrl(item.guesser.icon)
                nickname.text = item.guesser.nickname
                loseMark.visibility = View.GONE
                playerLayout.visibility = View.VISIBLE
                playerLayout.isSelected = false
                winBadge.visibility = View.GONE
            }
        }

    }
}
