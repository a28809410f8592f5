/*
 * Handles a chair in a room seat grid in two ways: it chooses the action for a chair from room and
 * user state, and it draws a chair cell. bindRoom walks a decision tree over the room mode from
 * RoomService and the presenter's login, seated, ready and admin checks, then calls one presenter
 * action. showChairInfo fills the item view from SeatState, using the player's data when there is
 * one and placeholders otherwise. Between calls, the Glide target returned by the icon load is
 * kept in mCivBg.tag2, so that a later empty-chair binding can clear its request.
 */
package app.room.chair

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.talmero.pcgo.common.R
import com.talmero.room.home.chair.userchair.MilaVanItemView
import com.dalvenix.core.service.ServiceManager
import app.util2.ResourceUtil
import com.bumptech.glide.request.target.Target as ImageTarget
import icon.IconLoader
import room.RoomService2 as RoomService
import gift.model.SeatState
import milavan.MilaVanPresenter

open class UserChairBinder : BaseMilaVanPattern() {

    override fun bindRoom(roomerContext: MilaVanPresenter, index: Int) {
        // When chairInfo or its chair is null, nothing happens.
        val chairInfo = roomerContext.getChairInfo(index)
        if (chairInfo != null && chairInfo.chair != null) {
            val player = chairInfo.chair!!.player
            val serviceRoomer =
                ServiceManager.getService(RoomService::class.java)
            val roomBaseInfo = serviceRoomer.getRoomSession().getRoomBaseInfo()
            val mode = roomBaseInfo.getRoomMode()
            // In mode 1, only an occupied chair does anything: it shows the player card.
            if (mode == 1) {
                if (player != null) {
                    roomerContext.showChairPlayerCard(chairInfo.chair)
                }
            } else if (roomerContext.isMyRoomerSeated()) {
                if (player != null) {
                    roomerContext.showChairPlayerCard(chairInfo.chair)
                } else {
                    if (chairInfo.chair!!.status == 1) {
                        roomerContext.onChairLockChanged(true, index)
                    } else {
                        roomerContext.onChairLockChanged(false, index)
                    }
                }
            } else {
                if (roomerContext.isLoggedIn()) {
                    if (player != null) {
                        // Tapping one's own chair calls onPlayerSeated instead of showing a card.
                        if (roomerContext.isSelf(player.id)) {
                            roomerContext.onPlayerSeated(index, player.id)
                        } else {
                            roomerContext.showChairPlayerCard(chairInfo.chair)
                        }
                    } else {
                        if (chairInfo.chair!!.status == 1) {
                            // An empty locked chair reacts only for a ready user; otherwise
                            // nothing happens.
                            if (roomerContext.isMyRoomerReady()) {
                                roomerContext.onChairLockChanged(true, index)
                            }
                        } else {
                            // For an unlocked empty chair, admin plus ready gives a type change
                            // with 1, and admin alone gives onChairClicked. Non-admin plus ready
                            // gives a type change with 0, and non-admin alone sits down with the
                            // user's own id.
                            if (roomerContext.isMyRoomerAdmin()) {
                                if (roomerContext.isMyRoomerReady()) {
                                    roomerContext.onChairTypeChanged(false, index, 1)
                                } else {
                                    roomerContext.onChairClicked(index)
                                }
                            } else {
                                if (roomerContext.isMyRoomerReady()) {
                                    roomerContext.onChairTypeChanged(false, index, 0)
                                } else {
                                    roomerContext.sitDown(index, roomerContext.getMyRoomerId())
                                }
                            }
                        }
                    }
                } else {
                    roomerContext.gotoLogin()
                }
            }
        }
    }

    override fun unbindRoom(binderContext: MilaVanPresenter) {
        binderContext.refreshOnlyChairs()
    }

    override fun showChairInfo(
        chairItemView: MilaVanItemView,
        chairInfo: SeatState,
        index: Int
    ) {
        // The base binding runs first, and the fields set below replace what it set.
        super.showChairInfo(chairItemView, chairInfo, index)
        val chair = chairInfo.chair
        val player = chair.player
        val nickName: String = if (player != null) {
            player.name
        } else {
            chairInfo.nickname
        }
        chairItemView.mNameView.text = nickName
        chairItemView.mNameView.setBackgroundColor(Color.TRANSPARENT)
        // Only empty chairs get this text color.
        if (player == null) {
            chairItemView.mNameView.setTextColor(
                ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.Q)
            )
        }
        if (player != null) {
            chairItemView
                .mHeadImag
                ?.setSexIcon(player.sex)
        }

        // Status 1 shows the lock drawable and clears the frame even when a player is present.
        if (chair.status == 1) {
            chairItemView
                .mHeadImag
                ?.setAvatarResource(R.drawable.f2)
            chairItemView.setDynamicIconFrame("")
        } else {
            if (player != null) {
                var iconFrame = ""
                // The first makeup with type 1 supplies the frame; without one, or with a null
                // image, the frame is cleared.
                for (makeUp in player.makeups ?: emptyArray()) {
                    if (makeUp.makeupType == 1) {
                        iconFrame = makeUp.image ?: ""
                        break
                    }
                }
                chairItemView.setDynamicIconFrame(iconFrame)
                chairItemView
                    .mHeadImag
                    ?.setAvatarResource(R.drawable.a)
                val d: ImageTarget<Drawable>? =
                    IconLoader.loadRoundIcon(chairItemView.context, player.icon, chairItemView.mHeadImag?.avatarView, false)
                // The target is kept on the view so a later empty-chair binding can find and clear
                // this load.
                chairItemView.mCivBg?.tag2 = d
            } else {
                if (chairItemView.mCivBg?.tag2 is ImageTarget<*>) {
                    val d: ImageTarget<*>? = chairItemView.mCivBg?.tag2 as ImageTarget<*>?
                    if ((d?.request != null)) {
                        // Clearing the pending request stops an old player's image from landing on
                        // a chair that is now empty.
                        d.request?.clear()
                    }
                }
                chairItemView
                    .mHeadImag
                    ?.setAvatarResource(R.drawable.d2)
                chairItemView.setDynamicIconFrame("")
            }
        }
        if (player != null) {
            chairItemView.mIvNameplate
                ?.setImageUrl(player.nameplateUrl)
        } else {
            // An empty URL clears the nameplate image for empty chairs.
            chairItemView.mIvNameplate
                ?.setImageUrl("")
        }
    }

    override fun destroy() {}
}
