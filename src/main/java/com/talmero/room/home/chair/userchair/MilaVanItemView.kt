/*
 * A seat item view that reads a chairType attribute, inflates one of three layouts into itself and
 * keeps references to a name label and an avatar view. The avatar's child widgets are looked up
 * lazily by class, and the public setters forward to them, doing nothing when a widget is absent.
 * updateGameControlStatus is the one method with logic: it binds the seat to a flag widget and
 * turns on the background's control state only when an occupied seat belongs to the room's
 * controller while the room's live status is 2.
 */
package com.talmero.room.home.chair.userchair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.room.widget.AvatarWithFrameWidget
import app.room.widget.BottomIconWidget
import app.room.widget.BottomRightIconWidget
import app.room.widget.ChairGameControlFlagWidget
import app.room.widget.ControlBgWidget
import app.room.widget.ImageUrlWidget
import app.room.widget.RippleWidget
import app.room.widget.TopIconWidget
import app.room.widget.UserAvatarWidget
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.ui.widget.avator.internal.BaseSmartAvatarView
import com.dalvenix.core.service.ServiceManager
import gift.model.SeatState
import log.Logger
import room.RoomService2 as RoomService

class MilaVanItemView @JvmOverloads constructor(
  context: Context?,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val chairType: Int

    lateinit var mNameView: TextView
    private lateinit var mSmartHeaderView: BaseSmartAvatarView

    // Widgets of the avatar view are looked up on first use
    val mHeadImag by lazy { mSmartHeaderView.findWidget(UserAvatarWidget::class.java) }
    /**
     * Each lazy lookup, including a null result, is cached on first read. These widgets must not
     * be read before initViews has assigned mSmartHeaderView.
     */
    val mBanMicFlag by lazy { mSmartHeaderView.findWidget(BottomRightIconWidget::class.java) }
    /**
     * Looked up eagerly in initViews. It stays null if the avatar has no such widget, and
     * setRoomOwnerIcon then has no effect.
     */
    private var roomOwnerIcon: TopIconWidget? = null
    val mRipple by lazy { mSmartHeaderView.findWidget(RippleWidget::class.java) }
    val mCivBg by lazy { mSmartHeaderView.findWidget(ControlBgWidget::class.java) }
    val mIvNameplate by lazy { mSmartHeaderView.findWidget(ImageUrlWidget::class.java) }
    val mHostFlag by lazy { mSmartHeaderView.findWidget(BottomIconWidget::class.java) }
    val mChairGameControlApply by lazy { mSmartHeaderView.findWidget(ChairGameControlFlagWidget::class.java) }
    val mSimpleHead by lazy { mSmartHeaderView.findWidget(AvatarWithFrameWidget::class.java) }

    init {
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.MilaVanItemView)
        chairType = typedArray.getInt(R.styleable.MilaVanItemView_chairType, 0)
        typedArray.recycle()
        // Type 0, the attribute default, and any value other than 1 or 2 fall back to the base
        // layout.
        val resId = when (chairType) {
            1 -> R.layout.room_chair_item_view_type1
            2 -> R.layout.room_chair_item_view_type2
            else -> R.layout.room_chair_item_view
        }
        // attachToRoot is true, so the inflated views become children of this view, which
        // initViews needs for its findViewById calls.
        LayoutInflater.from(context).inflate(resId, this, true)
        initViews()
    }

    private fun initViews() {
        mNameView = findViewById(R.id.tv_gv_head_name)
        mSmartHeaderView = findViewById(R.id.header_view)
        roomOwnerIcon = mSmartHeaderView.findWidget(TopIconWidget::class.java)
    }

    fun updateGameControlStatus(item: SeatState?, isApply: Boolean){
        Logger.log("MilaVanItemView", "updateGameControlStatus, chairId=${item?.chair?.id} isApply=$isApply", 109, "_MilaVanItemView.kt")
        // When item is null, a null chair is still passed to bindChair.
        mChairGameControlApply?.bindChair(item?.chair, isApply)

        val player = item?.chair?.player
        val hasPlayer = if (player != null) 1 else 0  //当前麦上是否有用户
        // An empty seat yields id 0. The hasPlayer check below keeps that id from enabling the
        // control state.
        val userId : Long = item?.chair?.player?.id ?: 0L
        val roomBaseInfo = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo

        //麦上用户是否是操作者
        val isController = roomBaseInfo.isControllerUser(userId)
        val liveRoomInfo = roomBaseInfo.getLiveRoomData()
        // 是否正在直播
        val isLiveNow = if (liveRoomInfo != null && liveRoomInfo.liveStatus == 2) 1 else 0
        //仅操作者在直播中才显示操作中动画
        mCivBg?.setControlState(hasPlayer == 1 && isController && isLiveNow == 1)
    }

    fun setDynamicIconFrame(url: String) {
        mHeadImag?.setSvgaUrl(url)
    }

    /**
     * GONE also removes the label's space from the layout.
     */
    fun setNameVisible(visible: Boolean) {
        mNameView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnlineColor(isOnline: Boolean) {
        mHeadImag?.setOnlineState(isOnline)
    }

    fun setRoomOwnerIcon(isShow: Boolean) {
        roomOwnerIcon?.setVisible(isShow)
    }

    companion object
}
