package com.talmero.pcgo.home.explore.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.AdModule
import app.home.liveitem.LiveItemBinder
import app.navigation.RouterHelper
import app.room3.RoomModuleService
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.ads.view.AdsNativeView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.bean.StreamItemWithAdBean
import display.DensityUtil
import log.Logger

/**
 * The live rooms of the video zone and of a video tab: a room card per stream item, a native ad
 * for urlType 7777, a "no more" row for 9999 and a bottom space for 8888 (the markers the video
 * zone's view model appends after the last page). onListShown runs once the list laid out a new
 * first page, so the caller's video helper picks the item to play.
 */
class HomeLiveRoomZoneAdapter(context: Context, private val onListShown: () -> Unit) :
    BaseRecyclerAdapter<StreamItemWithAdBean, RecyclerView.ViewHolder>(context) {

    private var pendingExposure = false
    private var sourceName = ""
    private var recyclerView: RecyclerView? = null

    /** The next first page set (setDataList / replaceData) runs onListShown after its layout. */
    fun setPendingExposure(pending: Boolean) {
        pendingExposure = pending
    }

    /** The tab the rooms came from: sent with each room click's report. */
    fun setSourceName(name: String) {
        sourceName = name
    }

    override fun setDataList(dataList: List<StreamItemWithAdBean>?) {
        super.setDataList(dataList)
        // replaceData (a tab's first page) always counts as new, the zone only after a refresh.
        notifyShown()
    }

    fun replaceData(dataList: List<StreamItemWithAdBean>) {
        pendingExposure = true
        setDataList(dataList)
    }

    fun addDataList(dataList: List<StreamItemWithAdBean>) {
        addData(dataList)
    }

    private fun notifyShown() {
        if (!pendingExposure) return
        pendingExposure = false
        val rv = recyclerView
        if (rv == null) {
            onListShown()
        } else {
            rv.post { onListShown() }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.liveStreamItem?.urlType) {
            TYPE_AD, TYPE_NO_MORE, TYPE_BOTTOM -> getItem(position)!!.liveStreamItem!!.urlType
            else -> TYPE_ROOM
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AD -> AdHolder(AdsNativeView(mContext))
            TYPE_NO_MORE -> {
                val text = TextView(mContext)
                text.setText(R.string.no_more_data)
                text.gravity = android.view.Gravity.CENTER
                text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 40f))
                SpaceHolder(text)
            }
            TYPE_BOTTOM -> {
                val space = FrameLayout(mContext)
                space.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 60f))
                SpaceHolder(space)
            }
            else -> RoomHolder(LayoutInflater.from(mContext).inflate(R.layout.home_live_room_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        when (holder) {
            is RoomHolder -> holder.bind(item)
            is AdHolder -> holder.bind(item)
        }
    }

    inner class RoomHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(bean: StreamItemWithAdBean) {
            val room = bean.liveStreamItem ?: return
            LiveItemBinder.bindItem(itemView, room, 0) {
                Logger.info(TAG, "click roomId=${room.roomId} source=$sourceName")
                if (!room.deepLink.isNullOrEmpty()) {
                    RouterHelper.toDeeplink(room.deepLink, sourceName)
                } else {
                    ServiceManager.getService(RoomModuleService::class.java).enterRoom(room.roomId)
                }
            }
        }
    }

    inner class AdHolder(private val adView: AdsNativeView) : RecyclerView.ViewHolder(adView) {
        fun bind(bean: StreamItemWithAdBean) {
            val scenarioId = ServiceManager.getService(AdModule::class.java).scenarioCtrl.getScenarioId()
            adView.loadAd(bean.nativeAd, scenarioId)
        }
    }

    class SpaceHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val TAG = "HomeLiveRoomZoneAdapter"
        private const val TYPE_ROOM = 0
        private const val TYPE_AD = 7777
        private const val TYPE_NO_MORE = 9999
        private const val TYPE_BOTTOM = 8888
    }
}
