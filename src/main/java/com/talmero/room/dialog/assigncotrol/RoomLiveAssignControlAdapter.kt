/*
 * Binds one seat row per ScenePlayerState, with a ChairViewHolder reused from the row's tag. On
 * each bind, wantControl starts or stops the row's animation. A nonzero player id fills the
 * avatar, name and control badge, and an id of zero shows a placeholder. The selected flag picks
 * both backgrounds. Tapping a row whose player id is positive reports that state to the
 * ChairSelectListener, and resetChairByPlayerId clears one player's wantControl in place and then
 * redraws the whole list.
 */
package com.talmero.room.dialog.assigncotrol

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.util2.ResourceUtil
import app.util2.ViewUtil
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.room.dialog.assigncotrol.ui.RoomLiveAssignSvgaImageView
import log.Logger
import room.control.ScenePlayerState
import v1.BaseListAdapter

class RoomLiveAssignControlAdapter(
    private val context: Context,
    private val selectListener: ChairSelectListener,
    private val isMultiPlayer: Boolean
) : BaseListAdapter<ScenePlayerState>() {

    companion object {
        private const val TAG = "RoomLiveAssignControlAdapter"
    }

    private fun bindItemView(position: Int, convertView: View) {
        // A missing item returns before any view is touched, so a reused row keeps whatever the
        // previous bind put there.
        var userWrapper: ScenePlayerState = getItem(position) ?: return
        when (val tag = convertView.tag) {
            // Only views built by createItemView carry a ChairViewHolder tag; any other view is
            // returned unbound.
            !is ChairViewHolder -> return
            else -> {
                tag as ChairViewHolder
                // Only a value equal to true plays the animation; anything else hides and stops
                // it.
                if (userWrapper.wantControl == true) {
                    tag.svgaImage.showAndPlay()
                } else {
                    tag.svgaImage.hideAndStop()
                }
                // An id of 0 is drawn as an empty seat. Both branches set the badge, name and
                // avatar, so a recycled row never shows the previous player.
                when (userWrapper.player.id != 0L) {
                    true -> {
                        with(userWrapper.player) {
                            tag.avatarView.setImageUrl(icon)
                            tag.userNameView.text = name
                            tag.statusImage.setImageDrawable(getControlDrawable(userWrapper))
                        }
                    }
                    false -> {
                        // This is the same drawable getControlDrawable returns for a
                        // non-controller.
                        tag.statusImage.setImageResource(R.drawable.A)
                        tag.userNameView.text = ""
                        tag.avatarView.setImageDrawable(ResourceUtil.getDrawable(com.talmero.pcgo.common.R.drawable.d2))
                    }
                }
                // Both backgrounds follow the selected flag, so a row's selected look changes only
                // when the list is bound again.
                val rootBg = if (userWrapper.selected) com.talmero.pcgo.common.R.drawable.T1 else com.talmero.pcgo.common.R.drawable.U1
                val cardBg = if (userWrapper.selected) com.talmero.pcgo.common.R.drawable.V1 else com.talmero.pcgo.modules_api.R.drawable.y
                tag.cardView.setBackgroundResource(cardBg)
                tag.rootView.setBackgroundResource(rootBg)
                // The listener is replaced on every bind and captures this row's state object. The
                // id is checked again at click time, and only ids above zero are reported.
                tag.rootView.setOnClickListener {
                    if (userWrapper.player.id > 0L) {
                        selectListener.onChairSelected(userWrapper)
                    }
                }
            }
        }
    }

    private fun createItemView(parent: ViewGroup): View {
        // The view is inflated with attachToRoot false, and the holder is stored in the tag so the
        // lookups by id run once per created view.
        val itemView = ViewUtil.inflateView(parent.context, R.layout.S, parent, false)
        itemView.tag = ChairViewHolder(itemView)
        return itemView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView = convertView ?: createItemView(parent)
        bindItemView(position, itemView)
        return itemView
    }

    /**
     * Non-controllers always get the first drawable. A controller in a single-player game always
     * gets the main-control icon. In multiplayer, controlIndex 1 to 4 each map to their own icon.
     * For example, controlIndex 3 gives R.drawable.y, while 0 or 5 fall back to the non-controller
     * drawable.
     */
    fun getControlDrawable(userWrapper: ScenePlayerState): Drawable {
        return when {
            !userWrapper.isController -> ResourceUtil.getDrawable(R.drawable.A)
            //单人游戏 使用主控icon
            !isMultiPlayer -> ResourceUtil.getDrawable(R.drawable.v)
            //多人游戏 按照 controlIndex去区分
            else -> {
                when (userWrapper.controlIndex) {
                    1 -> ResourceUtil.getDrawable(R.drawable.x)
                    2 -> ResourceUtil.getDrawable(R.drawable.z)
                    3 -> ResourceUtil.getDrawable(R.drawable.y)
                    4 -> ResourceUtil.getDrawable(R.drawable.w)
                    else -> ResourceUtil.getDrawable(R.drawable.A)
                }
            }
        }
    }

    fun resetChairByPlayerId(playerId: Long?) {
        // An id of 0 marks an empty seat, so it is ignored. A null id matches no player, so
        // indexOfFirst returns -1 and nothing changes.
        if (playerId == 0L) return

        val removeIndex = getDataList()?.indexOfFirst {
            it.player.id == playerId
        }
        // This rejects both the -1 not-found result and a null data list before getItem is called.
        if (removeIndex != null && removeIndex in 0 until count) {
            val chairWrapper = getItem(removeIndex)
            Logger.debug(TAG, "before chairWrapper=$chairWrapper")
            // The state object is changed in place rather than replaced. notifyDataSetChanged then
            // rebinds every row, so that row's animation stops.
            chairWrapper?.wantControl = false
            notifyDataSetChanged()
            Logger.debug(TAG, "after chairWrapper=$chairWrapper")
        }
    }

    interface ChairSelectListener {
        fun onChairSelected(chairWrapper: ScenePlayerState)
    }

    class ChairViewHolder(itemView: View) {
        val avatarView: AvatarView = itemView.findViewById(R.id.A0)
        val userNameView: TextView = itemView.findViewById(R.id.d4)
        val statusImage: ImageView = itemView.findViewById(R.id.L0)
        val rootView: RelativeLayout = itemView.findViewById(R.id.L2)
        val cardView: CardView = itemView.findViewById(R.id.v)
        val svgaImage: RoomLiveAssignSvgaImageView = itemView.findViewById(R.id.W2)
    }
}
