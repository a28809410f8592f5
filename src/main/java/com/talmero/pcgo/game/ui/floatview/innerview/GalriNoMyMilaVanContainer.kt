/*
 * Shows one small item view per chair from a provider and fills each with that chair's data,
 * inside a horizontal, vertically centred row. Attaching to a window runs refreshView, which
 * builds the children and click handler only when none exist. On every refresh it then updates the
 * background and the item data. Detaching removes the children and clears the padding, so the next
 * attach rebuilds from the current chair list. The provider has to be set before attach; otherwise
 * canShowMyMilaVan reads as false and nothing is built.
 */
package com.talmero.pcgo.game.ui.floatview.innerview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import click.setClickListener800
import com.talmero.pcgo.game.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import event.afterLogin
import app.galrino.GalriNoMyMilaVanProvider
import log.Logger
import app.report.ReportHub
import gameevent.ChairSeatRequest
import room.RoomService2
import ui.helper.ToastUtils
import app.util2.ResourceUtil

/**
 * 我的房间麦位容器
 *
 * 可显示时取出麦位数据动态添加view和设置数据，否则移除所有view
 */
class GalriNoMyMilaVanContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable; every read uses a safe call that falls back to false, 0 or null.
     */
    private var myMilaVanProvider: GalriNoMyMilaVanProvider? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun initMyMilaVanViews() {
        Logger.d(TAG, "initMyMilaVanViews=${hashCode()}", 44, "_GalriNoMyMilaVanContainer.kt")
        initContainerLayout()
        addChairViews()
    }

    fun refreshView() {
        val canShow = myMilaVanProvider?.canShowMyMilaVan() ?: false
        Logger.d(TAG, "refreshView canShowMyMilaVan=$canShow", 115, "_GalriNoMyMilaVanContainer.kt")
        if (!canShow) {
            removeMyMilaVanViews()
        } else {
            // An empty container means the views are not built yet. After the first build, a
            // change in the chair count does not add or remove children; setData only fills the
            // children that already exist.
            if (childCount == 0) {
                Logger.d(TAG, "tag is null initView", 121, "_GalriNoMyMilaVanContainer.kt")
                initMyMilaVanViews()
                setClickListener()
            }
            setMyRoomBackground()
            setData()
        }
    }

    fun removeMyMilaVanViews() {
        if (childCount > 0) {
            Logger.d(TAG, "removeMyMilaVanViews hashCode=${hashCode()}", 131, "_GalriNoMyMilaVanContainer.kt")
            resetContainerLayout()
            removeAllViews()
        }
    }

    fun addChairViews() {
        // A null provider or an empty chair list adds no children, so the next refreshView tries
        // the build again.
        for (index in 0 until (myMilaVanProvider?.getChairList()?.size ?: 0)) {
            val view = GalriNoMilaVanItemView(context).setIconSize(
                DensityUtil.dp2px(BaseApp.getContext(), 30f)
            )
            val layoutParams: LayoutParams =
                LayoutParams(
                    DensityUtil.dp2px(BaseApp.getContext(), 30f),
                    DensityUtil.dp2px(BaseApp.getContext(), 40f)
                )
            // With three chairs the content is 3 × 30dp plus two 10dp gaps, or 110dp. With the
            // 12dp padding on each side the row is 134dp, unless the minimum width is larger.
            if (index != 0) {
                layoutParams.marginStart = DensityUtil.dp2px(context, 10f)
            }
            addView(view, layoutParams)
        }
    }

    fun setMyRoomBackground() {
        val canShowIjk = myMilaVanProvider?.canShowIjk() ?: false
        val canShowMedia = myMilaVanProvider?.canShowMedia() ?: false
        // Either media flag switches the row to the half-round background pinned left. Otherwise
        // gravity goes back to -1, the default for LinearLayout.LayoutParams.
        val isHalfRound = canShowIjk || canShowMedia
        Logger.d(TAG, "setMyRoomBG halfRound=$isHalfRound", 100, "_GalriNoMyMilaVanContainer.kt")
        // If the parent set some other params type, the cast gives null and only the background
        // changes.
        val params = layoutParams as? LayoutParams
        if (isHalfRound) {
            setBackgroundResource(R.drawable.game_float_my_room_container_bg_half_round)
            params?.gravity = Gravity.LEFT
        } else {
            setBackgroundResource(R.drawable.game_float_my_room_container_bg_full_round)
            params?.gravity = -1
        }
    }

    fun initContainerLayout() {
        // Replaces any layout params the parent had assigned with wrap_content on both axes.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        minimumWidth = ResourceUtil.getDimension(R.dimen.game_float_my_room_chair_min_width).toInt()
        setPadding(DensityUtil.dp2px(context, 12f), 0, DensityUtil.dp2px(context, 12f), 0)
    }

    fun resetContainerLayout() {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(0, 0, 0, 0)
    }

    fun setData() {
        Logger.d(TAG, "setData data=${myMilaVanProvider?.getChairList()}", 147, "_GalriNoMyMilaVanContainer.kt")
        var dataList = myMilaVanProvider?.getChairList()
        if (dataList.isNullOrEmpty()) {
            Logger.e(TAG, "refreshData listSize is zero", 150, "_GalriNoMyMilaVanContainer.kt")
            return
        }
        // With four chairs and three children, only the first three chairs are shown. If there are
        // fewer chairs than children, the extra children keep whatever data they had.
        if (dataList.size > childCount) {
            dataList = dataList.subList(0, childCount)
        }
        for (index in 0 until dataList.size) {
            val view = (getChildAt(index) as? GalriNoMilaVanItemView)
            // A null list entry or a null chair is passed on to the item view as null.
            view?.setDataForView(dataList[index]?.chair)
        }
    }

    fun setClickListener() {
        setClickListener800 {
            val roomId = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.roomId
            Logger.debugFormat(TAG, "click roomId = %d", arrayOf<Any>(roomId), 85, "_GalriNoMyMilaVanContainer.kt")

            // A room id of 0 or less is treated as not being in a room. The report below is sent
            // in both cases.
            if (roomId > 0) {
                ChairSeatRequest().afterLogin()
            } else {
                ToastUtils.showText(ResourceUtil.getString(R.string.game_float_my_room_not_in_room))
            }

            ServiceManager.getService(ReportHub::class.java).report("dy_room_float")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.d(TAG, "onMyMilaVanViewAttachedToWindow", 171, "_GalriNoMyMilaVanContainer.kt")
        refreshView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onMyMilaVanViewDetachedFromWindow", 165, "_GalriNoMyMilaVanContainer.kt")
        removeMyMilaVanViews()
    }

    /**
     * Only stores the provider and does not refresh; call refreshView yourself or wait for the
     * next attach.
     */
    fun setGalriNoMyRoomProvider(galriNoMyMilaVanProvider: GalriNoMyMilaVanProvider?) {
        myMilaVanProvider = galriNoMyMilaVanProvider
    }

    companion object {
        private const val TAG = "GalriNoMyMilaVanContainer"
    }
}
