/*
 * Shows a floating card for the room the user sits in: the owner's avatar on the left, the room
 * name and a row of small seat avatars on the right, and a close icon in the top-right corner.
 * Everything depends on the provider. refreshView asks it whether to show the card, builds the
 * view tree once when the container is empty, and then fills the views from its chairList. Views
 * created in initViews are found again later by string tags. Attaching the view to a window
 * triggers refreshView. Detaching removes every child, so the tree is rebuilt on the next attach.
 */
package com.talmero.pcgo.game.ui.floatview.innerview

import gameevent.ChairSeatRequest
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import gift.model.SeatState
import click.setClickListener800
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.floatview.dialog.GalriNoLeaveRoomDialog
import com.talmero.pcgo.modules_api.R as ModuleApiR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import log.Logger
import app.galrino.GalriNoOtherMilaVanProvider
import app.report.ReportHub
import app.util2.ResourceUtil
import app.room3.RoomModuleService
import room.RoomService2 as RoomService
import ui.helper.ToastUtils
import display.DensityUtil

class GalriNoOtherMilaVanContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Source of chairList and canShowOtherMilaVan(). While it is null, refreshView treats the
     * card as hidden and refreshData returns early.
     */
    private var galriNoOtherRoomProvider: GalriNoOtherMilaVanProvider? = null

    /**
     * Set this before the view is attached, because attaching runs refreshView right away. A later
     * change only shows up on the next refreshView call.
     */
    fun setGalriNoOtherRoomProvider(galriNoOtherMilaVanProvider: GalriNoOtherMilaVanProvider?) {
        galriNoOtherRoomProvider = galriNoOtherMilaVanProvider
    }

    /**
     * 排除群主之外的所有座位
     */
    fun filterOtherChairs(listData: List<SeatState>, ownerChairBean: SeatState?): List<SeatState> {
        // Seats are compared with != (equals), so every seat equal to ownerChairBean is dropped. A
        // null owner keeps the whole list.
        val others = mutableListOf<SeatState>()
        listData.forEach {
            if (it != ownerChairBean) {
                others.add(it)
            }
        }
        return others
    }

    fun findOwnerChair(listData: List<SeatState>): SeatState? {
        // The owner id is read from the room session on every call. Seats without a chair or
        // player count as false. If nothing matches, indexOfFirst gives -1 and getOrNull(-1)
        // returns null.
        val index = listData.indexOfFirst {
            it.chair?.player?.let { playerInfo ->
                ServiceManager.getService(RoomService::class.java).roomSession.roomOwnerInfo.id == playerInfo.id
            } ?: false
        }
        return listData.getOrNull(index)
    }

    /**
     * Order matters. The owner view is added first so it sits leftmost in the horizontal row. The
     * row is added before the close icon so the icon is drawn on top. The seat count is fixed here
     * from the provider's list at build time.
     */
    fun initViews() {
        setContainerLayoutParams()

        val otherUserLayout = LinearLayout(context).apply {
            tag = "other_user_layout_tag"
            setBackgroundResource(R.drawable.r)
            setPadding(DensityUtil.dp2px(BaseApp.getContext(), 8f), 0, DensityUtil.dp2px(BaseApp.getContext(), 8f), 0)
            orientation = LinearLayout.HORIZONTAL
        }

        addOwnerChair(otherUserLayout)
        addOtherRoomChairs(otherUserLayout)

        // The 57dp row is pinned to the bottom of the 64dp container, which leaves a 7dp strip at
        // the top that the close icon overlaps.
        val ownerLayoutParams = LayoutParams(ResourceUtil.getDimension(R.dimen.b).toInt(), DensityUtil.dp2px(context, 57f)).apply {
            gravity = Gravity.BOTTOM
        }
        addView(otherUserLayout, ownerLayoutParams)

        addCloseIcon()
    }

    fun addCloseIcon() {
        val ivClose = ImageView(context).apply {
            setImageResource(R.drawable.m)
        }
        val ivLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.RIGHT
        }
        // The room is left only from the dialog's confirm callback. Tapping the icon just opens
        // the dialog.
        ivClose.setClickListener800 {
            Logger.info("GalriNoOtherMilaVanContainer", "click closeIcon", 98, "_GalriNoOtherMilaVanContainer.kt")
            GalriNoLeaveRoomDialog.show {
                Logger.info("GalriNoOtherMilaVanContainer", "leave room", 100, "_GalriNoOtherMilaVanContainer.kt")
                ServiceManager.getService(RoomModuleService::class.java).leaveRoom()
            }
        }
        addView(ivClose, ivLayoutParams)
    }

    /**
     * 房间座位信息
     */
    fun addOtherRoomChairs(otherUserLayout: LinearLayout) {
        val chairInfoLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        val name = TextView(context).apply {
            tag = "room_name_view_tag"
            setTextColor(ResourceUtil.getColor(ModuleApiR.color.o))
            textSize = 12f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        chairInfoLayout.addView(name)

        // A null provider or null list gives 0 seats, and so no seat views.
        val chairCount = galriNoOtherRoomProvider?.getChairList()?.size ?: 0
        val chairLayout = LinearLayout(context).apply {
            tag = "other_chair_layout_tag"
            orientation = LinearLayout.HORIZONTAL
        }
        val chairLayoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = DensityUtil.dp2px(context, 4f)
        }
        // Creates one slot fewer than the number of seats, keeping one seat for the owner. For
        // example, 5 seats give 4 views (indices 0 to 3). With 0 or 1 seats the range is empty.
        for (i in 0 until chairCount - 1) {
            val chairView = GalriNoMilaVanItemView(context).setIconSize(DensityUtil.dp2px(BaseApp.getContext(), 17f))
            val avatarView = LinearLayout.LayoutParams(DensityUtil.dp2px(BaseApp.getContext(), 17f), DensityUtil.dp2px(BaseApp.getContext(), 17f)).apply {
                // Only views after the first get the 10dp leading gap, so the row starts flush.
                if (i != 0) {
                    marginStart = DensityUtil.dp2px(context, 10f)
                }
            }
            chairLayout.addView(chairView, avatarView)
        }
        chairInfoLayout.addView(chairLayout, chairLayoutParams)

        val chairInfoParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
            marginStart = DensityUtil.dp2px(context, 9f)
        }
        otherUserLayout.addView(chairInfoLayout, chairInfoParams)
    }

    /**
     * 群主信息
     */
    fun addOwnerChair(otherUserLayout: LinearLayout) {
        val ownerView = GalriNoMilaVanItemView(context).setIconSize(DensityUtil.dp2px(BaseApp.getContext(), 30f)).apply {
            tag = "room_owner_view_tag"
        }

        val ownerLayoutParams = LinearLayout.LayoutParams(DensityUtil.dp2px(BaseApp.getContext(), 30f), DensityUtil.dp2px(BaseApp.getContext(), 40f)).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        otherUserLayout.addView(ownerView, ownerLayoutParams)
    }

    /**
     * Single entry point for showing, building and updating. It can be called repeatedly: the tree
     * is built only while there are no children.
     */
    fun refreshView() {
        Logger.debug("GalriNoOtherMilaVanContainer", "refreshView data=${galriNoOtherRoomProvider?.getChairList()}", 173, "_GalriNoOtherMilaVanContainer.kt")
        val canShowOtherMilaVan = galriNoOtherRoomProvider?.canShowOtherMilaVan() ?: false
        Logger.info("GalriNoOtherMilaVanContainer", "refreshView canShowOtherMilaVan=$canShowOtherMilaVan", 175, "_GalriNoOtherMilaVanContainer.kt")
        if (!canShowOtherMilaVan) {
            removeOtherRoomViews() // 移除当前所有子View
            return
        }
        // No children means the tree was never built or was removed on detach. Building and click
        // binding therefore happen once per attach cycle, and later calls only refresh data.
        if (childCount == 0) {
            Logger.info("GalriNoOtherMilaVanContainer", "initOtherMilaVanViews=${this.hashCode()}", 181, "_GalriNoOtherMilaVanContainer.kt")
            initViews()
            bindOtherUserClick()
        }
        refreshData()
    }

    fun setContainerLayoutParams() {
        layoutParams = LinearLayout.LayoutParams(ResourceUtil.getDimension(R.dimen.c).toInt(), DensityUtil.dp2px(context, 64f))
    }

    /**
     * Relies on the tag set in initViews, so it must run after initViews. If the tag is missing,
     * nothing is bound.
     */
    fun bindOtherUserClick() {
        findViewWithTag<LinearLayout>("other_user_layout_tag")?.apply {
            this.setClickListener800 {
                val roomId = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomId
                Logger.infoFormat("GalriNoOtherMilaVanContainer", "click roomId = %d", arrayOf<Any>(roomId), 82, "_GalriNoOtherMilaVanContainer.kt")
                // A positive room id posts a ChairSeatRequest. Any other value shows a toast
                // instead. The report event below is sent in both cases.
                if (roomId > 0) {
                    AppLogger.postCallback(ChairSeatRequest())
                } else {
                    ToastUtils.showText(ResourceUtil.getString(R.string.E))
                }

                ServiceManager.getService(ReportHub::class.java).report("dy_room_float")
            }
        }
    }

    fun refreshData() {
        Logger.info("GalriNoOtherMilaVanContainer", "refreshView data=${galriNoOtherRoomProvider?.getChairList()}", 189, "_GalriNoOtherMilaVanContainer.kt")
        val listData = galriNoOtherRoomProvider?.getChairList()
        // A null or empty list leaves whatever the views already show.
        if (listData.isNullOrEmpty()) {
            Logger.error("GalriNoOtherMilaVanContainer", "refreshData listSize is zero", 192, "_GalriNoOtherMilaVanContainer.kt")
            return
        }
        // The owner seat is picked out first, so it can be shown in the large view and excluded
        // from the small row.
        val ownerChairBean = findOwnerChair(listData)

        // The tag strings here must stay identical to those in initViews and addOwnerChair,
        // otherwise the lookups return null and the updates are skipped.
        val ownerView = findViewWithTag<GalriNoMilaVanItemView>("room_owner_view_tag")
        ownerView?.setDataForView(ownerChairBean?.chair)

        val roomName = findViewWithTag<TextView>("room_name_view_tag")
        roomName?.text = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomName

        val chairLayout = findViewWithTag<LinearLayout>("other_chair_layout_tag")
        chairLayout?.let {
            val otherChairs = filterOtherChairs(listData, ownerChairBean)
            // Caps the count at the number of seat views built. For example, if the owner is not
            // found and 5 seats remain for 4 views, listSize becomes 4 and the fifth seat is not
            // shown. The subList is used only for its size.
            var listSize = otherChairs.size
            if (listSize > chairLayout.childCount) {
                val subListEndIndex = chairLayout.childCount
                val subList = otherChairs.subList(0, subListEndIndex)
                listSize = subList.size
            }
            // Fills views in list order. When there are fewer seats than views, the views past
            // listSize are not updated by this call.
            for (i in 0 until listSize) {
                val childView = chairLayout.getChildAt(i)
                if (childView is GalriNoMilaVanItemView) {
                    childView.setDataForView(otherChairs[i].chair)
                }
            }
        } ?: let {
            Logger.info("GalriNoOtherMilaVanContainer", "refreshData other chairLayout is null", 217, "_GalriNoOtherMilaVanContainer.kt")
        }
    }

    /**
     * Does nothing when there are no children. Otherwise it shrinks the container to wrap content
     * before clearing it. setContainerLayoutParams restores the fixed size on the next build.
     */
    fun removeOtherRoomViews() {
        if (childCount > 0) {
            Logger.info("GalriNoOtherMilaVanContainer", "removeOtherRoomViews hashCode=${this.hashCode()}", 242, "_GalriNoOtherMilaVanContainer.kt")
            resetLayoutParams()
            removeAllViews()
        }
    }

    fun resetLayoutParams() {
        layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each attach refreshes the view, which builds the tree if needed, so the provider has to be
     * set by this point.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.info("GalriNoOtherMilaVanContainer", "onOtherRoomViewAttachedToWindow", 265, "_GalriNoOtherMilaVanContainer.kt")
        refreshView()
    }

    /**
     * Tears down all children so that the next attach starts from childCount 0 and rebuilds with
     * the current seat count.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.info("GalriNoOtherMilaVanContainer", "onOtherRoomViewDetachedFromWindow", 259, "_GalriNoOtherMilaVanContainer.kt")
        removeOtherRoomViews()
    }
}
