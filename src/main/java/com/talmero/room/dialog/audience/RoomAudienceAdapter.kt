/*
 * Lists gift-rank entries in a RecyclerView. Each row shows the rank, name, contribution, avatar
 * and nameplate. The top three ranks get a coloured avatar border and a medal, and lower ranks get
 * a makeup frame. bind runs from onBindViewHolder and again on attach, and detach and recycle
 * release the images that bind loaded. A seat button, shown only to the room owner, seats the
 * row's user in the first empty chair and reports the action.
 */
package com.talmero.room.dialog.audience

import display.DensityUtil
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.report.ReportHub
import app.ui.DimensionUtils
import app.util2.ActivityUtil2
import app.util2.ScreenUtils
import com.bumptech.glide.Glide
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomItemAudienceBinding
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.RoomExt
import click.setClickListener800
import ui.helper.ToastUtils
import log.Logger
import user.model.UserInfoCard

class RoomAudienceAdapter(context: Context) : BaseRecyclerAdapter<RoomExt.RoomGiftRankInfo, RoomAudienceAdapter.ViewHolder>(context) {

    companion object {
        private const val TAG = "RoomAudienceAdapter"
    }

    /**
     * The constructor's context is kept here for the destroyed-activity check, the Glide calls and
     * the dp conversions.
     */
    val adapterContext = context

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RoomItemAudienceBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item leaves the holder showing whatever it held before.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Both detach and recycle release the nameplate request and the avatar frame. The guard skips
     * this once the activity is destroyed, because Glide.with rejects a destroyed activity.
     * Attach binds the row again so a row reattached without rebinding shows its images.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        if (adapterContext.run { !ActivityUtil2.isDestroyed(this) }) {
            Glide.with(adapterContext).clear(holder.binding.imgNameplate)
            holder.binding.avatarFrame.recycle()
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder whose position is not yet known, or whose item was removed, reports NO_POSITION
        // and is not rebound.
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            getItem(position)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        if (adapterContext.run { !ActivityUtil2.isDestroyed(this) }) {
            Glide.with(adapterContext).clear(holder.binding.imgNameplate)
            holder.binding.avatarFrame.recycle()
        }
    }

    inner class ViewHolder(val binding: RoomItemAudienceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RoomExt.RoomGiftRankInfo) {
            binding.tvRank.text = item.rank.toString()
            binding.tvUserName.text = item.userName
            binding.tvContribution.text = item.contribution.toString()
            binding.avatarFrame.getAvatarView()?.setImageUrl(item.userIcon)

            // Without a nameplate URL nothing is loaded, and the earlier image stays until detach
            // or recycle clears it. The request is sized to the screen height by 27 dp; on a
            // density-2 screen, 27 dp is 54 px.
            item.nameplateUrl?.let { url ->
                ImageLoader.loadImage(adapterContext, url)?.run {
                    override(
                        ScreenUtils.getScreenHeight(),
                        DimensionUtils.dpToPx(adapterContext, 27f)
                    )
                }?.into(binding.imgNameplate)
            }

            binding.layoutUser.setClickListener800 {
                // The card is built from this row's userId and the constant 12.
                val userInfoCard = UserInfoCard(item.userId, 12)
                (ServiceManager.getService(UserService::class.java)).userCardCtrl.showUserCard(userInfoCard)
            }

            binding.run {
                // Only ranks above 3 look up a makeup image, so the top three rows pass no makeup
                // image to the frame.
                var makeupImage = ""
                // Every branch sets the border colour, border width and medal visibility, so a
                // recycled row never keeps the styling of its previous rank. For example, rank 2
                // gets a 2 dp border and medal u, while rank 7 gets a transparent zero-width
                // border and no medal.
                when (item.rank) {
                    1 -> {
                        imgAvatarBorder.setBorderColor(0xFFF7D600.toInt())
                        imgAvatarBorder.setBorderWidth(DensityUtil.dp2px(adapterContext, 2f))
                        imgRankMedal.visibility = View.VISIBLE
                        imgRankMedal.setImageResource(R.drawable.t)
                    }
                    2 -> {
                        imgAvatarBorder.setBorderColor(0xFFAEBBBB.toInt())
                        imgAvatarBorder.setBorderWidth(DensityUtil.dp2px(adapterContext, 2f))
                        imgRankMedal.visibility = View.VISIBLE
                        imgRankMedal.setImageResource(R.drawable.u)
                    }
                    3 -> {
                        imgAvatarBorder.setBorderColor(0xFFE46F52.toInt())
                        imgAvatarBorder.setBorderWidth(DensityUtil.dp2px(adapterContext, 2f))
                        imgRankMedal.visibility = View.VISIBLE
                        imgRankMedal.setImageResource(R.drawable.s)
                    }
                    else -> {
                        imgAvatarBorder.setBorderColor(Color.TRANSPARENT)
                        imgAvatarBorder.setBorderWidth(0)
                        imgRankMedal.visibility = View.GONE

                        // The first makeup with makeupType 1 is used; if there is none, or its
                        // image is null, makeupImage keeps its initial value.
                        val userState = item.makeups?.find {
                            it.makeupType == 1
                        }
                        userState?.image?.let {
                            makeupImage = it
                        }
                    }
                }


                // Ownership is read from the room session on every bind, so the button's
                // visibility follows the current owner state whenever rows are rebound.
                val myRoomerInfo = ServiceManager.getService(RoomService::class.java).roomSession.getMyRoomerInfo()
                val isMyRoomer = myRoomerInfo.isOwner()
                val sitVisibility = if (isMyRoomer) View.VISIBLE else View.GONE

                btnSitChair?.visibility = sitVisibility
                // The button is shown to owners but stays disabled when the entry does not allow
                // seating.
                btnSitChair.isEnabled = item.canSetChair
                btnSitChair.setOnClickListener {
                    val selfUserId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
                    val userId = item.userId
                    // The empty chair is looked up at click time, not at bind time. A negative
                    // index means there is no empty chair, and the user sees a toast.
                    var chairIndex = ServiceManager.getService(RoomService::class.java).roomSession.chairsInfo.findEmptyChairIndex()
                    if (chairIndex >= 0) {
                        Logger.info(TAG, "find empty chair, start to sit chair")
                        // The user is seated in that chair with a third argument of 0L. After the
                        // call, an event is reported with the owner's id and the seated user's id,
                        // both as strings.
                        ServiceManager.getService(RoomService::class.java).getRoomBasicMgr().getChairCtrl().sitChair(userId, chairIndex, 0L)
                        ServiceManager.getService(ReportHub::class.java).reportWithCompass("dy_room_hug_mick", mutableMapOf<String, String>("owner" to selfUserId.toString(), "user" to userId.toString()))
                    } else {
                        ToastUtils.showResId(R.string.H)
                        Logger.info(TAG, "No empty seat, fail")
                    }
                }

                // The frame is set after the rank branches, so every row passes through here
                // whatever its rank.
                avatarFrame.setDynamicIconFrame(makeupImage)
            }
        }
    }
}
