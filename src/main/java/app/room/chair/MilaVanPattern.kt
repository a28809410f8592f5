/*
 * Adds name, avatar, avatar frame and nameplate on top of the parent chair binding. The avatar has
 * three cases: a chair with status 1, a seated player, and an empty seat. The player case stores
 * its image load target on mCivBg, so the empty-seat case can clear a load still in flight.
 */
package app.room.chair

import com.talmero.pcgo.common.R
import com.talmero.room.home.chair.userchair.MilaVanItemView
import icon.IconLoader
import com.bumptech.glide.request.target.Target as ImageTarget2
import gift.model.SeatState

class MilaVanPattern : UserChairBinder() {
    override fun showChairInfo(chairItemView: MilaVanItemView, item: SeatState, position: Int) {
        super.showChairInfo(chairItemView, item ,position)
        val chair = item.chair
        val player = chair.player
        // Without a player, the seat's nickname is shown instead.
        val name = if (player != null) player.name else item.nickname
        chairItemView.mNameView.text = name
        chairItemView.mSimpleHead?.setVisible(chairItemView.chairType == 2)

        // Status 1 takes precedence over a seated player: it shows a fixed image and no frame.
        if (chair.status == 1) {
            chairItemView.mSimpleHead?.setImageResource(R.drawable.f2)
            chairItemView.setDynamicIconFrame("")
        } else if (player != null) {
            chairItemView.setDynamicIconFrame(
                player.makeups?.firstOrNull { it.makeupType == 1 }?.image ?: ""
            )
            val context = chairItemView.context
            chairItemView.mSimpleHead?.setImageResource(R.drawable.a)
            val target = IconLoader.loadRoundIcon(
                context,
                player.icon,
                chairItemView.mSimpleHead?.avatarView,
                false
            )
            chairItemView.mCivBg?.tag2 = target
        } else {
            if (chairItemView.mCivBg?.tag2 is ImageTarget2<*>) {
                (chairItemView.mCivBg?.tag2 as?ImageTarget2<*>)?.request?.clear()
            }
            chairItemView.mSimpleHead?.setImageResource(R.drawable.g2)
            chairItemView.setDynamicIconFrame("")
        }

        if (player != null) {
            chairItemView.mIvNameplate?.setImageUrl(player.nameplateUrl)
        } else {
            chairItemView.mIvNameplate?.setImageUrl("")
        }
    }

}
